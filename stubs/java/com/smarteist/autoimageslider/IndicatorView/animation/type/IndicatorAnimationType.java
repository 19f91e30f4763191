// Stand-in for the image slider library com.smarteist:autoimageslider (not served): a small
// working slider on androidx ViewPager, with only what the app calls.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
