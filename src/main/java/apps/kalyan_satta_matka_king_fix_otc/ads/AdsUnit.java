/*
 * Holds static ad configuration and the ad objects shared between screens: unit ids, the loaded
 * interstitial and rewarded ads, the on/off switch, RecyclerView view type codes and the holder
 * for native ad slots.
 */
package apps.kalyan_satta_matka_king_fix_otc.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdsUnit {

    public static String app_id = "";
    public static String nativeAds = "";
    public static String banner = "";
    public static String interstitial = "";
    public static String rewAds = "";
    public static String openAds = "";
    /**
     * Filled by Admob.loadRew and cleared after each showing; null means no rewarded ad is ready.
     */
    public static RewardedAd rewardedAd;
    public static InterstitialAd mInterstitialAd;
    public static final String TAG = "ads_debug_test";
    /**
     * View type codes that SingleAdapter.getItemViewType returns.
     */
    public static int AD_TYPE = 0;
    public static int CONTENT_TYPE = 1;
    public static boolean isAds = true;

    public static int RESULT_AD_AFTER = 4;
    public static int LUCKY_AD_AFTER = 4;

        /**
         * Ad slot views: native_frame receives the ad, and rlNoadView shows until one loads.
         */
        public static class AdsHolder extends RecyclerView.ViewHolder {

            public FrameLayout adsLayout;
            public RelativeLayout noAdsLayout;

            public AdsHolder(@NonNull View itemView) {
                super(itemView);

                adsLayout = itemView.findViewById(R.id.native_frame);
                noAdsLayout = itemView.findViewById(R.id.rlNoadView);
            }
        }
}
