/*
 * Connects the fragment_image_edit layout to its binding. The static table gives each view with an
 * id a slot, the public constructor has mapBindings fill a nine-slot array from the root's view
 * tree, and the private constructor casts slots 1 to 8 into the views the base class holds, then
 * tags the root.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_image_edit with no variables. Slot 0 is the root.
 */
public class FragmentImageEditBindingImpl extends FragmentImageEditBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 must match the indexes the private constructor casts; slot 0 belongs to the
    // root, so the array size passed to mapBindings is 9.
    sViewsWithIds.put(queek.huazhi.magic.R.id.rlContainer, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivFilter, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivCut, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivGraffiti, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivPaster, 5);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivHue, 6);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivPuzzle, 7);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivJoint, 8);
  }

  public FragmentImageEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentImageEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, none here; each cast reads the slot the table
    // gave that view, e.g. slot 3 for ivCut.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4],
        (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[5], (ImageView) bindings[7],
        (RelativeLayout) bindings[1]);
    root.setTag(null);
    setRootTag(root);
  }
}
