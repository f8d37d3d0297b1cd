/*
 * Looks up five views of the jigsaw preview screen by id and hands them, already cast, to the
 * SubsamplingImageBindingBase constructor.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for activity_jigsaw_pinct_fc with no variables. Slot 0 is the root.
 */
public class ActivityJigsawPinctFcBinding extends SubsamplingImageBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.imageView, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.frameContainer, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.topLayout, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.bottomLayout, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.subsamplingImageView, 5);
  }

  public ActivityJigsawPinctFcBinding(DataBindingComponent bindingComponent, View root) {
    // The 6 is the five ids plus the root in slot 0; the second constructor exists because
    // mapBindings must run before super, and Java only allows that inside the this(...) arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityJigsawPinctFcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (FrameLayout) bindings[2],
        (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (SubsamplingScaleImageView) bindings[5]);
    // The root's layout tag is cleared before setRootTag ties this binding to the root.
    root.setTag(null);
    setRootTag(root);
  }
}
