// Stand-in for the image slider library com.smarteist:autoimageslider (not served): a small
// working slider on androidx ViewPager, with only what the app calls.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/** Builds the slider's pages; each page is a view holder bound to its position. */
public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** The pages as the ViewPager sees them. */
    final PagerAdapter pages = new PagerAdapter() {
        @Override
        public int getCount() {
            return SliderViewAdapter.this.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VH holder = onCreateViewHolder(container);
            onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page is rebuilt on a change, so new data always shows.
            return POSITION_NONE;
        }
    };

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    public void notifyDataSetChanged() {
        pages.notifyDataSetChanged();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
