package com.huawei.hms.videoeditor.home;

import android.content.Intent;

import com.valtaza.picselect.config.PhotoConfig;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnResultListener;

import java.util.List;

/**
 * Fluent options over the shared PhotoConfig singleton. listener() ends the chain and opens the
 * picker.
 */
public class PhotoSelectMode {

    public PhotoConfig photoConfig;

    public PhotoSelectorBuilder photoSelectorBuilder;



    public PhotoSelectMode(PhotoConfig.SelectMode mode,
                           PhotoSelectorBuilder builder) {
        // The singleton outlives each selection, so every field is reset first. Otherwise counts,
        // listener or copy flag from the last run carry over. ALL is then replaced by the given
        // mode.
        photoConfig = PhotoConfig.getIns();
        photoConfig.mode = PhotoConfig.SelectMode.ALL;
        photoConfig.maxCount = 9;
        photoConfig.minCount = 1;
        photoConfig.resultListener = null;
        photoConfig.copyToPrivate = false;
        photoConfig.mode = mode;
        this.photoSelectorBuilder = builder;
    }

    public PhotoSelectMode maxCount(int maxCount) {
        photoConfig.maxCount = maxCount;
        return this;
    }

    public PhotoSelectMode minCount(int minCount) {
        photoConfig.minCount = minCount;
        return this;
    }

    public PhotoSelectMode isCopyToPrivate(boolean isCopyToPrivate) {
        photoConfig.copyToPrivate = isCopyToPrivate;
        return this;
    }

    /**
     * Call this last, because the config must be complete before the picker starts.
     */
    public void listener(OnResultListener<List<SelectMediaEntity>> result) {
        photoConfig.resultListener = result;
        Intent intent = new Intent(photoSelectorBuilder.getActivity(), PictureSelectActivity.class);
        photoSelectorBuilder.getActivity().startActivity(intent);
    }
}
