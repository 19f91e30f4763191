/*
 * Shows result rows mixed with null ad slots. Content rows show the title, the times, the result,
 * an optional cover icon, an optional button and a live marker. The button opens a bottom sheet
 * with extra content, a copy action and an optional link, and the share control builds a text
 * share intent. Null entries become native ad rows that are loaded on each bind. The list is held
 * by reference and read directly by position.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.model.Result;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Result> list;
    /**
     * An Activity is needed for the layout inflater, the bottom sheet, the clipboard service and
     * starting the share chooser.
     */
    Activity context;

    public ResultAdapter(List<Result> list, Activity context) {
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
            holder = new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == AdsUnit.CONTENT_TYPE) {

            ResultHolder h = (ResultHolder) holder;
            Result result = list.get(position);
            h.title.setText(result.getTitle());
            h.button.setText(result.getButton_text());
            h.openTime.setText(result.getOpen_time());
            h.closeTime.setText(result.getClose_time());
            h.result.setText(result.getResult());

            // Glide shows the cover drawable while loading and on error, so the icon always has an
            // image when it is visible.
            Glide.with(h.itemView.getContext()).load(result.getCover()).error(R.drawable.cover).placeholder(R.drawable.cover).into(h.icon);

            // Every visibility below is set on both branches because holders are recycled; without
            // the reset, a row could keep the icon, button or live marker of a previous row.
            h.icon.setVisibility(View.GONE);
            // Only cover strings longer than five characters show the icon: "a.png" (5) stays
            // hidden, while "ab.png" (6) is shown.
            if (result.getCover().length() > 5) {
                h.icon.setVisibility(View.VISIBLE);
            }

            h.button.setVisibility(View.GONE);
            // contains, not equals, is used, so a status of "1", "10" or "01" shows the button,
            // while "0" or "" hides it.
            if (result.getButton_status().contains("1")) {
                h.button.setVisibility(View.VISIBLE);
            }

            // The live marker uses the same contains("1") rule on the status field.
            if (result.getStatus().contains("1")) {
                h.live.setVisibility(View.VISIBLE);
            } else {
                h.live.setVisibility(View.GONE);
            }


            // The lambda captures this row's Result, so the sheet always shows the data of the row
            // now bound.
            h.button.setOnClickListener(view -> {

                showBottomSheet(result);

            });

            h.share.setOnClickListener(view -> {
                // The share action is passed to Admob as a callback and showIntCall is invoked
                // with the activity; the intent below is built only when Admob runs that callback.
                new Admob(()->{
                    // The shared text combines the title, result and close time with a store link
                    // built from this app's package name.
                    String data = result.getTitle() + " Result\n\nResult : " + result.getResult() + "\nClose Time : " + result.getClose_time() + "\n\nDownload App : https://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, data);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Result");
                    context.startActivity(Intent.createChooser(intent, "Share Result"));
                }).showIntCall(context);
            });

        } else if (getItemViewType(position) == AdsUnit.AD_TYPE) {
            // Ad rows first show the placeholder, then load a fresh native ad each time they are
            // bound.
            AdsUnit.AdsHolder hol = (AdsUnit.AdsHolder) holder;
            hol.adsLayout.setVisibility(View.GONE);
            hol.noAdsLayout.setVisibility(View.VISIBLE);

            AdLoader.Builder builder = new AdLoader.Builder(context, AdsUnit.nativeAds);

            builder.forNativeAd(nativeAd -> {
                // The inflated ad view replaces whatever the recycled container held, so binds
                // never stack ads.
                NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_ads_item, null);

                Admob.populateNativeAdView(nativeAd, adView);

                hol.adsLayout.removeAllViews();
                hol.adsLayout.addView(adView);
            }).build();


            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());

            // Only a successful load swaps the placeholder for the ad; a failure leaves the
            // placeholder in place.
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

    @SuppressLint("SetTextI18n")
    private void showBottomSheet(Result result) {

        // The sheet layout is inflated and shown first, and its views are then found through the
        // dialog.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(context.getLayoutInflater().inflate(R.layout.sheet_bottom, null));
        dialog.show();

        TextView closeBtn = dialog.findViewById(R.id.close_warning_btn);
        TextView btnTitle = dialog.findViewById(R.id.warning_title);
        TextView details = dialog.findViewById(R.id.warning_details);
        ImageView copyWarning = dialog.findViewById(R.id.copy_warning);
        TextView closeLink = dialog.findViewById(R.id.close_warning_link);

        // links starting with "#" are placeholders and are not shown
        if (result.getButton_open_link().length() > 0 && !result.getButton_open_link().startsWith("#")) {
            closeLink.setVisibility(View.VISIBLE);
            closeLink.setText(result.getButton_open_link_title());
            // A tap hands the raw link and the activity to Helper.actionLink; an empty link, or
            // one starting with "#", takes the else branch and hides this view.
            closeLink.setOnClickListener(v -> {
                Helper.actionLink(result.getButton_open_link(), context);
            });
        } else {
            closeLink.setVisibility(View.GONE);
        }

        // The title and body always come from the Result, whether or not a link is shown.
        btnTitle.setText(result.getButton_open_title());
        details.setText(result.getButton_content());

        copyWarning.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The button content itself is what gets copied, under the clip label "BY Sample".
            ClipData clip = ClipData.newPlainText("BY Sample", result.getButton_content());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied..", Toast.LENGTH_SHORT).show();
        });

        // Closing only dismisses the dialog; a new sheet is built on every button tap.
        closeBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks an ad slot; both holder creation and binding branch on this result.
        if (list.get(position) == null) {
            return AdsUnit.AD_TYPE;
        }
        return AdsUnit.CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ResultHolder extends RecyclerView.ViewHolder {

        TextView title, live, openTime, closeTime, result, button;
        LinearLayout share;
        ImageView icon;

        public ResultHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.item_result_name);
            live = itemView.findViewById(R.id.item_result_live);
            // openTime and closeTime are bound to the views with ids item_result_yesterdayNumber
            // and item_result_todayNumber, and onBindViewHolder writes the open and close times
            // there.
            openTime = itemView.findViewById(R.id.item_result_yesterdayNumber);
            closeTime = itemView.findViewById(R.id.item_result_todayNumber);
            result = itemView.findViewById(R.id.item_result);
            button = itemView.findViewById(R.id.item_result_button);
            share = itemView.findViewById(R.id.item_result_share);
            icon = itemView.findViewById(R.id.item_result_left);

        }
    }
}
