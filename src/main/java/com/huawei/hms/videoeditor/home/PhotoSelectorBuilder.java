/*
 * Entry point of the picker chain: builder() wraps the calling activity, and mode() starts a
 * PhotoSelectMode that keeps this builder so it can reach that activity when it launches the
 * picker.
 */
package com.huawei.hms.videoeditor.home;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.valtaza.picselect.config.PictureSelectConfig;

import java.lang.ref.WeakReference;

public class PhotoSelectorBuilder {


    /**
     * Weak references keep the builder from holding the activity or fragment alive; getActivity()
     * returns null once they are cleared or collected.
     */
    public WeakReference<Activity> mActivity;
    public WeakReference<Fragment> mFragment;


    public PhotoSelectorBuilder() {
    }

    public PhotoSelectorBuilder(Activity activity) {
        this(activity, null);
    }

    public PhotoSelectorBuilder(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }


    public PhotoSelectorBuilder(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(fragment);
    }


    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    /**
     * Each call creates a new PhotoSelectMode, which resets the shared picker config.
     */
    public PhotoSelectMode mode(PictureSelectConfig.SelectMode mode) {
        return new PhotoSelectMode(mode, this);
    }

    /**
     * Clears the shared listener so PictureSelectConfig stops holding the callback.
     */
    public void destroy() {
        PictureSelectConfig.getInstance().resultCallback = null;
        // After these clears, getActivity() returns null.
        mActivity.clear();
        mFragment.clear();
    }


    public Activity getActivity() {
        return mActivity.get();
    }
}
