/*
 * Finds the colour tuning panel's three sliders, its radio group and three radio buttons by id,
 * and keeps each in a public final field.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_edit_img_color_tune_fc with no variables. Slot 0 is the root.
 */
public class FragmentEditImgColorTuneFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.sbBrightness, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.sbSaturation, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.sbContrast, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rgColorTune, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rbBrightness, 5);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rbSaturation, 6);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rbContrast, 7);
  }

  /**
   * Each slider pairs by name with a radio button four slots later: sbBrightness is slot 1 and
   * rbBrightness slot 5.
   */
  public final SeekBar sbBrightness;
  public final SeekBar sbSaturation;
  public final SeekBar sbContrast;
  public final RadioGroup rgColorTune;
  public final RadioButton rbBrightness;
  public final RadioButton rbSaturation;
  public final RadioButton rbContrast;

  public FragmentEditImgColorTuneFcBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight slots: the root at 0 plus seven ids; the count must stay one above the highest slot in
    // the map.
    Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
    sbBrightness = (SeekBar) bindings[1];
    sbSaturation = (SeekBar) bindings[2];
    sbContrast = (SeekBar) bindings[3];
    rgColorTune = (RadioGroup) bindings[4];
    // Casts follow the map: rbBrightness is slot 5, so it comes from bindings[5]; a slot and cast
    // that disagree throw ClassCastException when the view types differ.
    rbBrightness = (RadioButton) bindings[5];
    rbSaturation = (RadioButton) bindings[6];
    rbContrast = (RadioButton) bindings[7];
    // The root's tag is cleared first, then setRootTag attaches this binding to the root.
    root.setTag(null);
    setRootTag(root);
  }
}
