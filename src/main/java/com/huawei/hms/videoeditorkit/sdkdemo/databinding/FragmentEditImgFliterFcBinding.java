/*
 * Holds the filter panel's list for subclasses that find it; the constructor forwards the
 * component, root and local field count to ViewDataBinding and stores the list it is given.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for fragment_edit_img_fliter_fc bindings: the filter list.
 */
public abstract class FragmentEditImgFliterFcBinding extends ViewDataBinding {
  public final RecyclerView rvFilter;

  public FragmentEditImgFliterFcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
  }
}
