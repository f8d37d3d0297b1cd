/*
 * Finds the paint panel's colour row and width slider by id and keeps both in public final fields.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_edit_paint_fc with no variables. Slot 0 is the root; the colour row and
 * the width bar follow.
 */
public class FragmentEditPaintFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.llPaintColor, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.sbPaintWidth, 2);
  }

  public final LinearLayout llPaintColor;
  public final SeekBar sbPaintWidth;

  public FragmentEditPaintFcBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, llPaintColor at 1 and sbPaintWidth at 2, matching the map above.
    Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    llPaintColor = (LinearLayout) bindings[1];
    sbPaintWidth = (SeekBar) bindings[2];
    // Clearing the root's tag comes before setRootTag, which puts this binding on the root.
    root.setTag(null);
    setRootTag(root);
  }
}
