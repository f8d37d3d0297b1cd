/*
 * Turns touch gestures into changes of the user matrix inherited from ImageViewTouchBase, then
 * shows them with applyMatrix. Pinches go through zoomBy, which keeps the total user scale between
 * 1x and 4x. One-finger scrolls move the image only while it is zoomed past 1x. onTouchEvent feeds
 * the scale detector first and the gesture detector only while no pinch is running, so a pinch
 * does not also pan.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase with pinch zoom (1x to 4x) and pan while zoomed. With scaling disabled it
 * ignores touches, so overlays above it get them.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private static final float MAX_SCALE = 4f;

    private boolean mScaleEnabled = true;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image sits at its fitted, centred place, so a drag there would only
                // push it off that place.
                if (getUserScale() > 1f) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to make the image follow the finger.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    private void zoomBy(float factor, float px, float py) {
        float scale = getUserScale();
        // getUserScale reads the user matrix's x scale. For example, scale 3.5 with factor 1.5
        // gives 5.25, which is clamped to 4, so the post-scale is 4 / 3.5, about 1.14, around the
        // pinch focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (target == 1f) {
            // A reset also drops any pan, so zooming back down to 1x returns the image to its
            // fitted place.
            mSuppMatrix.reset();
        } else {
            mSuppMatrix.postScale(target / scale, target / scale, px, py);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Returns true even when neither detector acts, so the view keeps getting the rest of the
        // gesture.
        return true;
    }
}
