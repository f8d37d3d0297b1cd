/*
 * Each piece ties a bitmap to an area index and a matrix that maps bitmap pixels to view
 * coordinates. The caller sets a layout first, then adds bitmaps. fitPieces runs on add and on
 * size change and resets each matrix so its bitmap covers its area's bounds. onDraw clips each
 * bitmap to its area's path, then draws the outlines and the highlight. Touches select a piece and
 * change its matrix, and keepAreaCovered pulls the piece back after every move.
 */
package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows photos laid into the areas of a PuzzleLayout, each cropped to fill its area, with lines
 * between them. A touch selects the piece under the finger; dragging moves it and pinching zooms
 * it, always keeping its area covered.
 */
public class PuzzleView extends View {

  /**
   * addPieces creates pieces in area order, so the piece at list index i has area i, and onDraw
   * relies on this.
   */
  private static class Piece {
    final Bitmap bitmap;
    final int area;
    /**
     * fitPieces overwrites this matrix, so a size change drops the user's pan and zoom.
     */
    final Matrix matrix = new Matrix();

    Piece(Bitmap bitmap, int area) {
      this.bitmap = bitmap;
      this.area = area;
    }
  }

  private PuzzleLayout mLayout;
  private final List<Piece> mPieces = new ArrayList<>();
  private Piece mHandling;

  private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * The last pointer position, used to turn each move into a drag delta.
   */
  private float mLastX;
  private float mLastY;
  /**
   * The spread between the first two pointers at the previous step; 0 means there is no pinch
   * baseline yet.
   */
  private float mLastDistance;

  public PuzzleView(Context context) {
    this(context, null);
  }

  public PuzzleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mLinePaint.setStyle(Paint.Style.STROKE);
    mLinePaint.setColor(Color.WHITE);
    mHandlePaint.setStyle(Paint.Style.STROKE);
    mHandlePaint.setColor(0xFFFF9800);
    mEmptyPaint.setColor(0xFF9E9E9E);
  }

  /** A new template: the pieces are dropped until addPieces lays them in again. */
  public void setPuzzleLayout(PuzzleLayout layout) {
    mLayout = layout;
    // Pieces built for the old layout would point at area indexes of the wrong template.
    mPieces.clear();
    mHandling = null;
    invalidate();
  }

  /** Puts the bitmaps into the areas in order, one each, replacing the pieces there were. */
  public void addPieces(List<Bitmap> bitmaps) {
    mPieces.clear();
    mHandling = null;
    if (mLayout != null) {
      // Bitmaps beyond the area count are dropped; areas left without a bitmap are drawn with
      // mEmptyPaint.
      for (int i = 0; i < bitmaps.size() && i < mLayout.getAreaCount(); i++) {
        mPieces.add(new Piece(bitmaps.get(i), i));
      }
    }
    // Before layout the view size is 0, so fitPieces returns and onSizeChanged fits the pieces
    // later.
    fitPieces();
    invalidate();
  }

  /** Drops the selection, so the highlight is not drawn. */
  public void clearHandling() {
    mHandling = null;
    invalidate();
  }

  public void setLineColor(int color) {
    mLinePaint.setColor(color);
    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // For example, a 1080 x 1920 view gets lines of 13.5; a 120 px preview gives 1.5, which is
    // raised to the minimum of 2.
    float line = Math.max(2f, Math.min(w, h) / 80f);
    mLinePaint.setStrokeWidth(line);
    mHandlePaint.setStrokeWidth(line * 2);
    fitPieces();
  }

  private void fitPieces() {
    if (getWidth() == 0 || getHeight() == 0) {
      return;
    }
    for (Piece piece : mPieces) {
      RectF area = mLayout.getAreaBounds(piece.area, getWidth(), getHeight());
      int bw = piece.bitmap.getWidth();
      int bh = piece.bitmap.getHeight();
      // The larger ratio makes the bitmap cover the bounds. A 400 x 200 bitmap in a 300 x 300 area
      // scales by max(0.75, 1.5) = 1.5 to 600 x 300, and the translate centres it, so 150 px hangs
      // over each side.
      float scale = Math.max(area.width() / bw, area.height() / bh);
      piece.matrix.setScale(scale, scale);
      piece.matrix.postTranslate(area.centerX() - bw * scale / 2, area.centerY() - bh * scale / 2);
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mLayout == null) {
      return;
    }
    int w = getWidth();
    int h = getHeight();
    for (int i = 0; i < mLayout.getAreaCount(); i++) {
      Path path = mLayout.getAreaPath(i, w, h);
      if (i < mPieces.size()) {
        Piece piece = mPieces.get(i);
        canvas.save();
        // save and restore keep this clip from limiting the next piece or the outlines.
        canvas.clipPath(path);
        canvas.drawBitmap(piece.bitmap, piece.matrix, mBitmapPaint);
        canvas.restore();
      } else {
        canvas.drawPath(path, mEmptyPaint);
      }
    }
    // Outlines are drawn in a second pass, so a later piece's bitmap cannot cover an earlier
    // area's edge.
    for (int i = 0; i < mLayout.getAreaCount(); i++) {
      canvas.drawPath(mLayout.getAreaPath(i, w, h), mLinePaint);
    }
    if (mHandling != null) {
      canvas.drawPath(mLayout.getAreaPath(mHandling.area, w, h), mHandlePaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        mHandling = null;
        // contains also accepts points on an edge, so on a shared cut line the later piece wins.
        for (Piece piece : mPieces) {
          if (mLayout.contains(piece.area, event.getX(), event.getY(), getWidth(), getHeight())) {
            mHandling = piece;
          }
        }
        invalidate();
        if (mHandling == null) {
          // Nothing to move here: the touch goes to the parent (a template preview's item).
          return false;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        mLastDistance = 0;
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        mLastDistance = distance(event);
        break;
      case MotionEvent.ACTION_MOVE:
        if (mHandling == null) {
          break;
        }
        // A pinch needs the baseline set at ACTION_POINTER_DOWN; without it, two fingers still
        // drag.
        if (event.getPointerCount() >= 2 && mLastDistance > 0) {
          float d = distance(event);
          // For example, a spread going from 200 to 220 scales by 1.1 around the midpoint of the
          // two fingers.
          float f = d / mLastDistance;
          mHandling.matrix.postScale(f, f, (event.getX(0) + event.getX(1)) / 2,
              (event.getY(0) + event.getY(1)) / 2);
          mLastDistance = d;
        } else {
          mHandling.matrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
        }
        // Updated during a pinch too, so the position is current when the pinch ends.
        mLastX = event.getX();
        mLastY = event.getY();
        keepAreaCovered(mHandling);
        invalidate();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        // The finger left over takes over the drag.
        int rest = event.getActionIndex() == 0 ? 1 : 0;
        mLastX = event.getX(rest);
        mLastY = event.getY(rest);
        // A new pinch starts only when another finger goes down.
        mLastDistance = 0;
        break;
      default:
        break;
    }
    // Once a piece is selected, the whole gesture stays with this view.
    return true;
  }

  /** Scales the piece up and moves it back so that it still fills its area. */
  private void keepAreaCovered(Piece piece) {
    // Covering the bounding rectangle also covers the polygon inside it.
    RectF area = mLayout.getAreaBounds(piece.area, getWidth(), getHeight());
    RectF img = new RectF(0, 0, piece.bitmap.getWidth(), piece.bitmap.getHeight());
    piece.matrix.mapRect(img);
    if (img.width() < area.width() || img.height() < area.height()) {
      // For example, a 200 x 300 image over a 300 x 300 area scales by max(1.5, 1.0) = 1.5, around
      // its own centre.
      float f = Math.max(area.width() / img.width(), area.height() / img.height());
      piece.matrix.postScale(f, f, img.centerX(), img.centerY());
      img.set(0, 0, piece.bitmap.getWidth(), piece.bitmap.getHeight());
      piece.matrix.mapRect(img);
    }
    float dx = 0;
    float dy = 0;
    // Once the image is at least as large as the area, at most one side per axis can show a gap.
    // For example, img.left 10 and area.left 0 give dx = -10.
    if (img.left > area.left) {
      dx = area.left - img.left;
    } else if (img.right < area.right) {
      dx = area.right - img.right;
    }
    if (img.top > area.top) {
      dy = area.top - img.top;
    } else if (img.bottom < area.bottom) {
      dy = area.bottom - img.bottom;
    }
    piece.matrix.postTranslate(dx, dy);
  }

  private static float distance(MotionEvent event) {
    // Uses only pointers 0 and 1; any further fingers are ignored.
    return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
  }
}
