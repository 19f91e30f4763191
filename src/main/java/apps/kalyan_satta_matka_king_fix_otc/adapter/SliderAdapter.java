/*
 * Feeds an image slider from a list of Slider items, loading each image with Glide and, on tap,
 * either opening the item's link or showing a toast.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.model.Slider;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.Holder> {
    /**
     * Slides in display order; getCount and onBindViewHolder index into this list directly.
     */
    List<Slider> list;

    public SliderAdapter(List<Slider> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Slider slider = list.get(position);

        // The cover drawable shows while loading and also replaces an image that fails to load.
        Glide.with(holder.itemView.getContext()).load(slider.getImage())
                .placeholder(R.drawable.cover)
                .error(R.drawable.cover)
                .into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {
            // A link whose lowercase text contains "em" anywhere only shows a toast; for example,
            // "ITEM" becomes "item", matches, and is not opened. All other links go to
            // Helper.openLink with the item's context.
            if (slider.getLink().toLowerCase().contains("em")) {
                Toast.makeText(holder.imageView.getContext(), "Available Soon..", Toast.LENGTH_SHORT).show();
            } else {
                Helper.openLink(slider.getLink(), holder.itemView.getContext());
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public static class Holder extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }
}
