/*
 * Sticker page of the image editor: it lets the user place image stickers from app assets over the
 * photo and then bake them into it. initView takes the activity's shared sticker overlay, wires
 * six tab labels and fills a horizontal list from an asset folder, and tapping an item decodes
 * that asset and adds it to the overlay. onShow and backToMain set the activity mode and show or
 * hide the overlay. applyStickers draws every sticker into a copy of the main bitmap in a
 * background task, then swaps the copy in, empties the overlay and returns to the main menu.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgStickerFcBinding;
import com.valtaza.imgedit.adapter.StickerAdapter;
import com.valtaza.imgedit.utils.Matrix3;
import com.valtaza.imgedit.view.StickerItem;
import com.valtaza.imgedit.view.StickerView;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import queek.huazhi.magic.R;

import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.RxUtil;

/**
 * This is the sticker function page.
 */
public class StickerFragment extends BaseEditFragment<FragmentEditImgStickerFcBinding> implements View.OnClickListener {

    /**
     * The activity's mode is set to this value while the page is shown.
     */
    public static final int INDEX = ImgEditActivity.MODE_STICKERS;
    public static final String TAG = StickerFragment.class.getName();
    public StickerView mStickerView;
    public StickerAdapter mStickerAdapter;
    /**
     * Indexes match the tab numbers passed to switchTab; since mCurTab starts at 0, a first tap on
     * tab 1 returns early.
     */
    public TextView[] mMenus;
    public int mCurTab = 0;
    public static final String STICKER_FOLDER1 = "stickers/type1";

    /**
     * Returns null when the asset cannot be opened, and also when BitmapFactory cannot decode the
     * stream.
     */
    private Bitmap getImageFromAssetsFile(String path) {
        AssetManager assets = getResources().getAssets();
        Bitmap bitmap = null;
        try {
            InputStream stream = assets.open(path);
            bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static StickerFragment newInstance() {
        return new StickerFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mStickerView = this.mImgEditActivity.mStickerView;
        mMenus = new TextView[]{
                mDataBinding.tvTab1, mDataBinding.tvTab2, mDataBinding.tvTab3,
                mDataBinding.tvTab4, mDataBinding.tvTab5, mDataBinding.tvTab6
        };
        mDataBinding.tvTab1.setOnClickListener(this);
        mDataBinding.tvTab2.setOnClickListener(this);
        mDataBinding.tvTab3.setOnClickListener(this);
        mDataBinding.tvTab4.setOnClickListener(this);
        mDataBinding.tvTab5.setOnClickListener(this);
        mDataBinding.tvTab6.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvSticker.setLayoutManager(linearLayoutManager);
        mStickerAdapter = new StickerAdapter(getContext());
        mStickerAdapter.listener = new StickerAdapter.OnStickerClickListener() {
            @Override
            public void onItemClick(String path) {
                mStickerView.addBitmap(getImageFromAssetsFile(path));
            }
        };
        mStickerAdapter.loadStickers(STICKER_FOLDER1);
        mDataBinding.rvSticker.setAdapter(mStickerAdapter);
        // Called here so the sticker overlay is visible and mode is INDEX once the page is built.
        onShow();
    }

    @Override
    public void onClick(View view) {
        if (view == mDataBinding.tvTab1) {
            switchTab(0);
        } else if (view == mDataBinding.tvTab2) {
            switchTab(1);
        } else if (view == mDataBinding.tvTab3) {
            switchTab(2);
        } else if (view == mDataBinding.tvTab4) {
            switchTab(3);
        } else if (view == mDataBinding.tvTab5) {
            switchTab(4);
        } else if (view == mDataBinding.tvTab6) {
            switchTab(5);
        }
    }

    /**
     * Re-tapping the current tab returns early, so the list is not reloaded.
     */
    private void switchTab(int tab) {
        if (mCurTab == tab) {
            return;
        }
        mCurTab = tab;
        // Exactly one label gets the red text and the red circle drawn below it; every other label
        // is reset to the plain colour with no drawable.
        for (int i = 0; i < mMenus.length; i++) {
            if (mCurTab == i) {
                mMenus[i].setTextColor(getResources().getColor(R.color.txt_color_red));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.red_circle));
            } else {
                mMenus[i].setTextColor(getResources().getColor(R.color.txt_color));
                mMenus[i].setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        // Only tab 0 has a sticker folder here, so the other tabs change only the highlight and
        // leave the list as it was.
        if (tab == 0) {
            mStickerAdapter.loadStickers(STICKER_FOLDER1);
        }
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = INDEX;
        mStickerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void backToMain() {
        // Undoes onShow before the activity shows its function menu again.
        mImgEditActivity.mode = ImgEditActivity.MODE_NONE;
        mStickerView.setVisibility(View.GONE);
        this.mImgEditActivity.showFunc();
    }

    public void applyStickers() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new BackgroundTask<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> observableEmitter) {
                Matrix bitmapRectMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // Canvas needs a mutable bitmap, so the ARGB_8888 copy is drawn on, and the
                // activity's main bitmap stays unchanged until accept swaps it.
                Bitmap copy = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(copy);
                // The 3x3 values are read out so Matrix3 can invert them, then loaded back into an
                // android Matrix.
                float[] matrixValue = new float[9];
                bitmapRectMatrix.getValues(matrixValue);
                // Maps sticker positions from view coordinates onto the bitmap
                Matrix3 matrixHelper = new Matrix3(matrixValue).inverseMatrix();
                Matrix mStickerMatrix = new Matrix();
                mStickerMatrix.setValues(matrixHelper.getValues());
                LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
                // LinkedHashMap iterates in insertion order, so stickers added later are drawn on
                // top of earlier ones.
                for (Integer num : bank.keySet()) {
                    StickerItem stickerBean = bank.get(num);
                    // The inverse is appended after the sticker's own view transform, so its view
                    // position is mapped onto bitmap pixels. For example, if the image is shown at
                    // scale 2 with no offset, a sticker at view point (200, 100) lands at bitmap
                    // point (100, 50). This changes the sticker's matrix in place, and that is
                    // only harmless because the bank is cleared afterwards.
                    stickerBean.matrix.postConcat(mStickerMatrix);
                    canvas.drawBitmap(stickerBean.bitmap, stickerBean.matrix, null);
                }
                observableEmitter.onNext(copy);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null result leaves the main bitmap unchanged, but the overlay is still cleared
                // below.
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                StickerView view = mStickerView;
                // Clears the overlay's stickers now that they are part of the bitmap, so they are
                // not drawn twice; invalidate redraws the emptied view.
                view.bank.clear();
                view.invalidate();
                backToMain();
            }
        });
    }

    /**
     * Supplies the layout resource this page inflates.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_sticker_fc;
    }
}
