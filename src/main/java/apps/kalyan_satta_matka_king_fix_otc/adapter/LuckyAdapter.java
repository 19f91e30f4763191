/*
 * Renders Lucky entries mixed with null ad slots. getItemViewType maps null to the ad type and
 * anything else to content, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * then either fills the title and message or starts a native ad load into the ad container. The
 * list is held by reference, so its owner fills it and calls notify.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.model.Lucky;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class LuckyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Lucky> list;
    /**
     * This is an Activity rather than a plain Context because the ad branch calls
     * getLayoutInflater() to inflate the native ad view.
     */
    Activity context;

    public LuckyAdapter(List<Lucky> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == AdsUnit.AD_TYPE) {
            holder = new AdsUnit.AdsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false));
        } else {
            holder = new LuckyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lucky, parent, false));
        }

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AdsUnit.CONTENT_TYPE) {
            LuckyHolder hol = (LuckyHolder) holder;
            // position indexes the list directly, null slots included, so no offset is needed for
            // ads placed earlier in the list.
            Lucky lucky = list.get(position);

            hol.title.setText(lucky.getTitle());
            hol.msg.setText(lucky.getMsg());

        } else if (getItemViewType(position) == AdsUnit.AD_TYPE) {
            AdsUnit.AdsHolder hol = (AdsUnit.AdsHolder) holder;
            // Each bind first shows the no-ads placeholder; otherwise a recycled holder would keep
            // showing an earlier ad until the new one loads.
            hol.adsLayout.setVisibility(View.GONE);
            hol.noAdsLayout.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AdsUnit.nativeAds);

            // When a native ad arrives, it is inflated into a fresh NativeAdView, filled by
            // Admob.populateNativeAdView, and swapped in for any view already in the container.
            builder.forNativeAd(nativeAd -> {
                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_ads_item, null);

                Admob.populateNativeAdView(nativeAd, adView);

                hol.adsLayout.removeAllViews();
                hol.adsLayout.addView(adView);
            }).build();


            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

            // The listener only toggles visibility, so a failed load leaves the placeholder
            // showing. A new AdLoader and ad request are made on every bind of an ad row.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    hol.adsLayout.setVisibility(View.VISIBLE);
                    hol.noAdsLayout.setVisibility(View.GONE);
                    Log.d("nativeAdvance", "onAdloade: ");

                }
            }).build().loadAd(new AdRequest.Builder().build());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any null element is an ad slot and every other element is content; this check drives
        // both holder creation and binding.
        if (list.get(position) == null) {
            return AdsUnit.AD_TYPE;
        }
        return AdsUnit.CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class LuckyHolder extends RecyclerView.ViewHolder {

        TextView title, msg;

        public LuckyHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_lucky_title);
            msg = itemView.findViewById(R.id.item_lucky_msg);
        }
    }
}
