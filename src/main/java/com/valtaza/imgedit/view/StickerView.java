/*
 * Draws and edits stickers over the image. Each StickerItem's matrix places its bitmap, bank keeps
 * the items in insertion order, and mCurrent is the selected one. A down picks a handle or a
 * sticker, each move then moves or scales and rotates mCurrent, and onDraw paints every sticker
 * plus the selected one's outline and handles. bank is public and can change outside this class,
 * so mCurrent is checked against it before use.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

/**
 * The stickers laid over the image. A touch selects the topmost sticker under it; dragging it
 * moves it, dragging its bottom-right handle (blue) scales and rotates it about its centre, and a
 * tap on its top-left handle (red) deletes it.
 */
public class StickerView extends View {
    /** The stickers by id, in the order they were added, the last drawn on top. */
    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();

    /**
     * Incremented before use, so the first id is 1 and ids are not reused after deletions.
     */
    private int mNextId;
    private StickerItem mCurrent;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRotatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;

    /** 0 none, 1 move, 2 scale and rotate. */
    private int mDrag;
    private float mLastX;
    private float mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels: handles are drawn with this radius, a touch within 1.5 times it hits a
        // handle, and the border is a sixth of it, 2 dp.
        mHandleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mHandleRadius / 6f);
        mDeletePaint.setColor(Color.RED);
        mRotatePaint.setColor(Color.BLUE);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /**
     * Adds a sticker in the middle of the view, at most half the view's width wide, and selects it.
     * A null bitmap is ignored.
     */
    public void addBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        StickerItem item = new StickerItem(bitmap);
        float scale = 1f;
        // Only shrinks: in a 1080 px view an 800 px wide bitmap gets scale 540 / 800 = 0.675, and
        // a 400 px one keeps 1. Before layout the width is 0 and the scale stays 1.
        if (getWidth() > 0 && bitmap.getWidth() > getWidth() / 2f) {
            scale = getWidth() / 2f / bitmap.getWidth();
        }
        item.matrix.postScale(scale, scale);
        // Applied after the scale, so the offset is in view pixels: the example's 540 px sticker
        // starts at x = (1080 - 540) / 2 = 270.
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        bank.put(++mNextId, item);
        mCurrent = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            item.draw(canvas);
        }
        if (mCurrent != null && bank.containsValue(mCurrent)) {
            float[] c = mCurrent.corners();
            Path border = new Path();
            border.moveTo(c[0], c[1]);
            border.lineTo(c[2], c[3]);
            border.lineTo(c[4], c[5]);
            border.lineTo(c[6], c[7]);
            border.close();
            canvas.drawPath(border, mBorderPaint);
            canvas.drawCircle(c[0], c[1], mHandleRadius, mDeletePaint);
            canvas.drawCircle(c[4], c[5], mHandleRadius, mRotatePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = 0;
                if (mCurrent != null && bank.containsValue(mCurrent)) {
                    float[] c = mCurrent.corners();
                    // The left-top delete handle is checked first, so a down on it deletes the
                    // selected sticker even when another sticker lies under the touch.
                    if (near(x, y, c[0], c[1])) {
                        bank.values().remove(mCurrent);
                        mCurrent = null;
                        invalidate();
                        return true;
                    }
                    if (near(x, y, c[4], c[5])) {
                        mDrag = 2;
                    }
                }
                if (mDrag == 0) {
                    mCurrent = null;
                    // The whole bank is scanned and the last match kept, which is the topmost
                    // sticker because later stickers are drawn later; a down on empty space clears
                    // the selection.
                    for (StickerItem item : bank.values()) {
                        if (item.contains(x, y)) {
                            mCurrent = item;
                        }
                    }
                    mDrag = mCurrent != null ? 1 : 0;
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                // Returns false when nothing was hit, so the gesture goes to views below and no
                // moves arrive here.
                return mDrag != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 1) {
                    mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mDrag == 2) {
                    scaleAndRotate(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                return true;
            default:
                return mDrag != 0;
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= mHandleRadius * 1.5f;
    }

    /**
     * Turns and scales the current sticker about its centre so that the handle follows the finger
     * from (mLastX, mLastY) to (x, y).
     */
    private void scaleAndRotate(float x, float y) {
        float[] c = mCurrent.center();
        double oldDist = Math.hypot(mLastX - c[0], mLastY - c[1]);
        double newDist = Math.hypot(x - c[0], y - c[1]);
        // Within one pixel of the centre the ratio and angle are unstable, so the step is skipped;
        // onTouchEvent still updates mLastX and mLastY.
        if (oldDist < 1 || newDist < 1) {
            return;
        }
        // With the centre at (100, 100) and the finger moving from (150, 100) to (100, 180),
        // distances of 50 and 80 give a scale of 1.6, and angles of 0 and 90 degrees give a
        // 90-degree turn.
        float scale = (float) (newDist / oldDist);
        float degrees = (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]) - Math.atan2(mLastY - c[1], mLastX - c[0]));
        // Both steps pivot on the same centre, which scaling about it leaves in place, so the
        // sticker's centre stays fixed.
        mCurrent.matrix.postScale(scale, scale, c[0], c[1]);
        mCurrent.matrix.postRotate(degrees, c[0], c[1]);
    }
}
