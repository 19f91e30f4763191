/*
 * Shows a RecyclerView list of cards mixed with native ad slots, where a null list entry marks an
 * ad slot and any other entry is a locked card. getItemViewType picks the slot kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills and relocks a
 * card or requests a fresh native ad for it. Tapping a locked card runs openCard. openCard unlocks
 * the card after a countdown dialog when the card's timer is positive, and otherwise after the
 * rewarded ad flow in Admob. The cancel flag is shared by all cards and is reset at the start of
 * each openCard call.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.model.Single;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class SingleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items in display order; null entries are ad slots, so getItemCount counts ads and cards
     * alike.
     */
    List<Single> list;
    /**
     * Activity used for toasts, dialogs, layout inflation and ad requests.
     */
    Activity context;
    String TAG = "ERRORS";
    // Set when the countdown dialog is cancelled, so the card stays locked
    boolean cancel = false;

    public SingleAdapter(List<Single> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // viewType comes from getItemViewType: AD_TYPE for a null entry gets the ad container, and
        // anything else gets the card layout.
        if (viewType == AdsUnit.AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_ads_container, parent, false);

            return new AdsUnit.AdsHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_single, parent, false);
            return new SingleHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AdsUnit.CONTENT_TYPE) {
            SingleHolder bindholder = (SingleHolder) holder;
            Single single = list.get(position);
            bindholder.title.setText(single.getTitle());
            bindholder.msg.setText(single.getMsg());
            bindholder.number.setText(single.getNumber());

            // Every bind relocks the card, because a recycled holder may still show the result of
            // a card opened earlier; the opened state lives only in these views, so a card
            // scrolled away and bound again comes back locked.
            bindholder.locked.setVisibility(View.VISIBLE);
            bindholder.result.setVisibility(View.GONE);

            bindholder.itemView.setOnClickListener(v -> {
                // A card counts as opened only when the lock is hidden and the result is shown,
                // which is the state that both unlock paths in openCard leave behind.
                if (bindholder.locked.getVisibility() == View.GONE && bindholder.result.getVisibility() == View.VISIBLE) {
                    Toast.makeText(context, "Already Opened", Toast.LENGTH_SHORT).show();
                } else {
                    openCard(single, bindholder.locked, bindholder.result);
                }
            });

            // Color.parseColor throws for a null or unreadable string; each catch leaves that one
            // view's color as it was, so one bad value stops neither the other colors nor the
            // bind.
            try {
                bindholder.bg.setBackgroundColor(Color.parseColor(single.getBg()));
            } catch (Exception e) {

            }

            try {
                bindholder.number.setTextColor(Color.parseColor(single.getColor()));
            } catch (Exception e) {

            }
            try {
                bindholder.msg.setTextColor(Color.parseColor(single.getColor()));
            } catch (Exception e) {

            }
        } else if (getItemViewType(position) == AdsUnit.AD_TYPE) {
            AdsUnit.AdsHolder adsHolder = (AdsUnit.AdsHolder) holder;
            // The placeholder shows first, and the ad frame becomes visible only when onAdLoaded
            // fires.
            adsHolder.adsLayout.setVisibility(View.GONE);
            adsHolder.noAdsLayout.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AdsUnit.nativeAds);
            // The handler inflates a fresh ad view and replaces whatever the frame held, so a
            // recycled holder shows only the newest ad.
            builder.forNativeAd(nativeAd -> {

                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_ads_item, null);
                Admob.populateNativeAdView(nativeAd, adView);
                adsHolder.adsLayout.removeAllViews();
                adsHolder.adsLayout.addView(adView);

            }).build();


            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build();
            builder.withNativeAdOptions(adOptions);

            // The loader built at the end of this chain carries the handler, options and listener
            // set on this builder; each bind of an ad slot sends a new request.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adsHolder.adsLayout.setVisibility(View.VISIBLE);
                    adsHolder.noAdsLayout.setVisibility(View.GONE);
                }
            }).build().loadAd(new AdRequest.Builder().build());

            // The cast requires a StaggeredGridLayoutManager; the ad slot spans every column.
            StaggeredGridLayoutManager.LayoutParams layoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) adsHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(getItemViewType(position) == AdsUnit.AD_TYPE);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are ad slots; for example, [card, null, card] gives CONTENT_TYPE, AD_TYPE,
        // CONTENT_TYPE.
        if (list.get(position) == null)
            return AdsUnit.AD_TYPE;
        else
            return AdsUnit.CONTENT_TYPE;
    }

    /**
     * Unlocks a card by hiding locked and showing result, either after a countdown or through a
     * rewarded ad, depending on the card's timer.
     */
    private void openCard(Single single, RelativeLayout locked, RelativeLayout result) {
        // Reset before each open, so a cancel from an earlier dialog does not block this one.
        cancel = false;

        try {
            // A timer that is null or not an integer string, such as "soon", ends here with a
            // toast and leaves the card locked.
            Integer.parseInt(single.getTimer());
        } catch (Exception e) {
            Toast.makeText(context, "Coming Soon...", Toast.LENGTH_SHORT).show();
            return;
        }

        int timer = Integer.parseInt(single.getTimer());


        // A positive timer unlocks after a countdown; zero or a negative value goes to the
        // rewarded ad branch.
        if (timer > 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = context.getLayoutInflater().inflate(R.layout.dialog_progress, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Cancelling the dialog, by back press or a tap outside it, sets the flag that
            // onFinish checks.
            dialog.setOnCancelListener(dialog1 -> {
                cancel = true;
            });
            dialog.show();

            // The views are looked up after show(), since the dialog installs its content only
            // then.
            TextView titleTxt = dialog.findViewById(R.id.dialog_title);
            TextView progressTxt = dialog.findViewById(R.id.dialog_progress_text);
            ProgressBar progressBar = dialog.findViewById(R.id.dialog_progress);
            // The bar runs down from full: its max is the timer in seconds, and each tick sets it
            // to the seconds left.
            progressBar.setMax(timer);
            progressTxt.setText(String.valueOf(timer));

            // Total time is in milliseconds, with one tick per second; for example, timer 5 gives
            // 5000 ms, and a tick at 3400 ms left shows 3 because integer division drops the
            // fraction.
            new CountDownTimer(timer * 1000L, 1000) {
                @Override
                public void onTick(long l) {

                    long secondsLeft = l / 1000;

                    progressTxt.setText(String.valueOf(secondsLeft));

                    progressBar.setProgress((int) secondsLeft);
                }

                @Override
                public void onFinish() {
                    // A cancelled dialog leaves the card locked; only a countdown that was not
                    // cancelled, and whose own dialog still shows, opens it.
                    if (!cancel && dialog.isShowing()) {

                        try {
                            locked.setVisibility(View.GONE);
                            result.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        } catch (Exception e) {
                            Log.d(TAG, "onFinish: ");
                        }
                    }

                }
            }.start();

        } else {

            // The callback runs once, on reward or on closing the ad, or on a failed show, and at
            // once when ads are off; with no ad loaded only a toast appears.
            new Admob(() -> {
                locked.setVisibility(View.GONE);
                result.setVisibility(View.VISIBLE);
            }).showRewCall(context);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one card's views; result and locked are swapped to open the card, and bg takes the
     * card's background color.
     */
    public static class SingleHolder extends RecyclerView.ViewHolder {
        RelativeLayout result, locked;
        TextView title, msg, number;
        RelativeLayout bg;

        public SingleHolder(@NonNull View itemView) {
            super(itemView);
            result = itemView.findViewById(R.id.item_single_result);
            locked = itemView.findViewById(R.id.item_single_lock);
            title = itemView.findViewById(R.id.item_single_title);
            msg = itemView.findViewById(R.id.item_single_msg);
            number = itemView.findViewById(R.id.item_single_number);
            bg = itemView.findViewById(R.id.bg);
        }
    }
}
