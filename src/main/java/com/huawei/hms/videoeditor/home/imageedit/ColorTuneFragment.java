/*
 * Previews brightness, saturation and contrast changes on the activity's main bitmap. Three seek
 * bars, one visible at a time through the radio group, map their progress into each
 * ColorTuneRange. Every change rebuilds the preview from the unmodified main bitmap, so
 * adjustments never stack. onShow resets the values and bars to neutral, applyColorTune commits
 * the preview through changeMainBitmap, and backToMain shows the main bitmap again and recycles
 * any uncommitted preview.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgColorTuneFcBinding;
import com.valtaza.imgedit.model.ColorTuneRange;
import com.valtaza.imgedit.utils.BitmapUtils;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import queek.huazhi.magic.R;

/**
 * Image Tune Color.
 */
public class ColorTuneFragment extends BaseEditFragment<FragmentEditImgColorTuneFcBinding> {
    public static final String TAG = ColorTuneFragment.class.getName();
    public static final int INDEX = ImgEditActivity.MODE_COLOR_TUNE;

    /**
     * Neutral defaults are 1 for the brightness and saturation factors and 0 for contrast; onShow
     * restores these same values.
     */
    public float mBrightness = 1f;
    public float mSaturation = 1f;
    public float mContrast = 0f;

    /**
     * Latest preview bitmap, or null when nothing has been rendered since onShow; it is recycled
     * when replaced or discarded unless it is the activity's main bitmap.
     */
    public Bitmap mRetBitmap;

    /**
     * Relationship operation to determine the progress from the real value.
     */
    private int calSeekBarProgress(SeekBar seekBar, float progress, ColorTuneRange colorTuneRange) {
        Log.e(TAG, "calSeekBarRealValue2: " + seekBar.getMin());
        // Maps a value linearly into the bar's progress scale. For example, with a range starting
        // at 0 of width 2 on a bar from 0 to 200, value 1 gives share 0.5 and progress 100; the
        // int cast truncates toward zero.
        float share = (progress - colorTuneRange.getMin()) / colorTuneRange.getRange();
        float barMin = seekBar.getMin();
        float barSpan = seekBar.getMax() - seekBar.getMin();
        return (int) (barSpan * share + barMin);
    }

    /**
     * Relationship operation to determine the real value from the progress.
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        Log.e(TAG, "calSeekBarRealValue: " + seekBar.getMin());
        // Inverse of calSeekBarProgress: the progress's share of the bar span is scaled onto the
        // range, so with the same numbers progress 100 maps back to 1.
        float barSpan = (seekBar.getMax() - seekBar.getMin()) * 1f;
        float share = (progress - seekBar.getMin()) * 1f / barSpan;
        float offset = colorTuneRange.getRange() * share;
        return colorTuneRange.getMin() + offset;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_color_tune_fc;
    }

    @Override
    public void initView() {
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        mDataBinding.rgColorTune.setOnCheckedChangeListener((group, checkedId) -> {
            mDataBinding.sbBrightness.setVisibility(View.GONE);
            mDataBinding.sbSaturation.setVisibility(View.GONE);
            mDataBinding.sbContrast.setVisibility(View.GONE);

            if (checkedId == mDataBinding.rbBrightness.getId()) {
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbSaturation.getId()) {
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
            } else if (checkedId == mDataBinding.rbContrast.getId()) {
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
            }
        });
        mDataBinding.rbBrightness.setChecked(true);
        onShow();
    }

    @Override
    public void initData() {
    }

    public static ColorTuneFragment newInstance() {
        return new ColorTuneFragment();
    }

    public SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any bar other than brightness or saturation is treated as contrast. The setProgress
            // calls in onShow also reach here when they change a bar's value, which re-renders the
            // preview.
            if (seekBar == mDataBinding.sbBrightness) {
                mBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            } else if (seekBar == mDataBinding.sbSaturation) {
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            } else {
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private void updateImageViewBitmap() {
        // Keeps the previous preview so it is recycled only after the new one is displayed.
        Bitmap bitToRecycle = mRetBitmap;

        mRetBitmap = BitmapUtils.colorTune(mImgEditActivity.getMainBit(),
                mBrightness, mSaturation, mContrast);

        // If colorTune returns null, the view keeps showing the old preview, which is then neither
        // recycled nor referenced by mRetBitmap.
        if (mRetBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            // The main bitmap is never recycled here, since the activity still shows it and edits
            // from it.
            if (bitToRecycle != null && !bitToRecycle.isRecycled()
                    && bitToRecycle != mImgEditActivity.getMainBit()) {
                bitToRecycle.recycle();
            }
        }
    }

    public void applyColorTune() {
        // With no preview rendered there is nothing to commit, so the panel just closes.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // backToMain then recycles mRetBitmap only if it is not the activity's current main
        // bitmap.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();

        if (mRetBitmap != null) {
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;

        // Only drops the reference; a previous preview is not recycled here.
        mRetBitmap = null;

        mBrightness = 1f;
        mSaturation = 1f;
        mContrast = 0f;

        // Moves each bar to its neutral value; a bar that is already there triggers no listener
        // callback.
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, 1f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, 1f, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, 0f, ColorTuneRange.CONTRAST));
    }
}
