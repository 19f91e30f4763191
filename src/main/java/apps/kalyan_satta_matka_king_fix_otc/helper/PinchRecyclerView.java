package apps.kalyan_satta_matka_king_fix_otc.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that zooms its content with a pinch, between 1x and MAX_SCALE, around the
 * pinch's focus point.
 */
public class PinchRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector detector;
    private float scale = 1f, focusX, focusY;

    public PinchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), MAX_SCALE));
                focusX = d.getFocusX();
                focusY = d.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    /** The detector sees every touch first, also those that go on to the rows. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
