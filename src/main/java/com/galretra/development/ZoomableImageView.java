/*
 * Drives zoom from a ScaleGestureDetector. While unzoomed, the view draws with its base scale
 * type. The first pinch copies the current image matrix and switches to MATRIX, and each later
 * step post-scales that matrix about the pinch focus. scale holds the total zoom, and falling back
 * to 1 restores the base type. onTouchEvent reads the scaled flag that onScaleBegin sets.
 */
package com.galretra.development;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The viewer's image with pinch zoom (1x to 4x). Touches go to the click listener as usual; only
 * a gesture in which a pinch began is kept from it.
 */
public class ZoomableImageView extends AppCompatImageView {
    public ScaleGestureDetector scaleDetector;
    public Matrix zoomMatrix = new Matrix();
    public ScaleType baseScaleType;
    public float scale = 1f;
    public boolean scaled;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A MATRIX type from the layout becomes FIT_CENTER, so a reset has a fitting type to
        // return to.
        baseScaleType = getScaleType() == ScaleType.MATRIX ? ScaleType.FIT_CENTER : getScaleType();
        setScaleType(baseScaleType);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                scaled = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, scale 3.5 and factor 1.5 give 5.25, which is clamped to 4.
                float target = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                if (target <= 1f) {
                    resetZoom();
                    return true;
                }
                // The first zoom starts from the matrix the base scale type drew with.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // The step is relative: going from 3.5 to 4 posts 4/3.5, about 1.14.
                float factor = target / scale;
                scale = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
        // Quick scale is off, so a double tap followed by a drag does not zoom.
        scaleDetector.setQuickScaleEnabled(false);
    }

    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        setScaleType(baseScaleType);
        setImageMatrix(null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before the fields exist. A new image starts unzoomed.
        if (scaleDetector != null) {
            resetZoom();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with the flag clear.
            scaled = false;
        }
        // Read before the detector runs, to find the event on which the pinch began.
        boolean wasScaled = scaled;
        scaleDetector.onTouchEvent(event);
        if (!scaled) {
            return super.onTouchEvent(event);
        }
        if (!wasScaled) {
            // The pinch takes over this gesture, so the pending tap is cancelled.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Once the pinch has taken the gesture, super sees none of its remaining events.
        return true;
    }
}
