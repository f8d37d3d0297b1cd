/*
 * Shows a three-column grid of media with even spacing, by default SelectMediaData.allMediaList,
 * and leaves picks and previews to the host PictureSelectActivity. A changed pick calls the host's
 * refreshAllPosition, and a tapped cell calls goPreview with pageType and the cell's position. A
 * subclass can override mediaList and pageType to reuse the grid for another list, and
 * refreshPosition redraws every cell after picks change elsewhere.
 */
package com.valtaza.picselect.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.huawei.hms.videoeditor.home.PictureSelectActivity;
import com.valtaza.picselect.adapter.PictureSelectItemAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.GridSpacingItemDecoration;
import com.valtaza.picselect.utils.SelectMediaData;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * Three-column grid over all the loaded media (SelectMediaData.allMediaList), in the picker screen.
 */
public class SelectAllFragment extends Fragment {
    private PictureSelectItemAdapter pictureSelectItemAdapter;

    public static SelectAllFragment newInstance() {
        return new SelectAllFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_video, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // The list itself is handed over, not a copy, so the grid shows later changes once it is
        // notified.
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), mediaList());
        pictureSelectItemAdapter.onSelectClickListener =
                v -> ((PictureSelectActivity) getActivity()).refreshAllPosition();
        pictureSelectItemAdapter.onItemClickListener =
                (position, item) -> ((PictureSelectActivity) getActivity()).goPreview(pageType(), position);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(14f), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);
        return contentView;
    }

    protected List<SelectMediaEntity> mediaList() {
        return SelectMediaData.allMediaList;
    }

    /** The page type goPreview takes: 0 for all media. */
    protected int pageType() {
        return 0;
    }

    /**
     * Does nothing until onCreateView has built the adapter; the full redraw updates every pick
     * number, because one unpick shifts the numbers of all later picks.
     */
    public void refreshPosition() {
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.notifyDataSetChanged();
        }
    }
}
