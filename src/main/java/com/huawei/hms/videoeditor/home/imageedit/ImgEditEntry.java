package com.huawei.hms.videoeditor.home.imageedit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgedit.EditType;

import stark.common.basic.constant.ThemeMode;

/**
 * 图片编辑功能的入口
 */
public class ImgEditEntry {

  /**
   * Set by enterImgEditWithCallback. ImgEditActivity consumes it on the first save and clears it
   * on destroy. Being static, only one callback exists at a time, so a newer call replaces an
   * older one.
   */
  public static Callback sCallback;

  /**
   * @param context 触发进图片编辑的上下文
   * @param imgPath 需要编辑的媒体
   */
  public static void enterImgEdit(Context context, String imgPath) {
    enterImgEdit(context, imgPath, EditType.MAIN);
  }

  /**
   * @param activity 触发进图片编辑的上下文
   * @param imgPath  需要编辑的媒体
   * @param reqCode  requestCode
   */
  public static void enterImgEditForRet(Activity activity, String imgPath, Integer reqCode) {
    enterImgEditForRet(activity, imgPath, ThemeMode.LIGHT, EditType.MAIN, reqCode);
  }

  /**
   * @param context  触发进图片编辑的上下文
   * @param imgPath  需要编辑的媒体
   * @param callback 编辑结果的回调
   */
  public static void enterImgEditWithCallback(Context context, String imgPath, Callback callback) {
    enterImgEditWithCallback(context, imgPath, ThemeMode.LIGHT, EditType.MAIN, callback);
  }

  /**
   * @param context 触发进图片编辑的上下文
   * @param imgPath 图片路径
   * @param type    EditType
   */
  public static void enterImgEdit(Context context, String imgPath, EditType type) {
    ImgEditActivity.start(context, imgPath, ThemeMode.LIGHT, type);
  }

  /**
   * @param activity  Activity
   * @param imgPath   图片路径
   * @param themeMode ThemeMode
   * @param type      EditType
   * @param reqCode   requestCode
   */
  public static void enterImgEditForRet(Activity activity, String imgPath, ThemeMode themeMode, EditType type, Integer reqCode) {
    ImgEditActivity.start(activity, imgPath, themeMode, type, reqCode);
  }

  /**
   * @param context   Context
   * @param imgPath   图片路径
   * @param themeMode ThemeMode
   * @param type      EditType
   * @param callback  Callback
   */
  public static void enterImgEditWithCallback(Context context, String imgPath, ThemeMode themeMode, EditType type, Callback callback) {
    // Assigned right after start. startActivity returns before the activity is created, so the
    // callback is in place before any save can run. No request code is passed, so this path gives
    // no activity result.
    ImgEditActivity.start(context, imgPath, themeMode, type);
    sCallback = callback;
  }

  public interface Callback {
    void onResult(Bitmap retBitmap);
  }
}
