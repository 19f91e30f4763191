// Stand-in for the image slider library com.smarteist:autoimageslider (not served): a small
// working slider on androidx ViewPager, with only what the app calls.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/** A ViewPager that can move to its next page by itself, wrapping to the first. */
public class SliderView extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scrollTimeInSec = 2;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter pages = getAdapter();
            if (pages != null && pages.getCount() > 0) {
                setCurrentItem((getCurrentItem() + 1) % pages.getCount());
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        setAdapter(adapter.pages);
    }

    /** Each step waits the scroll time in force when the step before it ran. */
    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    /** The stand-in draws no page indicator, so the animation type is taken and not used. */
    public void setIndicatorAnimation(IndicatorAnimationType type) {
    }

    /** Pages move with the ViewPager's own slide; the transform type is taken and not used. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }
}
