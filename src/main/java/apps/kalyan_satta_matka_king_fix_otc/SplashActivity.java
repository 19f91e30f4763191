/*
 * Shows a splash screen, checks connectivity, then posts a request whose JSON reply fills shared
 * static settings (contact details in Keys, ad unit ids and the ad switch in AdsUnit) before
 * opening MainActivity and finishing itself. check runs from onCreate and again from onRestart, so
 * coming back from the settings screen retries the load. A failed request is re-sent after a short
 * delay up to five times, and onResume resets that counter. The reply's app field must equal the
 * value Helper.ms returns for the same string sent as parameter "a"; otherwise a persistent
 * message is shown instead of moving on.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.helper.Pref;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    RelativeLayout root;
    /**
     * Number of network retries so far; reset to 0 in onResume and capped at 5 by the error
     * listener.
     */
    int retry = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        root = findViewById(R.id.root_splash);
        check();
    }
   @Override
    protected void onRestart() {
        super.onRestart();
        try {
            // Wrapped so that a failure while rechecking on return to this screen does not crash
            // the activity.
            check();
        }catch (Exception ignored){}
    }
    private void check(){
        // Without a connection no request is sent; the snackbar action opens the data usage
        // settings screen, and returning from it triggers onRestart and another check.
        if (Helper.checkConnection(this)) {
            loadData();
        } else {
            Snackbar.make(findViewById(android.R.id.content), "Internet Not Available", Snackbar.LENGTH_LONG)
                    .setAction("Setting", (view) -> {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(intent);
                        } catch (Exception ignored) {

                        }
                    })
                    .show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        retry = 0;
    }
    private void loadData() {
        StringRequest request = new StringRequest(Request.Method.POST, Const.splashData, response -> {
            try {
                // Settings come from the first element of the "admin" array; an empty array or a
                // missing key throws and ends in the catch below, which shows the server-down
                // message.
                JSONObject object = new JSONObject(response).getJSONArray("admin").getJSONObject(0);
                Log.d("ccsssssssseeee", "loadData: "+response);
                String app = object.getString("app");
                Keys.privacy = object.getString("privacy");
                Keys.whatsapp = object.getString("whatsapp");
                Keys.call = object.getString("phone");

                // Only a matching app field goes on to load ad settings and launch the main
                // screen.
                if (app.equals(Helper.ms("apps.kalyanfixank"))) {
                    String status = object.getString("ads_status").trim();
                    AdsUnit.app_id = object.getString("ads_id").trim();
                    AdsUnit.banner = object.getString("ads_banner").trim();
                    AdsUnit.interstitial = object.getString("ads_int").trim();
                    AdsUnit.nativeAds = object.getString("ads_native").trim();
                    AdsUnit.rewAds = object.getString("ads_rew").trim();
                    AdsUnit.openAds = object.getString("ads_open").trim();

                    // The open-ad id is stored in preferences under the key "open" as well as kept
                    // in AdsUnit.
                    Pref.setLoginPref(AdsUnit.openAds,"open",this);

                    // Ads are on only when the id is longer than ten characters and the status
                    // text contains "1": status "1" with a 20-character id sets isAds true, while
                    // an empty id sets it false whatever the status.
                    if (AdsUnit.app_id.length() > 10) {
                        AdsUnit.isAds = status.contains("1");
                        try {
                            // Puts the received id into the app's meta-data bundle under the ads
                            // application id key; any exception, such as a null bundle, is only
                            // printed and the launch still goes ahead.
                            ApplicationInfo ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                            Bundle bundle = ai.metaData;
                            bundle.putString("com.google.android.gms.ads.APPLICATION_ID", AdsUnit.app_id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else AdsUnit.isAds = false;
                    // Reached only after every AdsUnit field is set, so the main screen starts
                    // with them filled in.
                    launchActivity();
                } else
                    Snackbar.make(findViewById(android.R.id.content), "Invalid APK Developer..", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Contact", view -> Helper.openLink(Const.dev_link, this))
                            .show();
            } catch (Exception e) {
                Log.d("ssssssss", "loadData: " + e.toString());
                Snackbar.make(root, "Server Currently Down, Please Try after Some times", Snackbar.LENGTH_LONG)
                        .setAction("Okay", view -> Toast.makeText(this, "Thanks For Understanding..", Toast.LENGTH_SHORT).show())
                        .show();
            }
        }, error -> {
            // Starting from 0, the request is re-sent at most five times, each 100 ms after a
            // failure; after that one error toast ends the attempts until onResume resets the
            // counter.
            if (retry < 5) {
                retry++;
                Toast.makeText(this, "Retrying....", Toast.LENGTH_SHORT).show();
                final Handler handler = new Handler();
                handler.postDelayed(this::loadData, 100);
            } else Toast.makeText(this, "Error In Internet Connection", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("a", "apps.kalyanfixank");
                return params;
            }
        };
        // Vly.request takes the request; the response and error listeners above run when it
        // completes.
        Vly.request(request, this);
    }
    private void launchActivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

}
