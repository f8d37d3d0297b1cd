/*
 * Offers a horizontal strip of twelve filters for the editor's main bitmap and shows each choice
 * as a preview before it is committed. Picking a position above 0 runs that filter in the
 * background on a copy of the main bitmap and shows the result. Position 0 returns to the main
 * bitmap. When the activity's apply action reaches applyFilterImage, the preview becomes the main
 * bitmap, which the activity then saves, and backToMain returns the activity to its function list.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentEditImgFliterFcBinding;
import com.valtaza.imgedit.fliter.PhotoProcessing;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;
import com.valtaza.imgedit.widget.SpaceItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ScreenUtils;

public class FilterFragment extends BaseEditFragment<FragmentEditImgFliterFcBinding> {

    public static final String TAG = FilterFragment.class.getName();

    /**
     * Equals the activity's filter mode id, which onShow also writes into the activity's mode so
     * that its apply button is routed to applyFilterImage.
     */
    public static final int INDEX = ImgEditActivity.MODE_FILTER;

    public FilterAdapter mFilterAdapter;

    /**
     * Holds the latest filter preview, kept apart from the main bitmap until it is applied.
     * applyFilterImage hands it to the main bitmap and drops it, so it is never recycled then.
     */
    public Bitmap mFilterBitmap;
    /**
     * Display names read from the filters string array in getFilters; entries 0 to 11 are read, so
     * the array needs at least twelve.
     */
    public String[] mFilters;

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_fliter_fc;
    }

    @Override
    public void initView() {
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mImgEditActivity, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvFilter.addItemDecoration(new SpaceItemDecoration(mImgEditActivity, LinearLayoutManager.HORIZONTAL, ScreenUtils.dp2px(16.0F), Color.parseColor("#ffffff")));
        mFilterAdapter = new FilterAdapter(getFilters());
        mFilterAdapter.setFilterListener(new FilterAdapter.FilterListener() {
            @Override
            public void filter(int pos) {
                // Position 0 shows the untouched main bitmap without running any filter, and drops
                // the preview so that apply keeps the main bitmap.
                if (pos == 0) {
                    mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = null;
                } else {
                    setFilter(pos);
                }
            }
        });
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        // Called here because the activity calls onShow only on an instance it already holds; a
        // newly created fragment reaches this setup through initView instead.
        onShow();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onShow() {
        // Guards a call made before initView has built the adapter.
        if (mFilterAdapter != null) {
            mFilterAdapter.resetPos();
        }
        mImgEditActivity.mode = ImgEditActivity.MODE_FILTER;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Zoom is turned off while a filter is chosen; backToMain turns it back on.
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }


    /**
     * Each entry's id equals its position, so the position passed to the listener is the filter
     * number given to PhotoProcessing; position 0 never reaches it.
     */
    private List<FuncBean> getFilters() {
        List<FuncBean> filters = new ArrayList<>();
        mFilters = getResources().getStringArray(R.array.filters);
        filters.add(new FuncBean(mFilters[0], R.drawable.aafilter, 0));
        filters.add(new FuncBean(mFilters[1], R.drawable.aafilter, 1));
        filters.add(new FuncBean(mFilters[2], R.drawable.aafilter, 2));
        filters.add(new FuncBean(mFilters[3], R.drawable.aafilter, 3));
        filters.add(new FuncBean(mFilters[4], R.drawable.aafilter, 4));
        filters.add(new FuncBean(mFilters[5], R.drawable.aafilter, 5));

        filters.add(new FuncBean(mFilters[6], R.drawable.aafilter, 6));
        filters.add(new FuncBean(mFilters[7], R.drawable.aafilter, 7));
        filters.add(new FuncBean(mFilters[8], R.drawable.aafilter, 8));
        filters.add(new FuncBean(mFilters[9], R.drawable.aafilter, 9));
        filters.add(new FuncBean(mFilters[10], R.drawable.aafilter, 10));
        filters.add(new FuncBean(mFilters[11], R.drawable.aafilter, 11));


        return filters;
    }

    private void setFilter(final int filter) {
        showDialog(getString(R.string.handling));

        // The dialog shown above stays up until accept runs on the result.
        RxUtil.create(new BackgroundTask<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Copies the main bitmap before filtering, so the filter never writes into the
                // bitmap the activity still shows and saves.
                Bitmap mutableBit = mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
                Bitmap bitmap = Bitmap.createBitmap(mutableBit);
                PhotoProcessing.applyFilter(bitmap, filter);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap == null) {
                    return;
                }
                // Frees the previous preview before replacing it, but never the main bitmap.
                if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mImgEditActivity.getMainBit()) {
                    mFilterBitmap.recycle();
                }
                mFilterBitmap = bitmap;
                mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
            }
        });
    }

    /**
     * Commits through changeMainBitmap, which also saves the result; with no preview, or a preview
     * that already is the main bitmap, nothing is committed and only the return to the list
     * happens.
     */
    public void applyFilterImage() {
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
            // Dropped once applied, so that a later apply cannot commit it over the result of
            // another tool.
            mFilterBitmap = null;
        }
        backToMain();
    }

    /**
     * Shared exit for apply and for leaving the tool: restores the main bitmap, clears the filter
     * mode so the apply button no longer reaches this fragment, turns zoom back on and shows the
     * function list.
     */
    @Override
    public void backToMain() {
        // An unapplied preview is freed here. An applied one was handed to the main bitmap.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
            mFilterBitmap = null;
        }

        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = ImgEditActivity.MODE_NONE;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }

}
