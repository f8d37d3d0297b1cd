package com.valtaza.picselect.fragment;

import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.SelectMediaData;

import java.util.List;

/**
 * Three-column grid over the videos (SelectMediaData.videoList), in the picker screen.
 */
public class SelectVideoFragment extends SelectAllFragment {

    public static SelectVideoFragment newInstance() {
        return new SelectVideoFragment();
    }

    @Override
    protected List<SelectMediaEntity> mediaList() {
        return SelectMediaData.videoList;
    }

    /** The page type goPreview takes: 1 for videos. */
    @Override
    protected int pageType() {
        return 1;
    }
}
