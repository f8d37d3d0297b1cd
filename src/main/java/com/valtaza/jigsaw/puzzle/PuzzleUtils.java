package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The templates by type (0 slant, 1 straight), piece count and theme.
 */
public class PuzzleUtils {

  public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
    if (type == 0) {
      return new NumberSlantLayout(pieceCount, theme);
    }
    return new NumberStraightLayout(pieceCount, theme);
  }

  /** Every template for pieceCount pieces: the slant ones first, then the straight ones. */
  public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
    List<PuzzleLayout> layouts = new ArrayList<>();
    for (int i = 0; i < NumberSlantLayout.getThemeCount(pieceCount); i++) {
      layouts.add(new NumberSlantLayout(pieceCount, i));
    }
    for (int i = 0; i < NumberStraightLayout.getThemeCount(pieceCount); i++) {
      layouts.add(new NumberStraightLayout(pieceCount, i));
    }
    return layouts;
  }
}
