package com.huawei.hms.videoeditor.home.imageedit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SeekBar;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditPaintFcBinding;
import com.valtaza.imgedit.utils.Matrix3;
import com.valtaza.imgedit.view.CustomPaintView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import queek.huazhi.magic.R;

import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.RxUtil;

/**
 * Graffiti panel: a colour row and a stroke width bar for the strokes drawn on the paint view
 * over the image. Apply draws the strokes into the main bitmap.
 */
public class PaintFragment extends BaseEditFragment<FragmentEditPaintFcBinding> {
    public static final int INDEX = ImgEditActivity.MODE_PAINT;
    public CustomPaintView mPaintView;

    public static PaintFragment newInstance() {
        return new PaintFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_paint_fc;
    }

    @Override
    public void initView() {
        mPaintView = mImgEditActivity.mPaintView;
        // Each child of the colour row is a swatch whose background is its colour.
        for (int i = 0; i < mDataBinding.llPaintColor.getChildCount(); i++) {
            mDataBinding.llPaintColor.getChildAt(i).setOnClickListener(v -> {
                mPaintView.setColor(((ColorDrawable) v.getBackground()).getColor());
            });
        }
        mDataBinding.sbPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPaintView.setWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        onShow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        mPaintView.setVisibility(View.VISIBLE);
        // Zoom is off while drawing, so the strokes land where the finger is; backToMain turns it
        // back on.
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }

    /**
     * Draws the strokes onto a copy of the main bitmap through the inverse of the image view's
     * matrix, the way StickerFragment.applyStickers draws stickers, then clears the paint view.
     */
    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new BackgroundTask<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix imgMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                Bitmap copy = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(copy);
                float[] matrixValue = new float[9];
                imgMatrix.getValues(matrixValue);
                Matrix inverse = new Matrix();
                inverse.setValues(new Matrix3(matrixValue).inverseMatrix().getValues());
                Bitmap paintBit = mPaintView.getPaintBit();
                if (paintBit != null) {
                    canvas.drawBitmap(paintBit, inverse, null);
                }
                emitter.onNext(copy);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                mPaintView.reset();
                backToMain();
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = ImgEditActivity.MODE_NONE;
        mPaintView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }
}
