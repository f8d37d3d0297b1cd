/*
 * Strokes go into an off-screen ARGB bitmap that onDraw copies onto the view. onSizeChanged
 * creates that bitmap and its canvas, so nothing is drawn until the view has a size; touches then
 * add a dot on down and a segment per move with the current paint, whose colour and width affect
 * only later strokes.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The graffiti layer over the image: a finger draws strokes into a transparent bitmap of the
 * view's size, in the chosen colour and width.
 */
public class CustomPaintView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private float mLastX;
    private float mLastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
        // Defaults are red and 12 px wide, with round caps and joins so segments meet without gaps
        // and a single tap leaves a round dot.
        mPaint.setStrokeWidth(12f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
    }

    /**
     * The strokes drawn so far, in view coordinates; null before the view has a size.
     */
    public Bitmap getPaintBit() {
        // Returns the live bitmap rather than a copy, so later strokes and reset change what the
        // caller holds.
        return mPaintBit;
    }

    /**
     * Drops every stroke.
     */
    public void reset() {
        if (mPaintBit != null) {
            // Clears the pixels but keeps the bitmap and canvas, so drawing can continue.
            mPaintBit.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = mPaintBit;
            mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaintCanvas = new Canvas(mPaintBit);
            if (old != null) {
                // Old strokes are copied to the top-left of the new bitmap and any part beyond the
                // new size is lost; the old bitmap is then recycled, so one returned earlier by
                // getPaintBit becomes unusable.
                mPaintCanvas.drawBitmap(old, 0, 0, null);
                old.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No bitmap yet, so the touch is not consumed.
        if (mPaintCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                mPaintCanvas.drawPoint(x, y, mPaint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move draws from the previous point, so a fast swipe still gives a
                // continuous line.
                mPaintCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                mLastX = x;
                mLastY = y;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
