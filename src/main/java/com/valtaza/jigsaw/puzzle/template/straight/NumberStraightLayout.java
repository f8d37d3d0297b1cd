package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * Straight templates for 2 to 9 pieces: rows (or columns) of cells with straight lines.
 */
public class NumberStraightLayout extends PuzzleLayout {

  /** Per piece count from 2, each theme as {columns, cells of row 1, cells of row 2, ...}. */
  private static final int[][][] THEMES = {
      {{0, 1, 1}, {1, 1, 1}},
      {{0, 1, 1, 1}, {1, 1, 1, 1}, {0, 1, 2}, {0, 2, 1}, {1, 1, 2}, {1, 2, 1}},
      {{0, 2, 2}, {0, 1, 3}, {0, 3, 1}, {1, 1, 3}, {0, 1, 1, 1, 1}},
      {{0, 2, 3}, {0, 3, 2}, {1, 2, 3}, {0, 1, 2, 2}, {0, 2, 1, 2}},
      {{0, 2, 2, 2}, {0, 3, 3}, {1, 3, 3}, {0, 1, 2, 3}},
      {{0, 2, 3, 2}, {0, 3, 1, 3}, {1, 2, 3, 2}, {0, 1, 3, 3}},
      {{0, 2, 2, 2, 2}, {0, 3, 2, 3}, {0, 4, 4}, {1, 3, 2, 3}},
      {{0, 3, 3, 3}, {0, 2, 3, 4}, {1, 2, 3, 4}, {0, 4, 1, 4}},
  };

  private final int mTheme;

  public NumberStraightLayout(int pieceCount, int theme) {
    super(THEMES[pieceCount - 2][theme], 0f);
    mTheme = theme;
  }

  /** How many themes there are for pieceCount pieces. */
  public static int getThemeCount(int pieceCount) {
    return THEMES[pieceCount - 2].length;
  }

  public int getTheme() {
    return mTheme;
  }
}
