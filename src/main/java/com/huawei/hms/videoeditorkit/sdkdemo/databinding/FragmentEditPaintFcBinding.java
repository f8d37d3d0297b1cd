package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_edit_paint_fc with no variables. Slot 0 is the root.
 */
public class FragmentEditPaintFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public FragmentEditPaintFcBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
    root.setTag(null);
    setRootTag(root);
  }
}
