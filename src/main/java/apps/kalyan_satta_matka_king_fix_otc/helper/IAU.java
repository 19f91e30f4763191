/*
 * Runs the Play in-app update check as soon as an instance is built. An asynchronous query for
 * update info starts a flexible update flow when one is available and allowed. A separately
 * registered install-state listener shows a persistent snackbar once the download finishes, and
 * the snackbar's action tells the update manager to install the downloaded update. The activity
 * passed to the constructor is held for both the update flow and the snackbar, so it must still
 * have its content view when the download completes.
 */
package apps.kalyan_satta_matka_king_fix_otc.helper;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import apps.kalyan_satta_matka_king_fix_otc.R;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class IAU {

    /**
     * Request code passed with the update flow, under which the activity's result callback
     * receives the outcome.
     */
    private static final int UPDATE_REQUEST_CODE= 22;
    AppUpdateManager appUpdateManager;
    Activity activity;

    public IAU(Activity activity) {
        this.activity = activity;
        inAppUpdate(activity);
    }



    /**
     * The success listener runs later, so the install-state listener is already registered before
     * any update flow can start and receives its download progress.
     */
    private void inAppUpdate(Activity activity){
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        //This is for flexible update which is user friendly.

        //checking on the current app version and the version on PlayStore
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> {
            Log.e("AVAILABLE_VERSION_CODE", "" + result.availableVersionCode());
            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException ignored) {

                    }
                }
            }
        });

        InstallStateUpdatedListener installStateUpdatedListener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                popupSnackbarForCompleteUpdate();
            } else {
                Log.e("UPDATE", "Not downloaded yet");
            }
        };

        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    private void popupSnackbarForCompleteUpdate(){
        // LENGTH_INDEFINITE keeps the bar visible until its action is pressed, since the update is
        // not installed until then.
        Snackbar snackbar =  Snackbar.make(activity.findViewById(android.R.id.content),"Update almost finished!",Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Reload", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
        snackbar.show();
    }

}
