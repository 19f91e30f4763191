/*
 * Lists categories with optional null ad slots and opens LuckyDetails for the tapped category. A
 * tap stores the category in the static Category.category and then starts the activity, which
 * reads that field when it is created; no intent extra is used. Ad rows follow the same steps as
 * the other adapters: a placeholder is shown first, then a native ad is loaded with an AdLoader
 * and shown once onAdLoaded fires.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.activity.LuckyDetails;
import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.model.Category;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class LuckyCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Category> list;
    /**
     * Held as an Activity so that getLayoutInflater() is available for inflating native ad views.
     */
    Activity context;

    public LuckyCategoryAdapter(List<Category> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, so ad holders are created only for null list
        // entries.
        if (viewType == AdsUnit.AD_TYPE) {
            holder = new AdsUnit.AdsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_container, parent, false));
        } else {
            holder = new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AdsUnit.CONTENT_TYPE) {
            CategoryHolder hol = (CategoryHolder) holder;
            Category category = list.get(position);

            hol.title.setText(category.getTitle());

            // The listener is set again on every bind and captures this row's category, so a
            // recycled holder opens the category it now shows rather than the one it showed
            // before.
            hol.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // LuckyDetails reads the selected category from this static field
                    Category.category = category;
                    // The item view's context starts LuckyDetails. The static field must be
                    // assigned before this call because LuckyDetails copies it while its object is
                    // built.
                    hol.itemView.getContext().startActivity(new Intent(hol.itemView.getContext(), LuckyDetails.class));

                }
            });

        } else if (getItemViewType(position) == AdsUnit.AD_TYPE) {
            AdsUnit.AdsHolder hol = (AdsUnit.AdsHolder) holder;
            // Ad rows start hidden behind the placeholder on every bind, so a reused holder never
            // flashes an earlier ad.
            hol.adsLayout.setVisibility(View.GONE);
            hol.noAdsLayout.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AdsUnit.nativeAds);

            // The loaded ad replaces any view already in the container, so repeated binds do not
            // stack ads.
            builder.forNativeAd(nativeAd -> {
                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_ads_item, null);

                Admob.populateNativeAdView(nativeAd, adView);

                hol.adsLayout.removeAllViews();
                hol.adsLayout.addView(adView);
            }).build();


            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

            // Visibility flips only on success; if loading fails, the placeholder stays visible.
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
        // A null entry marks an ad slot; any Category object is a clickable content row.
        if (list.get(position) == null) {
            return AdsUnit.AD_TYPE;
        }
        return AdsUnit.CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {

        TextView title;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_category_title);

        }
    }
}
