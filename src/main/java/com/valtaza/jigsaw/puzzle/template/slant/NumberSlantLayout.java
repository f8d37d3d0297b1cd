package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * Slant templates for 2 and 3 pieces: rows (or columns) of cells cut by tilted lines.
 */
public class NumberSlantLayout extends PuzzleLayout {

  private static final float SLANT = 0.1f;

  /** Per piece count from 2, each theme as {columns, cells of row 1, cells of row 2, ...}. */
  private static final int[][][] THEMES = {
      {{1, 1, 1}, {0, 1, 1}},
      {{1, 1, 1, 1}, {0, 1, 1, 1}, {1, 1, 2}, {0, 1, 2}, {0, 2, 1}},
  };

  private final int mTheme;

  public NumberSlantLayout(int pieceCount, int theme) {
    super(THEMES[pieceCount - 2][theme], SLANT);
    mTheme = theme;
  }

  /** How many themes there are for pieceCount pieces: none above 3. */
  public static int getThemeCount(int pieceCount) {
    return pieceCount - 2 < THEMES.length ? THEMES[pieceCount - 2].length : 0;
  }

  public int getTheme() {
    return mTheme;
  }
}
