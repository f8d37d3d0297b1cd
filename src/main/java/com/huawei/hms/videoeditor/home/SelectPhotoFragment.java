/*
 * Shows SelectMediaData.photoList as a three-column grid inside PictureSelectActivity and reports
 * taps back to it. Toggling an item's selection makes the activity refresh every tab and the
 * bottom strip. Tapping an item opens the preview with page type 2 and the item's position. The
 * activity calls refreshPosition to redraw the grid after picks change elsewhere.
 */
package com.huawei.hms.videoeditor.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.picselect.adapter.PictureSelectItemAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnItemClickListener;
import com.valtaza.picselect.utils.GridSpacingItemDecoration;
import com.valtaza.picselect.utils.SelectMediaData;

import queek.huazhi.magic.R;

public class SelectPhotoFragment extends Fragment {

    public View contentView;

    public RecyclerView recyclerView;

    public PictureSelectItemAdapter pictureSelectItemAdapter;

    public GridLayoutManager gridLayoutManager;

    public SelectPhotoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SelectPhotoFragment.
     */
    public static SelectPhotoFragment newInstance() {
        // The arguments bundle is empty; the grid reads its data from the shared photoList
        // instead.
        SelectPhotoFragment fragment = new SelectPhotoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        contentView = inflater.inflate(R.layout.fragment_select_video, container, false);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        // The adapter is given the shared photoList, so it shows whatever initAfterLoadData put
        // there.
        pictureSelectItemAdapter = new PictureSelectItemAdapter(getActivity(), SelectMediaData.photoList);
        // The host must be PictureSelectActivity, since both listeners cast getActivity to it.
        pictureSelectItemAdapter.onSelectClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((PictureSelectActivity) getActivity()).refreshAllPosition();
            }
        };

        pictureSelectItemAdapter.onItemClickListener = new OnItemClickListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity item) {
                ((PictureSelectActivity) getActivity()).goPreview(2, position);
            }
        };
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration uses the same count of three as the grid's spans.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(14f), true));
        recyclerView.setAdapter(pictureSelectItemAdapter);
        return contentView;
    }

    public void refreshPosition() {
        // The adapter is null until onCreateView has run, so a refresh before then does nothing.
        if (pictureSelectItemAdapter != null) {
            pictureSelectItemAdapter.notifyDataSetChanged();
        }
    }
}
