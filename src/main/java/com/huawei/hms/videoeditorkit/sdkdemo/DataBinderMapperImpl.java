/*
 * Resolves a layout resource id and its inflated root view to the binding object for that layout,
 * and converts between layout tag strings and resource ids. The static layoutIds table maps each
 * of the twelve layout ids to a local index from 1 to 12. getDataBinder looks up that index,
 * checks the root view's tag against the tag string expected for that layout, and constructs the
 * matching binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads the one-entry InnerBrLookup table, and every
 * table is filled in a static initializer before any method can use it.
 */
package com.huawei.hms.videoeditorkit.sdkdemo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityFCMainBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityHomeBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityIeImgEditFcBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityJigsawPinctFcBinding;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityJigsawPuzzleFcBinding;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgColorTuneFcBinding;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgCropFcBinding;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgFliterFcBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgStickerFcBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditPaintFcBinding;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentImageEditBindingImpl;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. No dependency module's mapper
 * is listed, as none of their bindings is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout id is not handled here; the capacity of 12 matches the twelve puts below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each index must equal the case label in getDataBinder that builds that layout's binding; for
    // example, activity_home maps to 2, and case 2 checks for the activity_home tag.
    layoutIds.put(queek.huazhi.magic.R.layout.activity_f_c_main, 1);
    layoutIds.put(queek.huazhi.magic.R.layout.activity_home, 2);
    layoutIds.put(queek.huazhi.magic.R.layout.activity_ie_img_edit_fc, 3);
    layoutIds.put(queek.huazhi.magic.R.layout.activity_jigsaw_pinct_fc, 4);
    layoutIds.put(queek.huazhi.magic.R.layout.activity_jigsaw_puzzle_fc, 5);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_edit_img_color_tune_fc, 6);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_edit_img_crop_fc, 7);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_edit_img_fliter_fc, 8);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_edit_img_sticker_fc, 9);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_edit_paint_fc, 10);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_image_edit, 11);
    layoutIds.put(queek.huazhi.magic.R.layout.fragment_mine, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // None of the dependency modules' bindings is used, so no other mapper is listed.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Returns null for an unknown layout id; for a known id, the view's tag must be exactly that
   * layout's tag string, otherwise an exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An id missing from layoutIds gives 0, which skips straight to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag from another layout, or one with a suffix
      // other than _0, raises IllegalArgumentException instead of producing the wrong binding.
      switch(localizedLayoutId) {
        case  1: {
          // These tag strings must match the keys in InnerLayoutIdLookup so that getLayoutId and
          // this method agree on each layout.
          if ("layout/activity_f_c_main_0".equals(tag)) {
            return new ActivityFCMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_f_c_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_ie_img_edit_fc_0".equals(tag)) {
            return new ActivityIeImgEditFcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ie_img_edit_fc is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_jigsaw_pinct_fc_0".equals(tag)) {
            return new ActivityJigsawPinctFcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigsaw_pinct_fc is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_jigsaw_puzzle_fc_0".equals(tag)) {
            return new ActivityJigsawPuzzleFcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_jigsaw_puzzle_fc is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_edit_img_color_tune_fc_0".equals(tag)) {
            return new FragmentEditImgColorTuneFcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_img_color_tune_fc is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_edit_img_crop_fc_0".equals(tag)) {
            return new FragmentEditImgCropFcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_img_crop_fc is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_edit_img_fliter_fc_0".equals(tag)) {
            return new FragmentEditImgFliterFcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_img_fliter_fc is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_edit_img_sticker_fc_0".equals(tag)) {
            return new FragmentEditImgStickerFcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_img_sticker_fc is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_edit_paint_fc_0".equals(tag)) {
            return new FragmentEditPaintFcBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_paint_fc is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_image_edit_0".equals(tag)) {
            return new FragmentImageEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_edit is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in layoutIds, because every case for indexes 1 to 12 either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant: for a known layout id it requires a tag on the first view, and it returns
   * null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns here, before views[0] is read, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; any other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: the tag layout/activity_home_0 gives the
   * activity_home resource id, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null test on the next line, so a missing key yields 0
    // instead of a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key present.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Maps binding variable ids to their names; here only id 0, named _all, is present.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the tag strings that getDataBinder compares against; values are the layout resource
   * ids that layoutIds uses as its keys.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key has the form layout/<name>_0 and must stay in step with both the tag checks and
      // the layoutIds entries for the same layout.
      sKeys.put("layout/activity_f_c_main_0", queek.huazhi.magic.R.layout.activity_f_c_main);
      sKeys.put("layout/activity_home_0", queek.huazhi.magic.R.layout.activity_home);
      sKeys.put("layout/activity_ie_img_edit_fc_0", queek.huazhi.magic.R.layout.activity_ie_img_edit_fc);
      sKeys.put("layout/activity_jigsaw_pinct_fc_0", queek.huazhi.magic.R.layout.activity_jigsaw_pinct_fc);
      sKeys.put("layout/activity_jigsaw_puzzle_fc_0", queek.huazhi.magic.R.layout.activity_jigsaw_puzzle_fc);
      sKeys.put("layout/fragment_edit_img_color_tune_fc_0", queek.huazhi.magic.R.layout.fragment_edit_img_color_tune_fc);
      sKeys.put("layout/fragment_edit_img_crop_fc_0", queek.huazhi.magic.R.layout.fragment_edit_img_crop_fc);
      sKeys.put("layout/fragment_edit_img_fliter_fc_0", queek.huazhi.magic.R.layout.fragment_edit_img_fliter_fc);
      sKeys.put("layout/fragment_edit_img_sticker_fc_0", queek.huazhi.magic.R.layout.fragment_edit_img_sticker_fc);
      sKeys.put("layout/fragment_edit_paint_fc_0", queek.huazhi.magic.R.layout.fragment_edit_paint_fc);
      sKeys.put("layout/fragment_image_edit_0", queek.huazhi.magic.R.layout.fragment_image_edit);
      sKeys.put("layout/fragment_mine_0", queek.huazhi.magic.R.layout.fragment_mine);
    }
  }
}
