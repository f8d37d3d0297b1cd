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
import com.valtaza.picselect.utils.GridSpacingItemDecoration;
import com.valtaza.picselect.utils.SelectMediaData;

import queek.huazhi.magic.R;

/**
 * Three-column grid over the videos (SelectMediaData.videoList), in the picker screen.
 */
public class SelectVideoFragment extends Fragment {
    private PictureSelectItemAdapter pictureSelectItemAdapter;

    public static SelectVideoFragment newInstance() {
        return new SelectVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_select_video, container, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), SelectMediaData.videoList);
        pictureSelectItemAdapter.onSelectClickListener =
                v -> ((PictureSelectActivity) getActivity()).refreshAllPosition();
        pictureSelectItemAdapter.onItemClickListener =
                (position, item) -> ((PictureSelectActivity) getActivity()).goPreview(1, position);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(14f), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);
        return contentView;
    }

    public void refreshPosition() {
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.notifyDataSetChanged();
        }
    }
}
