/*
 * Hosts the image-editing menu: it shows a banner ad, wires seven tool buttons to one click
 * handler, and on each tap opens the photo picker with a count range suited to that tool. The
 * picker's selection comes back through start() as a list of file paths. Each tool's lambda passes
 * either one path to the image editor with an edit type, or the whole list to the puzzle or joint
 * screen. Before each launch the lambda writes a tool-specific title into a static field of the
 * editor activity.
 */
package com.huawei.hms.videoeditor.fragment;

import android.view.View;

import com.huawei.hms.videoeditor.home.PhotoSelectorBuilder;
import com.huawei.hms.videoeditor.home.imageedit.ImgEditActivity;
import com.huawei.hms.videoeditor.home.imageedit.ImgEditEntry;
import com.huawei.hms.videoeditor.home.joint.BasePinChangTuActivity;
import com.huawei.hms.videoeditor.home.puzzle.BasePuzzleActivity;
import com.huawei.hms.videoeditor.home.puzzle.JigsawEntry;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentImageEditBinding;
import com.valtaza.imgedit.EditType;
import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.AdManager;

public class ImageEditFragment extends BaseNoModelFragment<FragmentImageEditBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_image_edit;
    }

    @Override
    public void initView() {
        //显示banner
        AdManager.getIns().showBanner(getActivity(), mDataBinding.rlContainer);
        // All seven buttons use this fragment as their listener, so every tap arrives in
        // onClickCallback, which tells the buttons apart by view id.
        mDataBinding.ivPuzzle.setOnClickListener(this);
        mDataBinding.ivJoint.setOnClickListener(this);
        mDataBinding.ivHue.setOnClickListener(this);
        mDataBinding.ivCut.setOnClickListener(this);
        mDataBinding.ivPaster.setOnClickListener(this);
        mDataBinding.ivGraffiti.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivFilter) {
            // Single-image tools pass 1 and 1, so the picker asks for exactly one photo, and the
            // lambda relies on that when it reads index 0.
            start(1, 1,imgPaths -> {
                // TITLE is static, so it keeps whatever the last tapped tool wrote until another
                // tool overwrites it.
                ImgEditActivity.TITLE = getString(R.string.photo_filter);
                ImgEditEntry.enterImgEdit(mContext, imgPaths.get(0), EditType.FILTER);
            });
        } else if (id == R.id.ivPuzzle) {
            // Multi-image tools take their bounds from the target activity's constants and pass
            // the full path list on unchanged.
            start(BasePuzzleActivity.MIN_IMG_COUNT, BasePuzzleActivity.MAX_IMG_COUNT,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_puzzle);
                JigsawEntry.enterPuzzle(getActivity(), ThemeMode.LIGHT , imgPaths);
            });

        } else if (id == R.id.ivCut) {
            start(1, 1,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_cut);
                ImgEditEntry.enterImgEdit(mContext, imgPaths.get(0), EditType.CROP);
            });
        } else if (id == R.id.ivGraffiti) {
            start(1, 1,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_Paint);
                ImgEditEntry.enterImgEdit(mContext, imgPaths.get(0), EditType.PAINT);
            });
        } else if (id == R.id.ivPaster) {
            start(1, 1,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_paster);
                ImgEditEntry.enterImgEdit(mContext, imgPaths.get(0), EditType.STICKER);
            });

        } else if (id == R.id.ivHue) {
            start(1, 1,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_tune);
                ImgEditEntry.enterImgEdit(mContext, imgPaths.get(0), EditType.COLOR_TUNE);
            });

        } else if (id == R.id.ivJoint) {
            start(BasePinChangTuActivity.MIN_IMG_COUNT, BasePinChangTuActivity.MAX_IMG_COUNT,imgPaths -> {
                ImgEditActivity.TITLE = getString(R.string.photo_joint);
                JigsawEntry.enterPinChangTu(getActivity(), ThemeMode.LIGHT, imgPaths, false);
            });

        }
    }

    /**
     * Each call builds a fresh picker in photo mode, which resets the shared picker settings
     * before min and max are applied. listener() then opens the picker, so nothing can be chained
     * after it. Selected entries become their target paths in the order received, and a null
     * callback simply drops the result.
     */
    private void start(int min,int max, ICallback callback){
        PhotoSelectorBuilder.builder(getActivity())
                .mode(PictureSelectConfig.SelectMode.PHOTO)
                .minCount(min)
                .maxCount(max)
                .listener(list -> {
                    ArrayList<String> imgPaths = new ArrayList<>();
                    for (SelectMediaEntity mediaEntity : list) {
                        imgPaths.add(mediaEntity.getTargetPath());
                    }
                    if(callback != null){
                        callback.onGetPhoto(imgPaths);
                    }
                });
    }

    public interface ICallback {
        void onGetPhoto(ArrayList<String> imgPaths);
    }
}
