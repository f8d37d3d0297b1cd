/*
 * Finds the four views of the jigsaw puzzle screen by id and keeps each in a public final field
 * for the screen's code to use.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleView;

/**
 * Binding for activity_jigsaw_puzzle_fc with no variables. Slot 0 is the root.
 */
public class ActivityJigsawPuzzleFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rlContainer, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.titleContainer, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.puzzleView, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rvPuzzleLayout, 4);
  }

  public final RelativeLayout rlContainer;
  /**
   * Typed as ViewGroup, so any ViewGroup subclass in the layout passes the cast.
   */
  public final ViewGroup titleContainer;
  public final PuzzleView puzzleView;
  public final RecyclerView rvPuzzleLayout;

  public ActivityJigsawPuzzleFcBinding(DataBindingComponent bindingComponent, View root) {
    // Unlike the Impl classes, this one calls super first and maps views afterwards, which works
    // because mapBindings is static and the final fields are assigned in this constructor.
    super(bindingComponent, root, 0);
    // Five slots: the root in slot 0 and the ids at 1 to 4, so bindings[n] feeds the field mapped
    // to n above.
    Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
    rlContainer = (RelativeLayout) bindings[1];
    titleContainer = (ViewGroup) bindings[2];
    puzzleView = (PuzzleView) bindings[3];
    rvPuzzleLayout = (RecyclerView) bindings[4];
    root.setTag(null);
    setRootTag(root);
  }
}
