package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_edit_paint_fc with no variables. Slot 0 is the root; the colour row, the
 * width bar and the eraser follow.
 */
public class FragmentEditPaintFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.llPaintColor, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.sbPaintWidth, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvEraser, 3);
  }

  public final LinearLayout llPaintColor;
  public final SeekBar sbPaintWidth;
  public final TextView tvEraser;

  public FragmentEditPaintFcBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    llPaintColor = (LinearLayout) bindings[1];
    sbPaintWidth = (SeekBar) bindings[2];
    tvEraser = (TextView) bindings[3];
    root.setTag(null);
    setRootTag(root);
  }
}
