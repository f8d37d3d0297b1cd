package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop box drawn over the image: the outside is dimmed, the box can be moved by dragging inside
 * it and resized by dragging a corner. It stays within the image rect and keeps the chosen ratio
 * (width over height) unless the ratio is free (-1).
 */
public class CropImageView extends View {
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private float mRatio = -1f;

    private final Paint mDimPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    private final float mMinSize;

    /** 0 none, 1 move, 2..5 the corner being dragged: left-top, right-top, left-bottom, right-bottom. */
    private int mDrag;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mHandleRadius = 12 * dp;
        mMinSize = 32 * dp;
        mDimPaint.setColor(0x99000000);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * dp);
        mHandlePaint.setColor(Color.WHITE);
    }

    /**
     * Sets the image bounds and makes the box cover them, with a free ratio.
     */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            return;
        }
        mRatio = -1f;
        mImageRect.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    /**
     * Sets the image bounds and the ratio: -1 makes the box the whole image, any other ratio the
     * largest box of that ratio centred in the image.
     */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        if (imageRect == null) {
            return;
        }
        mImageRect.set(imageRect);
        mRatio = ratio;
        if (ratio <= 0) {
            mCropRect.set(imageRect);
        } else {
            float w = imageRect.width();
            float h = w / ratio;
            if (h > imageRect.height()) {
                h = imageRect.height();
                w = h * ratio;
            }
            float cx = imageRect.centerX();
            float cy = imageRect.centerY();
            mCropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        }
        invalidate();
    }

    /**
     * A copy of the box in view coordinates; changing it does not move the box.
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        RectF r = mCropRect;
        canvas.drawRect(0, 0, w, r.top, mDimPaint);
        canvas.drawRect(0, r.bottom, w, h, mDimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mDimPaint);
        canvas.drawRect(r.right, r.top, w, r.bottom, mDimPaint);
        canvas.drawRect(r, mBorderPaint);
        float hr = mHandleRadius / 2f;
        canvas.drawCircle(r.left, r.top, hr, mHandlePaint);
        canvas.drawCircle(r.right, r.top, hr, mHandlePaint);
        canvas.drawCircle(r.left, r.bottom, hr, mHandlePaint);
        canvas.drawCircle(r.right, r.bottom, hr, mHandlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = hitTest(x, y);
                mLastX = x;
                mLastY = y;
                return mDrag != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 1) {
                    move(x - mLastX, y - mLastY);
                } else if (mDrag > 1) {
                    resize(x, y);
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

    private int hitTest(float x, float y) {
        RectF r = mCropRect;
        float[][] corners = {{r.left, r.top}, {r.right, r.top}, {r.left, r.bottom}, {r.right, r.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mHandleRadius * 2 && Math.abs(y - corners[i][1]) <= mHandleRadius * 2) {
                return 2 + i;
            }
        }
        return r.contains(x, y) ? 1 : 0;
    }

    private void move(float dx, float dy) {
        dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
        dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
        mCropRect.offset(dx, dy);
    }

    /**
     * Moves the dragged corner to (x, y) while the opposite corner stays put, clamped to the image
     * and to the minimum size; with a ratio the width decides the height.
     */
    private void resize(float x, float y) {
        boolean left = mDrag == 2 || mDrag == 4;
        boolean top = mDrag == 2 || mDrag == 3;
        float fixedX = left ? mCropRect.right : mCropRect.left;
        float fixedY = top ? mCropRect.bottom : mCropRect.top;
        float maxW = left ? fixedX - mImageRect.left : mImageRect.right - fixedX;
        float maxH = top ? fixedY - mImageRect.top : mImageRect.bottom - fixedY;
        float w = Math.max(mMinSize, Math.min(maxW, Math.abs(x - fixedX)));
        float h = Math.max(mMinSize, Math.min(maxH, Math.abs(y - fixedY)));
        if (mRatio > 0) {
            h = w / mRatio;
            if (h > maxH) {
                h = maxH;
                w = h * mRatio;
            }
        }
        mCropRect.set(left ? fixedX - w : fixedX, top ? fixedY - h : fixedY,
                left ? fixedX : fixedX + w, top ? fixedY : fixedY + h);
    }
}
