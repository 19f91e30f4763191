// Stand-in for the Google Mobile Ads SDK (not served): an ad service that never fills, so the
// callers' own no-ad paths run. No request leaves the machine.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {

    /** Code of the SDK's "no fill": the request went through but no ad was found. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Hands "no fill" to the caller later, on the main thread, as the SDK answers. */
    public static void noFill(Consumer<LoadAdError> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(new LoadAdError(NO_FILL, "No fill.")));
    }
}
