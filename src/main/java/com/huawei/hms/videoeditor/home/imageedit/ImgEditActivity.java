/*
 * Hosts the image editor: it decodes the image named in the launch intent into one main bitmap,
 * shows it in a zoomable view and lets the user open one tool at a time from a horizontal function
 * list. A tool fragment, as FilterFragment does, reads the main bitmap through getMainBit, writes
 * its id into mode, and on apply hands its result to changeMainBitmap. That call replaces the main
 * bitmap and saves it, either to the callback registered through ImgEditEntry or, when none is
 * set, to the public gallery, with the saved Uri returned as the activity result.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.bar.initializer.LightBarInitializer;
import com.hjq.bar.initializer.NightBarInitializer;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityIeImgEditFcBinding;
import com.valtaza.imgedit.EditType;
import com.valtaza.imgedit.adapter.FuncAdapter;
import com.valtaza.imgedit.model.FuncBean;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.constant.ThemeMode;
import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaFileUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ScreenUtils;
import stark.common.basic.utils.StatusBarUtils;

public class ImgEditActivity extends BaseNoModelActivity<ActivityIeImgEditFcBinding> {

    /**
     * Title text of the bar built in initViewByMode; it is static and not final, so a change
     * carries over to later openings of the editor.
     */
    public static String TITLE = "图片编辑";

    /**
     * Mode ids; the same numbers serve as the function ids in getFuncData, and getFuncByType
     * matches them against EditType ordinals, so the enum order must line up with these values.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_STICKERS = 1;
    public static final int MODE_FILTER = 2;
    public static final int MODE_CROP = 3;
    public static final int MODE_ROTATE = 4;
    public static final int MODE_TEXT = 5;
    public static final int MODE_PAINT = 6;
    public static final int MODE_BEAUTY = 7;
    public static final int MODE_COLOR_TUNE = 8;
    public static final int MODE_MOSAIC = 9;

    public String mImgPath;

    /**
     * The active tool, set by a tool fragment such as FilterFragment and put back to MODE_NONE
     * when it returns to the list; clickApply routes on it.
     */
    public int mode = MODE_NONE;
    public ImageViewTouch mImgView;
    public CropImageView mCropView;
    public RotateImageView mRotateView;
    public TextStickerView mTextStickerView;
    public StickerView mStickerView;
    public CustomPaintView mPaintView;
    public MosaicPaintView mMosaicPaintView;
    public ThemeMode mThemeMode = ThemeMode.NIGHT;

    /**
     * The main bitmap: the decoded image at first, then each applied result; changeMainBitmap
     * replaces it and doSave writes it out.
     */
    public Bitmap mRetBitmap;

    public List<FuncBean> mFuncItems;

    public StickerFragment mStickerFragment;
    public FilterFragment mFilterListFragment;
    public CropFragment mCropFragment;
    public PaintFragment mPaintFragment;
    public ColorTuneFragment mColorTuneFragment;

    public EditType mEditType = EditType.MAIN;


    public static void start(Context context, String path, ThemeMode themeMode, EditType type) {
        start(context, path, themeMode, type, null);
    }

    /**
     * Null theme and type fall back to LIGHT and MAIN here, so the defaults in initMyData apply
     * only when an intent lacks the extras. A request code needs an Activity context; any other
     * context with one throws IllegalArgumentException.
     */
    public static void start(Context context, String path, ThemeMode themeMode, EditType type, @Nullable Integer reqCode) {
        Intent intent = new Intent(context, ImgEditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("theme_mode", (themeMode == null) ? ThemeMode.LIGHT : themeMode);
        intent.putExtra("type", (type == null) ? EditType.MAIN : type);
        // A start from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (reqCode != null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, reqCode);
            } else {
                throw new IllegalArgumentException("ImgEditActivity:start: the context param must be an instance of activity.");
            }
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_ie_img_edit_fc;
    }

    @Override
    public void initView() {
        // Must run first: it fills mThemeMode, which initViewByMode reads just below, and
        // mImgPath, which the background decode uses.
        initMyData();

        mImgView = mDataBinding.imageViewTouch;
        mStickerView = mDataBinding.stickerView;
        mCropView = mDataBinding.cropImgView;
        mRotateView = mDataBinding.rotateImgView;
        mTextStickerView = mDataBinding.txtStickerView;
        mPaintView = mDataBinding.customPaintView;
        mMosaicPaintView = mDataBinding.mosaicPaintView;

        initViewByMode(mThemeMode);

        showDialog(getString(R.string.loading));
        RxUtil.create(new BackgroundTask<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the screen size is passed as the maximum width and height for decoding,
                // e.g. a 1080 by 2340 screen gives a bound of 540 by 1170, which limits the memory
                // of the main bitmap.
                int width = ScreenUtils.getScreenWidth(ImgEditActivity.this) / 2;
                int height = ScreenUtils.getScreenHeight(ImgEditActivity.this) / 2;
                emitter.onNext(ImageUtils.getBitmap(mImgPath, width, height));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A missing or undecodable image leaves nothing to edit: the user is told and the
                // editor closes.
                if (bitmap == null) {
                    ToastUtils.showShort(R.string.load_failure);
                    finish();
                    return;
                }
                mRetBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(mRetBitmap);
                mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

                // The tool for the requested EditType opens only after the main bitmap exists,
                // since tool fragments read it when shown; an EditType that matches no listed
                // function opens no tool.
                showFragmentByFunc(getFuncByType(mEditType));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvFunc.setLayoutManager(layoutManager);
        // Tapping a function opens its tool through the same path as the launch type.
        FuncAdapter adapter = new FuncAdapter(getFuncData());
        adapter.listener = new FuncAdapter.OnFuncClickListener() {
            @Override
            public void func(FuncBean bean) {
                showFragmentByFunc(bean);
            }
        };
        mDataBinding.rvFunc.setAdapter(adapter);

        // sub view
        mDataBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickApply();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the callback so that it is not kept, or called, after the editor closes.
        ImgEditEntry.sCallback = null;
    }

    /**
     * Reads the launch extras; a missing type becomes MAIN and a missing theme becomes NIGHT, and
     * then the status bar flag follows the theme.
     */
    private void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            mImgPath = intent.getStringExtra("path");
            mEditType = (EditType) intent.getSerializableExtra("type");
            if (mEditType == null) {
                mEditType = EditType.MAIN;
            }
            mThemeMode = (ThemeMode) intent.getSerializableExtra("theme_mode");
            if (mThemeMode == null) {
                mThemeMode = ThemeMode.NIGHT;
            }
        }

        if (mThemeMode == ThemeMode.LIGHT) {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

    }

    private void initViewByMode(ThemeMode themeMode) {
        if (themeMode == ThemeMode.LIGHT) {
            // Background and title bar initializer follow the theme; the initializer is set as the
            // default before the bar is created below.
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            TitleBar.setDefaultInitializer(new LightBarInitializer());
        } else {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
            TitleBar.setDefaultInitializer(new NightBarInitializer());
        }
        TitleBar tb = new TitleBar(this, null, 0);
        tb.getTitleView().setText(TITLE);
        tb.setLeftIcon(R.drawable.aafanhui);
        tb.setRightIcon(R.drawable.aabaocun);
        tb.setLineVisible(false);
        tb.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                clickApply();
            }
        });
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDataBinding.flTbContainer.addView(tb, lp);
    }

    /**
     * Sends the apply action to the tool named by mode; in MODE_NONE, or in modes with no case
     * here such as MODE_MOSAIC, it does nothing.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_STICKERS:
                mStickerFragment.applyStickers();
                break;
            case MODE_FILTER:
                mFilterListFragment.applyFilterImage();
                break;
            case MODE_CROP:
                mCropFragment.applyCropImage();
                break;
            case MODE_PAINT:
                mPaintFragment.applyPaintImage();
                break;
            case MODE_COLOR_TUNE:
                mColorTuneFragment.applyColorTune();
                break;
            default:
                break;
        }
    }


    /**
     * A null bitmap is ignored. The view is reset only when the bitmap is a new object, but save
     * runs in both cases, so applying with an unchanged bitmap still saves it.
     */
    public void changeMainBitmap(Bitmap newBit, boolean change) {
        if (newBit == null) {
            return;
        }
        if (mRetBitmap != newBit) {
            mRetBitmap = newBit;
            mImgView.setImageBitmap(mRetBitmap);
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
        save();
    }

    public Bitmap getMainBit() {
        return mRetBitmap;
    }

    /**
     * Built once and cached, so getFuncByType and the function strip's adapter see the same list.
     */
    private List<FuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();

        mFuncItems.add(new FuncBean(MODE_BEAUTY, "美颜", R.drawable.meiyan));
        mFuncItems.add(new FuncBean(MODE_TEXT, "文字", R.drawable.wenzi));
        mFuncItems.add(new FuncBean(MODE_ROTATE, "旋转", R.drawable.xuanzhuan));
        mFuncItems.add(new FuncBean(MODE_CROP, "裁剪", R.drawable.caijian));
        mFuncItems.add(new FuncBean(MODE_FILTER, "滤镜", R.drawable.lvjing));
        mFuncItems.add(new FuncBean(MODE_STICKERS, "贴图", R.drawable.tiezhi));
        mFuncItems.add(new FuncBean(MODE_PAINT, "涂鸦", R.drawable.tuya));
        mFuncItems.add(new FuncBean(MODE_COLOR_TUNE, "色调", R.drawable.colortune));
        mFuncItems.add(new FuncBean(MODE_MOSAIC, "马赛克", R.drawable.mosaic));

        return mFuncItems;
    }

    /**
     * Returns the entry whose function id equals the ordinal of editType, or null when none does,
     * for example for ordinal 0, since MODE_NONE is not listed.
     */
    private FuncBean getFuncByType(EditType editType) {
        for (FuncBean bean : getFuncData()) {
            if (bean.getFunc() == editType.ordinal()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The edit bar is shown for every non-null entry, but only the sticker, filter, crop, paint
     * and color tune ids open a fragment; for the others the container is left as it was.
     */
    private void showFragmentByFunc(FuncBean bean) {
        if (bean == null) {
            return;
        }

        showEdit(bean.getName());
        int func = bean.getFunc();
        if (func == MODE_STICKERS) {
            //贴图
            showStickerFragment();
        } else if (func == MODE_FILTER) {
            //滤镜
            showFilterListFragment();
        } else if (func == MODE_CROP) {
            //裁剪
            showCropFragment();
        } else if (func == MODE_PAINT) {
            //涂鸦
            showPaintFragment();
        } else if (func == MODE_COLOR_TUNE) {
            //调色
            showColorTuneFragment();
        }
    }

    /**
     * With a callback registered through ImgEditEntry, the main bitmap goes to it once and the
     * callback is cleared, so later applies in the same session take the gallery path. Without
     * one, the bitmap is written in the background, a toast reports the outcome, and on success
     * the gallery Uri is set as the result under ret_uri.
     */
    private void save() {
        if (ImgEditEntry.sCallback == null) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new BackgroundTask<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) {
                    Uri uri = doSave();
                    emitter.onNext(uri);
                }

                @Override
                public void accept(Uri uri) {
                    ImgEditActivity.this.dismissDialog();
                    ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.putExtra("ret_uri", uri);
                        setResult(Activity.RESULT_OK, intent);
                    }
                }
            });
        } else {
            ImgEditEntry.sCallback.onResult(mRetBitmap);
            ImgEditEntry.sCallback = null;
        }
    }

    /**
     * Takes the main bitmap once into a local, writes it as a JPEG at quality 90 to a generated
     * path, copies that file into public media and deletes the temporary file. Returns null when
     * compression fails or the file cannot be opened.
     */
    @WorkerThread
    private Uri doSave() {
        Bitmap bitmap = mRetBitmap;
        Uri uri = null;
        try {
            String saveImgPath = FileUtil.generateImgFilePath();
            FileOutputStream out = new FileOutputStream(saveImgPath);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                uri = MediaFileUtils.copyToPublicMedia(ImgEditActivity.this, saveImgPath);
            }
            CloseUtils.closeIOQuietly(out);
            FileUtils.delete(saveImgPath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Replaces whatever tool is in the container, so one tool fragment is attached at a time.
     */
    private void showFragment(BaseEditFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fl_fragment_container, fragment);
        transaction.commit();
    }

    /**
     * Called by a tool's backToMain to swap the edit bar for the function list.
     */
    public void showFunc() {
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
        mDataBinding.llEdit.setVisibility(View.GONE);
    }

    /**
     * The reverse of showFunc; the redo and undo controls are hidden for every tool opened here.
     */
    private void showEdit(final String title) {
        mDataBinding.tvTitle.setText(title);
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
        mDataBinding.containerRedoUndo.setVisibility(View.GONE);
    }

    /**
     * A new fragment runs its own setup when attached; a held one first gets onShow, which in
     * FilterFragment resets the selection and the shown bitmap, before it is attached again.
     */
    private void showStickerFragment() {
        if (mStickerFragment == null) {
            mStickerFragment = StickerFragment.newInstance();
        } else {
            mStickerFragment.onShow();
        }

        showFragment(mStickerFragment);
    }

    private void showFilterListFragment() {
        if (mFilterListFragment == null) {
            mFilterListFragment = FilterFragment.newInstance();
        } else {
            mFilterListFragment.onShow();
        }
        showFragment(mFilterListFragment);
    }

    private void showCropFragment() {
        if (mCropFragment == null) {
            mCropFragment = CropFragment.newInstance();
        } else {
            mCropFragment.onShow();
        }

        showFragment(mCropFragment);
    }


    private void showPaintFragment() {
        if (mPaintFragment == null) {
            mPaintFragment = PaintFragment.newInstance();
        } else {
            mPaintFragment.onShow();
        }
        showFragment(mPaintFragment);
    }

    private void showColorTuneFragment() {
        if (mColorTuneFragment == null) {
            mColorTuneFragment = ColorTuneFragment.newInstance();
        } else {
            mColorTuneFragment.onShow();
        }
        showFragment(mColorTuneFragment);
    }

}
