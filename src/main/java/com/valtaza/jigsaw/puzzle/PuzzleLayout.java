package com.valtaza.jigsaw.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: the areas, one per piece, that together fill the picture. Each area is a
 * convex polygon in a unit square (0..1 on both axes), so a template fits a view of any size.
 * The picture is cut into rows and each row into cells; with a slant the cut lines are tilted.
 */
public class PuzzleLayout {

  /** Each area as x0, y0, x1, y1, ... in the unit square. */
  private final List<float[]> mAreas = new ArrayList<>();

  /**
   * @param spec  {columns, cells of row 1, cells of row 2, ...}; columns 1 turns rows into columns
   * @param slant how far each cut line's ends move apart, in parts of the whole picture
   */
  protected PuzzleLayout(int[] spec, float slant) {
    boolean columns = spec[0] == 1;
    List<float[]> rows = split(new float[] {0, 0, 1, 0, 1, 1, 0, 1}, spec.length - 1, false, slant);
    for (int i = 0; i < rows.size(); i++) {
      List<float[]> cells = split(rows.get(i), spec[i + 1], true, i % 2 == 0 ? slant : -slant);
      for (float[] cell : cells) {
        if (columns) {
          for (int k = 0; k < cell.length; k += 2) {
            float x = cell[k];
            cell[k] = cell[k + 1];
            cell[k + 1] = x;
          }
        }
        mAreas.add(cell);
      }
    }
  }

  public int getAreaCount() {
    return mAreas.size();
  }

  /** The area's outline in a view of width x height. */
  public Path getAreaPath(int index, float width, float height) {
    float[] area = mAreas.get(index);
    Path path = new Path();
    path.moveTo(area[0] * width, area[1] * height);
    for (int k = 2; k < area.length; k += 2) {
      path.lineTo(area[k] * width, area[k + 1] * height);
    }
    path.close();
    return path;
  }

  /** The smallest rectangle around the area in a view of width x height. */
  public RectF getAreaBounds(int index, float width, float height) {
    float[] area = mAreas.get(index);
    RectF r = new RectF(area[0], area[1], area[0], area[1]);
    for (int k = 2; k < area.length; k += 2) {
      r.union(area[k], area[k + 1]);
    }
    return new RectF(r.left * width, r.top * height, r.right * width, r.bottom * height);
  }

  /** Whether the point (x, y) of a view of width x height lies in the area. */
  public boolean contains(int index, float x, float y, float width, float height) {
    float[] area = mAreas.get(index);
    float px = x / width;
    float py = y / height;
    int n = area.length / 2;
    int sign = 0;
    for (int i = 0; i < n; i++) {
      float side = side(area[2 * i], area[2 * i + 1], area[(2 * i + 2) % area.length],
          area[(2 * i + 3) % area.length], px, py);
      int s = side > 0 ? 1 : side < 0 ? -1 : 0;
      if (s != 0) {
        if (sign != 0 && s != sign) {
          return false;
        }
        sign = s;
      }
    }
    return true;
  }

  /**
   * Cuts a polygon into count parts of equal share of its bounds, across (horizontal lines) or,
   * when vertical, side by side. Each line's ends are moved slant apart.
   */
  private static List<float[]> split(float[] poly, int count, boolean vertical, float slant) {
    float l = 1, t = 1, r = 0, b = 0;
    for (int k = 0; k < poly.length; k += 2) {
      l = Math.min(l, poly[k]);
      r = Math.max(r, poly[k]);
      t = Math.min(t, poly[k + 1]);
      b = Math.max(b, poly[k + 1]);
    }
    List<float[]> parts = new ArrayList<>();
    float[] rest = poly;
    for (int i = 1; i < count; i++) {
      float pos = (float) i / count;
      float ax, ay, bx, by;
      if (vertical) {
        // From the bottom to the top, so the part before the line (left) is on the negative side.
        ax = l + (r - l) * pos - slant;
        ay = b;
        bx = l + (r - l) * pos + slant;
        by = t;
      } else {
        ax = l;
        ay = t + (b - t) * pos - slant;
        bx = r;
        by = t + (b - t) * pos + slant;
      }
      parts.add(clip(rest, ax, ay, bx, by, -1));
      rest = clip(rest, ax, ay, bx, by, 1);
    }
    parts.add(rest);
    return parts;
  }

  /** The part of a convex polygon on one side (sign) of the line through a and b. */
  private static float[] clip(float[] poly, float ax, float ay, float bx, float by, int sign) {
    int n = poly.length / 2;
    float[] out = new float[poly.length + 4];
    int size = 0;
    for (int i = 0; i < n; i++) {
      float cx = poly[2 * i], cy = poly[2 * i + 1];
      float nx = poly[(2 * i + 2) % poly.length], ny = poly[(2 * i + 3) % poly.length];
      float sc = sign * side(ax, ay, bx, by, cx, cy);
      float sn = sign * side(ax, ay, bx, by, nx, ny);
      if (sc >= 0) {
        out[size++] = cx;
        out[size++] = cy;
      }
      if ((sc > 0 && sn < 0) || (sc < 0 && sn > 0)) {
        float f = sc / (sc - sn);
        out[size++] = cx + f * (nx - cx);
        out[size++] = cy + f * (ny - cy);
      }
    }
    float[] ret = new float[size];
    System.arraycopy(out, 0, ret, 0, size);
    return ret;
  }

  private static float side(float ax, float ay, float bx, float by, float px, float py) {
    return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
  }
}
