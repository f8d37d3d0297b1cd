/*
 * Lets the user pick photos and videos from device storage and passes the picks to the result
 * callback held in PictureSelectConfig. Once storage or media permission is granted, media loads
 * on an IO thread into the shared SelectMediaData lists. Those lists are then split into one or
 * three tabbed grid fragments. Every grid, the bottom strip of picks and the preview screen work
 * on SelectMediaData.selectedList, and the refresh methods keep them in step. On confirm, the
 * picks are cloned and either returned at once or, on Android 10 and later when the config asks,
 * first copied to files while a progress dialog shows.
 */
package com.huawei.hms.videoeditor.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.picselect.activity.BaseSelectActivity;
import com.valtaza.picselect.activity.MaterialPreviewActivity;
import com.valtaza.picselect.adapter.PictureBottomPreviewItemAdapter;
import com.valtaza.picselect.adapter.PicturePagerAdapter;
import com.valtaza.picselect.adapter.SelectMediaTabAdapter;
import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.dialog.HandlerVideoDialog;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;
import com.valtaza.picselect.interfaces.OnItemClickListener;
import com.valtaza.picselect.utils.HorizontalSpaceItemDecoration;
import com.valtaza.picselect.utils.MediaLoadUtils;
import com.valtaza.picselect.utils.SelectMediaData;
import stark.common.basic.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import queek.huazhi.magic.R;

/**
 * 图片选择页面
 */
public class PictureSelectActivity extends BaseSelectActivity implements MaterialPreviewActivity.ChoiceMaterialListener {
    public ImageView ivClose;

    /**
     * Pages for the ViewPager, added in the same order as tabTitleList so that a tab's index
     * matches its page's index.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public TextView tvGoNext;
    public TextView tvCountTips;
    public TextView tvCanSelectCount;
    public RecyclerView bottomRecyclerView;
    public PicturePagerAdapter picturePagerAdapter;
    public SelectMediaTabAdapter selectMediaTabAdapter;
    public SelectAllFragment selectAllFragment;
    public SelectVideoFragment selectVideoFragment;
    public SelectPhotoFragment selectPhotoFragment;
    public List<String> tabTitleList;

    /**
     * Set to true only once the fragments and adapters exist; onResume checks it before asking
     * them to refresh.
     */
    public boolean isInited = false;
    public PictureBottomPreviewItemAdapter pictureBottomPreviewItemAdapter;
    /**
     * Progress dialog shown while moveVideo copies files; it is null whenever no dialog is shown.
     */
    public HandlerVideoDialog handlerVideoDialog;
    /**
     * Subscription of the media load, kept so that onDestroy can dispose of it.
     */
    public Disposable loadDisposable;

    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static, so the last click time is shared by every instance of this screen.
     */
    public static long lastClickTime;

    /**
     * Returns the picks without copying them: each item's Android Q path is set to its own path,
     * and the callback is cleared so it fires once. The screen then closes.
     */
    private void callBack(final List<SelectMediaEntity> result) {
        for (SelectMediaEntity selectMediaEntity : result) {
            selectMediaEntity.setAndroidQPath(selectMediaEntity.getPath());
        }
        PictureSelectConfig.getInstance().resultCallback.onResult(result);
        PictureSelectConfig.getInstance().resultCallback = null;
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select_fc);
        stark.common.basic.utils.StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        isInited = false;
        // Views are bound before permission is asked, because a grant leads to initAfterLoadData,
        // which uses viewPager, magicIndicator and bottomRecyclerView.
        initView();
        checkPermission();
        RelativeLayout relativeLayout = findViewById(R.id.rlEv1Container);
        stark.common.basic.event.AdManager.Holder.INSTANCE.adDisplayer.loadEvent1(this, relativeLayout);
    }

    /**
     * Loading starts only in onGranted; on denial a toast is shown and the grids stay empty.
     */
    private void checkPermission() {
        String[] permissions = getPermissions();
        PermissionUtils permissionChecker = PermissionUtils.permission(permissions);
        permissionChecker.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.lib_pic_disable_permission_tip);
            }

            @Override
            public void onGranted() {
                initAfterGetPermission();
            }
        });
        permissionChecker.request();
    }

    /**
     * @return 获取权限
     */
    private String[] getPermissions() {
        // Android 13 and later ask for the separate image and video permissions, while older
        // versions ask for storage read and write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    private void initView() {
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.viewPager);
        tvGoNext = findViewById(R.id.tvGoNext);
        tvCountTips = findViewById(R.id.tvCountTips);
        tvCanSelectCount = findViewById(R.id.tvCanSelectCount);
        bottomRecyclerView = findViewById(R.id.bottomRecyclerView);
        ivClose = findViewById(R.id.ivClose);
        tvGoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 500 ms of the previous one is ignored.
                if (isFastClick()) {
                    return;
                }
                // With minSelectCount 2 and only one pick, the toast names 2 and nothing is
                // returned.
                if (SelectMediaData.selectedList.size() < PictureSelectConfig.getInstance().minSelectCount) {
                    ToastUtils.showShort(getString(R.string.select_count_small_mincount, PictureSelectConfig.getInstance().minSelectCount));
                    return;
                }

                // Without a registered callback, the tap does nothing.
                if (PictureSelectConfig.getInstance().resultCallback != null) {
                    List<SelectMediaEntity> result = new ArrayList<>();
                    for (SelectMediaEntity selectMediaEntity : SelectMediaData.selectedList) {
                        // Each pick is passed through cloneThis, and those results, rather than
                        // the selectedList entries, are what get returned.
                        result.add(selectMediaEntity.cloneThis());
                    }
                    // Copying happens only when the config asks for it and the device runs Android
                    // 10 or later; otherwise the picks go out with their own paths.
                    if (PictureSelectConfig.getInstance().needMoveVideo) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            moveVideo(result);
                        } else {
                            //不需要拷贝到android/q目录下
                            callBack(result);
                        }
                    } else {
                        //不需要拷贝到android/q目录下
                        callBack(result);
                    }
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both hints are filled from the configured minimum and maximum counts.
        tvCountTips.setText(getString(R.string.select_count_photo_tips, PictureSelectConfig.getInstance().minSelectCount));
        tvCanSelectCount.setText(getString(R.string.select_can_count_photo_tips, PictureSelectConfig.getInstance().maxSelectCount));
    }

    @SuppressLint("CheckResult")
    private void initAfterGetPermission() {
        showLoadingDialog();
        loadDisposable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                loadMediaEntities( emitter);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                initAfterLoadData();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Fills photoList and videoList from allMediaList according to the select mode. VIDEO or PHOTO
     * mode puts everything in one list with one tab. Any other mode sorts items by type, sending
     * anything not VIDEO to photos, and makes three tabs in the order all, video, photo.
     */
    private void initAfterLoadData() {
        // Earlier picks and splits are dropped, so the selection starts empty after each load.
        SelectMediaData.selectedList.clear();
        SelectMediaData.photoList.clear();
        SelectMediaData.videoList.clear();

        tabTitleList = new ArrayList<>();
        if (PictureSelectConfig.getInstance().selectMode == PictureSelectConfig.SelectMode.VIDEO) {
            //全部都是视频
            SelectMediaData.videoList.addAll(SelectMediaData.allMediaList);
            tabTitleList.add(getString(R.string.select_tab_video));
            selectVideoFragment = SelectVideoFragment.newInstance();
            fragmentList.add(selectVideoFragment);
        } else if (PictureSelectConfig.getInstance().selectMode == PictureSelectConfig.SelectMode.PHOTO) {
            SelectMediaData.photoList.addAll(SelectMediaData.allMediaList);
            tabTitleList.add(getString(R.string.select_tab_photo));
            selectPhotoFragment = SelectPhotoFragment.newInstance();
            fragmentList.add(selectPhotoFragment);
        } else {
            for (SelectMediaEntity selectMediaEntity : SelectMediaData.allMediaList) {
                if (selectMediaEntity.getType() == MediaType.Type.VIDEO) {
                    SelectMediaData.videoList.add(selectMediaEntity);
                } else {
                    SelectMediaData.photoList.add(selectMediaEntity);
                }
            }
            tabTitleList.add(getString(R.string.select_tab_all));
            tabTitleList.add(getString(R.string.select_tab_video));
            tabTitleList.add(getString(R.string.select_tab_photo));
            selectAllFragment = SelectAllFragment.newInstance();
            selectPhotoFragment = SelectPhotoFragment.newInstance();
            selectVideoFragment = SelectVideoFragment.newInstance();
            fragmentList.add(selectAllFragment);
            fragmentList.add(selectVideoFragment);
            fragmentList.add(selectPhotoFragment);
        }

        selectMediaTabAdapter = new SelectMediaTabAdapter(tabTitleList);
        selectMediaTabAdapter.viewPager = viewPager;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(selectMediaTabAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Only the visible fragment is moved to the resumed state.
        picturePagerAdapter = new PicturePagerAdapter(getSupportFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(picturePagerAdapter);
        // Links page swipes to the indicator, so the highlighted tab follows the current page.
        viewPager.addOnPageChangeListener(new net.lucode.hackware.magicindicator.b(magicIndicator));
        initBottomAdapter();
        // Only from this point can onResume safely refresh the fragments.
        isInited = true;
    }

    /**
     * 加载底部布局
     */
    private void initBottomAdapter() {
        pictureBottomPreviewItemAdapter = new PictureBottomPreviewItemAdapter(this, SelectMediaData.selectedList);
        // After the strip adapter handles a tap, every grid and the status are refreshed to match
        // the selection.
        pictureBottomPreviewItemAdapter.onItemClickListener = new OnItemClickListener<SelectMediaEntity>() {
            @Override
            public void onItemClick(int position, SelectMediaEntity item) {
                refreshAllPosition();
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(com.blankj.utilcode.util.SizeUtils.dp2px(12f)));
        bottomRecyclerView.setLayoutManager(layoutManager);
        bottomRecyclerView.setAdapter(pictureBottomPreviewItemAdapter);
    }

    /**
     * 移动视频到Android/q目录下面
     */
    private void moveVideo(final List<SelectMediaEntity> resultList) {
        // Copies each selected item's uri to a file named after its media name; a name already
        // taken by an earlier item gets the item's MediaStore id in front. If a file of that
        // name already exists with the same size as the item, it is reused. The first failed copy
        // stops the loop. In that case nothing is delivered and the activity stays open with its
        // selection kept.
        showHandlerDialog();
        Observable.create(new ObservableOnSubscribe(){

            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                boolean isAllSuccess = true;
                Set<String> names = new HashSet<>();
                for (int i = 0; i < resultList.size(); i++) {
                    SelectMediaEntity selectMediaEntity = resultList.get(i);
                    String name = selectMediaEntity.getMediaName();
                    // names.add returns false for a repeated name. So for two items named a.mp4,
                    // where the second item's uri ends in 123, the second target name becomes
                    // 123_a.mp4.
                    String targetPath = FileUtil.generateFilePath("/work/copy", names.add(name) ? name : Uri.parse(selectMediaEntity.getUri()).getLastPathSegment() + "_" + name, false);
                    File targetFile = new File(targetPath);
                    if (!targetFile.exists()) {
                        String resultPath = stark.common.basic.utils.MediaFileUtils.copyUriToFile(Uri.parse(resultList.get(i).getUri()), targetPath);
                        if (!TextUtils.isEmpty(resultPath)) {
                            resultList.get(i).setAndroidQPath(resultPath);
                        } else {
                            //说明拷贝失败
                            isAllSuccess = false;
                            break;
                        }
                    } else {
                        //判断本地文件的大小是否相同，如果本地文件的大小相同说明已经写入，直接跳过
                        if (targetFile.length() == selectMediaEntity.getSize()) {
                            resultList.get(i).setAndroidQPath(targetPath);
                        } else {
                            String resultPath = stark.common.basic.utils.MediaFileUtils.copyUriToFile(Uri.parse(resultList.get(i).getUri()), targetPath);
                            if (!TextUtils.isEmpty(resultPath)) {
                                resultList.get(i).setAndroidQPath(resultPath);
                            } else {
                                //说明拷贝失败
                                isAllSuccess = false;
                                break;
                            }
                        }
                    }
                    //通知进度
                    setProgress((int) (((double) i / resultList.size()) * 100),  i);
                }
                // A single value is emitted; a break out of the loop also lands here, with false.
                emitter.onNext(isAllSuccess);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isAllSuccess) {
                if (isAllSuccess) {
                    hideHandlerDialog();
                    // Unlike callBack, this path keeps the copied file path that the loop set as
                    // each item's Android Q path.
                    PictureSelectConfig.getInstance().resultCallback.onResult(resultList);
                    PictureSelectConfig.getInstance().resultCallback = null;
                    finish();
                } else {
                    hideHandlerDialog();
                    ToastUtils.showShort( "素材选择失败，请重试！");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A copy that throws ends as a failed one: the dialog closes and the user is told.
                onNext(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called from the IO thread during copying, so the update is posted to the UI thread. It is
     * skipped if the dialog has already been hidden.
     */
    public void setProgress(final int progress, final int position) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                if (handlerVideoDialog != null) {
                    handlerVideoDialog.setProgress(progress, position);
                }
            }
        });
    }

    /**
     * Clearing the field turns later setProgress posts and repeated calls into no-ops.
     */
    private void hideHandlerDialog() {
        if (handlerVideoDialog != null) {
            handlerVideoDialog.dismiss();
            handlerVideoDialog = null;
        }
    }

    /**
     * Replaces allMediaList with a fresh load for the configured mode and emits once, which
     * triggers initAfterLoadData on the main thread.
     */
    public void loadMediaEntities(ObservableEmitter  emitter) throws Exception {
        SelectMediaData.allMediaList.clear();
        SelectMediaData.allMediaList =  MediaLoadUtils.loadMedia(PictureSelectActivity.this, PictureSelectConfig.getInstance().selectMode);
        emitter.onNext(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running delivers nothing to this closed screen.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // The SelectMediaData lists are static and shared, so they are emptied to leave no picks
        // or media behind for the next screen.
        SelectMediaData.photoList.clear();
        SelectMediaData.videoList.clear();
        SelectMediaData.selectedList.clear();
        SelectMediaData.allMediaList.clear();
        hideLoadingDialog();
        hideHandlerDialog();
    }

    public void goPreview(int pageType, int position) {
        // Registers this screen as the preview's listener, so changes made there reach
        // onChoiceChange; pageType and position are passed through unchanged.
        MaterialPreviewActivity.choiceMaterialListener = this;
        MaterialPreviewActivity.start(this, pageType, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the grids with any picks changed while the screen was away, but only once the
        // fragments exist.
        if (isInited) {
            refreshAllPosition();
        }
    }

    /**
     * Fragments not created for the current mode are null and skipped; for example, in VIDEO mode
     * only the video grid refreshes.
     */
    public void refreshAllPosition() {
        if (selectAllFragment != null) {
            selectAllFragment.refreshPosition();
        }
        if (selectVideoFragment != null) {
            selectVideoFragment.refreshPosition();
        }
        if (selectPhotoFragment != null) {
            selectPhotoFragment.refreshPosition();
        }
        setStatus();
    }

    /**
     * Refreshes only the video grid and the status, leaving the other tabs as they are.
     */
    public void refreshVideoPosition() {
        if (selectVideoFragment != null) {
            selectVideoFragment.refreshPosition();
        }
        setStatus();
    }

    /**
     * Refreshes only the photo grid and the status, leaving the other tabs as they are.
     */
    public void refreshPhotoPosition() {
        if (selectPhotoFragment != null) {
            selectPhotoFragment.refreshPosition();
        }
        setStatus();
    }

    private void setStatus() {
        // With at least one pick, the strip shows and the next button looks active; with none, the
        // strip is hidden and the button is dimmed.
        if (SelectMediaData.selectedList.size() > 0) {
            bottomRecyclerView.setVisibility(View.VISIBLE);
            tvGoNext.setSelected(true);
            tvGoNext.setTextColor(Color.parseColor("#3C3216"));
        } else {
            bottomRecyclerView.setVisibility(View.GONE);
            tvGoNext.setSelected(false);
            tvGoNext.setTextColor(Color.parseColor("#a0a0a0"));
        }
        if (pictureBottomPreviewItemAdapter != null) {
            // Rebinds the strip to selectedList and redraws it in full.
            pictureBottomPreviewItemAdapter.dataList = SelectMediaData.selectedList;
            pictureBottomPreviewItemAdapter.notifyDataSetChanged();
        }
    }

    private void showHandlerDialog() {
        // Any existing dialog is closed first so that only one is open. The new one cannot be
        // cancelled, so the user waits for the copy to end.
        if (handlerVideoDialog != null) {
            handlerVideoDialog.dismiss();
            handlerVideoDialog = null;
        }
        handlerVideoDialog = new com.valtaza.picselect.dialog.HandlerVideoDialog(this);
        handlerVideoDialog.setCancelable(false);
        handlerVideoDialog.show();
    }

    @Override
    public void onChoiceChange() {
        refreshAllPosition();
    }

    /**
     * 是否快速点击
     */
    public boolean isFastClick() {
        // lastClickTime is updated even when a click is rejected. For example, taps at 1000, 1400
        // and 1800 ms after the first are all judged fast, because each gap is 400 ms.
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime <= MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return isFast;
    }
}
