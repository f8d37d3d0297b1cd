/*
 * Lets the user crop the main bitmap with the activity's crop overlay. onShow shows the overlay,
 * fits the image, disables scaling and, once the view is laid out, sets the crop rect to the image
 * bounds. Picking a ratio in the list reshapes the crop rect. applyCropImage maps the on-screen
 * crop rect back into bitmap pixels on a background task and installs the cropped bitmap as the
 * main one. backToMain then hides the overlay and re-enables scaling.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgCropFcBinding;
import com.valtaza.imgedit.adapter.CropAdapter;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.utils.Matrix3;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.ColorDividerDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.RxUtil;

public class CropFragment extends BaseEditFragment<FragmentEditImgCropFcBinding> {
    public static final String TAG = CropFragment.class.getName();
    public static final int INDEX = ImgEditActivity.MODE_CROP;
    /**
     * The activity's own crop overlay view, cached in initView.
     */
    public CropImageView mCropView;

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_crop_fc;
    }

    @Override
    public void initView() {
        this.mCropView = this.mImgEditActivity.mCropView;
        // false keeps normal item order.
        this.mDataBinding.rvRatio.setLayoutManager(new LinearLayoutManager(this.mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        // Spaces the ratio items 16 dp apart.
        this.mDataBinding.rvRatio.addItemDecoration(new ColorDividerDecoration(this.mImgEditActivity, LinearLayoutManager.HORIZONTAL, stark.common.basic.utils.ScreenUtils.dp2px(16.0F), Color.parseColor("#F9FEEA")));
        this.cropAdapter = new CropAdapter(dataList);
        this.cropAdapter.cropListener = new CropAdapter.CropListener() {
            @Override
            public void crop(float ratio) {
                // Fits a rect of the chosen ratio within the image's current on-screen bounds.
                CropFragment.this.mCropView.setRatioCropRect(CropFragment.this.mImgEditActivity.mImgView.getBitmapRect(), ratio);
            }
        };
        this.mDataBinding.rvRatio.setAdapter(this.cropAdapter);
        this.onShow();
    }

    public void applyCropImage() {
        this.showDialog(this.getString(R.string.handling));
        RxUtil.create(new BackgroundTask<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rect is in view coordinates. Mapping it through the inverse of the
                // image view matrix converts it into bitmap pixel coordinates, undoing the
                // fit-to-screen scale and offset.
                android.graphics.RectF rect = CropFragment.this.mCropView.getCropRect();
                Matrix imgMatrix = CropFragment.this.mImgEditActivity.mImgView.getImageViewMatrix();
                float[] value = new float[9];
                imgMatrix.getValues(value);
                Matrix3 imgMatrix3 = new Matrix3(value);
                Matrix inverse = new Matrix();
                inverse.setValues(imgMatrix3.inverseMatrix().getValues());
                inverse.mapRect(rect);
                // Float edges are truncated to ints, and Bitmap.createBitmap throws if the rect
                // extends beyond the main bitmap.
                emitter.onNext(Bitmap.createBitmap(CropFragment.this.mImgEditActivity.getMainBit(), (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height()));
            }

            @Override
            public void accept(Bitmap cropped) {
                CropFragment.this.dismissDialog();
                // A null result leaves the main bitmap unchanged and the panel open.
                if (cropped == null) {
                    return;
                }
                CropFragment.this.mImgEditActivity.changeMainBitmap(cropped, true);
                // Resets the overlay to the new image bounds before leaving.
                CropFragment.this.mImgEditActivity.mCropView.setCropRect(CropFragment.this.mImgEditActivity.mImgView.getBitmapRect());
                CropFragment.this.backToMain();
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = ImgEditActivity.MODE_NONE;
        mCropView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        // Passes -1, the same ratio as the first list entry, which onShow preselects.
        mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), -1f);
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
    }

    public CropAdapter cropAdapter;
    public static List<RatioItem> dataList;

    public static CropFragment newInstance() {
        return new CropFragment();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;

        // cropAdapter is null until initView runs, so a call before that skips the list reset.
        if (this.cropAdapter != null) {
            this.cropAdapter.selectedPos = 0;
            this.cropAdapter.notifyDataSetChanged();
        }

        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);

        // Posted to the view so the bitmap rect is read after the new bitmap and display type have
        // been applied.
        mImgEditActivity.mImgView.post(new Runnable() {
            @Override
            public void run() {
                RectF r = mImgEditActivity.mImgView.getBitmapRect();
                mImgEditActivity.mCropView.setCropRect(r);
            }
        });
    }

    static {
        // Static ratio list shared by all instances. Each ratio is the first number of its label
        // divided by the second, so 3:4 gives 0.75; the first entry uses -1.
        dataList = new ArrayList<>();
        dataList.add(new RatioItem("无", -1f, R.drawable.crop_source));
        dataList.add(new RatioItem("1:1", 1f, R.drawable.crop_1v1));
        dataList.add(new RatioItem("1:2", 0.5f, R.drawable.crop_1v2));
        dataList.add(new RatioItem("1:3", 0.33333334f, R.drawable.crop_1v3));
        dataList.add(new RatioItem("2:3", 0.6666667f, R.drawable.crop_2v3));
        dataList.add(new RatioItem("3:4", 0.75f, R.drawable.crop_3v4));
        dataList.add(new RatioItem("2:1", 2f, R.drawable.crop_2v1));
        dataList.add(new RatioItem("3:1", 3f, R.drawable.crop_3v1));
        dataList.add(new RatioItem("3:2", 1.5f, R.drawable.crop_3v2));
        dataList.add(new RatioItem("4:3", 1.3333334f, R.drawable.crop_4v3));
    }
}
