/*
 * Loads and shows Google Mobile Ads banner, interstitial, rewarded and native formats. The loaded
 * full-screen ads are kept in AdsUnit static fields, so one screen can load an ad and another can
 * show it. loadInterAds and loadRew must fill those slots before showIntCall, showInt or
 * showRewCall find anything to show, and after a dismissal the slot is cleared and a new ad
 * requested. The instance methods run the dismissInter passed to the constructor once the ad flow
 * ends, so callers put their next action there. AdsUnit.isAds gates every load and show here.
 */
package apps.kalyan_satta_matka_king_fix_otc.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import apps.kalyan_satta_matka_king_fix_otc.R;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Admob {
    /**
     * Last native ad placed by setNative, kept so that it can be destroyed when a newer one
     * arrives.
     */
    public static NativeAd nativeAd;
    public static final String TAG = "ADSTesting";
    /**
     * Callback run by showRewCall and showIntCall; only the one-argument constructor sets it.
     */
    dismissInter dismissInter;

    public Admob(dismissInter dismissInter) {
        this.dismissInter = dismissInter;
    }

    public Admob() {

    }

    /**
     * Adds an adaptive banner, sized to the screen width, to the container and loads it; the
     * container gets the view before the ad arrives.
     */
    public static void setBanner(Activity activity, LinearLayout adContainerView) {
        if (AdsUnit.isAds) {
            // Initialization is started on each call with an empty completion listener, and
            // loading goes on without waiting for it.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdView adView = new AdView(activity);
            adView.setAdSize(getAdSize(activity));
            adView.setAdUnitId(AdsUnit.banner);

            AdRequest adRequest =
                    new AdRequest.Builder().build();
            adContainerView.addView(adView);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.d("ccccccccccccccccccc", "onAdFailedToLoad: " + loadAdError.toString());
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d("ccccccccccccccccccc", "loaded: ");
                }
            });
        }
    }

    public static void loadInterAds(Activity activity) {

        if (AdsUnit.isAds) {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdRequest adRequest =
                    new AdRequest.Builder().build();

            // A loaded ad fills the shared slot and a failed load empties it, so showInt and
            // showIntCall then see null and show nothing.
            InterstitialAd.load(activity, AdsUnit.interstitial, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            AdsUnit.mInterstitialAd = interstitialAd;
                            Log.d(AdsUnit.TAG, "onAdLoaded: inter");

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            AdsUnit.mInterstitialAd = null;
                            Log.d(AdsUnit.TAG, "on failed : inter");
                        }
                    });
        }


    }

    /**
     * Works like loadInterAds, but for the rewarded slot that showRewCall reads.
     */
    public static void loadRew(Activity activity) {
        if (AdsUnit.isAds) {

            MobileAds.initialize(activity, initializationStatus -> {
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, AdsUnit.rewAds,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdsUnit.rewardedAd = null;
                            Log.d(AdsUnit.TAG, "on failed : inter");
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);
                            AdsUnit.rewardedAd = rewardedAd;
                            Log.d(AdsUnit.TAG, "onAdLoaded: inter");
                        }
                    });
        }
    }

    /**
     * Shows the loaded rewarded ad and runs dismissInter when the flow ends. With ads off, the
     * callback runs at once. With ads on but the slot empty, only a toast appears and the callback
     * does not run, so the caller's action waits for another try.
     */
    public void showRewCall(Activity context) {

        if (AdsUnit.isAds) {
            if (AdsUnit.rewardedAd != null) {
                // On reward or on close, whichever comes first, the slot is cleared, a new ad
                // requested and onDismiss called, so onDismiss runs once for one showing.
                AtomicBoolean handled = new AtomicBoolean();
                AdsUnit.rewardedAd.show(context, rewardItem -> {
                    if (handled.getAndSet(true)) return;
                    AdsUnit.rewardedAd = null;
                    loadRew(context);
                    dismissInter.onDismiss();
                });

                AdsUnit.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if (handled.getAndSet(true)) return;
                        AdsUnit.rewardedAd = null;
                        loadRew(context);
                        dismissInter.onDismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show clears the slot and runs the callback, but no new ad is
                        // requested here.
                        AdsUnit.rewardedAd = null;
                        dismissInter.onDismiss();
                    }
                });
            } else {
                Toast.makeText(context, "Try in few seconds", Toast.LENGTH_SHORT).show();
            }
        } else {
            dismissInter.onDismiss();
        }

    }

    public static AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels; for example, 1080 px at density 2.625 gives 411.43,
        // which is truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation and the width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Shows the interstitial with no caller callback; a dismissal clears the slot and requests the
     * next ad, and a failed show clears it without reloading.
     */
    public static void showInt(Activity activity) {

        if (AdsUnit.isAds && AdsUnit.mInterstitialAd != null) {
            AdsUnit.mInterstitialAd.show(activity);
            AdsUnit.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AdsUnit.mInterstitialAd = null;
                    loadInterAds(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AdsUnit.mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Binds a loaded native ad to a layout that must contain every ad_ id looked up here; a
     * missing headline or media view, or an ad with no media content, makes requireNonNull throw
     * NullPointerException.
     */
    public static void populateNativeAdView(@NonNull NativeAd nativeAd,
                                            @NonNull NativeAdView adView) {

        // Some assets are guaranteed to be in every NativeAd.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every NativeAd.
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Advertiser text made only of spaces is hidden too; for example, "  " trims to length 0.
        if (nativeAd.getAdvertiser() == null || nativeAd.getAdvertiser().trim().length() <= 0) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);

        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Loads one native ad and puts it into the frame, replacing whatever the frame held.
     */
    public static void setNative(FrameLayout frameLayout, Activity activity) {

        if (AdsUnit.isAds) {

            AdLoader.Builder builder = new AdLoader.Builder(activity, AdsUnit.nativeAds);

            builder.forNativeAd(nativeAd1 -> {


                // An ad that arrives after the activity is finishing, destroyed or changing
                // configuration is destroyed at once and never shown.
                if (activity.isDestroyed() || activity.isFinishing()
                        || activity.isChangingConfigurations()) {
                    nativeAd1.destroy();
                    return;
                }

                // The static field keeps only one native ad alive; the previous one is destroyed
                // before the new one takes its place.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = nativeAd1;
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.native_ads_item, null);
                populateNativeAdView(nativeAd1, adView);


                frameLayout.removeAllViews();
                frameLayout.addView(adView);


            });

            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("native fail", "");
                }
            }).build().loadAd(new AdRequest.Builder().build());

        }

    }

    /**
     * Shows the loaded interstitial and runs dismissInter after it closes; with ads off or no ad
     * loaded, the callback runs at once, so the caller's action never waits for an ad.
     */
    public void showIntCall(Activity context) {
        if (AdsUnit.isAds) {
            if (AdsUnit.mInterstitialAd != null) {
                AdsUnit.mInterstitialAd.show(context);
                AdsUnit.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // The slot stays empty until loadInterAds gets a response, so a show in
                        // the meantime falls through to the immediate callback.
                        AdsUnit.mInterstitialAd = null;
                        Admob.loadInterAds(context);
                        dismissInter.onDismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show calls dismissInter too, so the caller's action still runs.
                        AdsUnit.mInterstitialAd = null;
                        dismissInter.onDismiss();

                    }
                });
            } else {
                dismissInter.onDismiss();
            }
        } else {
            dismissInter.onDismiss();
        }
    }

}
