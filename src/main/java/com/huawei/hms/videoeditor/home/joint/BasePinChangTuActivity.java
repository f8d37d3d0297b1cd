/*
 * Reads image paths and a direction from the launching Intent, keeps at most 20 paths, and
 * stitches them on a background task. Each file is decoded, turned upright by its EXIF rotation
 * and folded into a running bitmap by pintu (top to bottom) or horizontalPintu (side by side). The
 * result is shown in the subclass's SubsamplingScaleImageView and kept in mRetBmp, which save and
 * doSave read and onDestroy recycles. onCreate must call initMyData before init, because init
 * relies on mPaths. Subclasses supply the view and may call doPinTu again to switch direction.
 */
package com.huawei.hms.videoeditor.home.joint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.huawei.hms.videoeditor.home.puzzle.JigsawEntry;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaFileUtils;
import stark.common.basic.utils.RxUtil;

/**
 * Stitches the images named in the "path" extra into one bitmap, top to bottom or side by side,
 * shows it in the subclass's view and either saves it or hands a copy to JigsawEntry.sCallback.
 */
public abstract class BasePinChangTuActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /**
     * Filled from the "path" extra; init may replace it with a sublist of the first MAX_IMG_COUNT
     * entries.
     */
    public List<String> mPaths;
    /**
     * Last stitched result; null until a stitch succeeds, and recycled in onDestroy.
     */
    public Bitmap mRetBmp;
    /**
     * Direction of mRetBmp; the background task gets its own copy, and this field changes only
     * after a stitch succeeds.
     */
    public boolean isVertical = true;
    /**
     * Written by the background task when decoding or drawing runs out of memory, then read in
     * accept on the result side.
     */
    public boolean isPicTooLarge = false;
    public  SubsamplingScaleImageView mScaleImageView;

    public static final int MAX_IMG_COUNT = 20;
    public static final int MIN_IMG_COUNT = 2;

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added.
     */
    public static void start(Context context, Class<? extends BasePinChangTuActivity> clazz,
                             ArrayList<String> paths, boolean isVertical) {
        Intent intent = new Intent(context, clazz);
        intent.putStringArrayListExtra("path", paths);
        intent.putExtra("is_vertical", isVertical);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * A null or empty list closes the screen at once. With a single path the loop in doPinTu never
     * runs, so the result is that image, rotated upright.
     */
    private void init() {
        if (mPaths == null || mPaths.size() == 0) {
            finish();
            return;
        }

        if (mPaths.size() > MAX_IMG_COUNT) {
            mPaths = mPaths.subList(0, MAX_IMG_COUNT);
        }

        mScaleImageView=getScaleImageView();
        doPinTu(isVertical);

    }

    // 由子类提供显示拼图结果的大图控件
    @NonNull
    public abstract SubsamplingScaleImageView getScaleImageView();

    /**
     * The direction comes in as a parameter so a failed switch leaves the field and the shown
     * image as they were.
     */
    public void doPinTu(boolean isVertical) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new BackgroundTask<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) throws Throwable {
                isPicTooLarge = false;
                Bitmap retBmp = null;
                try {
                    retBmp = BitmapFactory.decodeFile(mPaths.get(0));
                    retBmp = ImageUtils.rotate(retBmp, ImageUtils.getRotateDegree(mPaths.get(0)), retBmp.getWidth() / 2, retBmp.getHeight() / 2, true);

                    for (int i = 1; i < mPaths.size(); ++i) {
                        Bitmap bitmap2 = BitmapFactory.decodeFile(mPaths.get(i));
                        bitmap2 = ImageUtils.rotate(bitmap2, ImageUtils.getRotateDegree(mPaths.get(i)), bitmap2.getWidth() / 2, bitmap2.getHeight() / 2, true);
                        // The images are folded one at a time, so for three images a, b and c the
                        // result is pintu(pintu(a, b), c).
                        retBmp = isVertical ? pintu(retBmp, bitmap2) : horizontalPintu(retBmp, bitmap2);
                    }
                } catch (OutOfMemoryError e) {
                    // retBmp still holds the stitch made before the image that failed, so that
                    // bitmap is emitted and shown along with the toast.
                    isPicTooLarge = true;
                }
                emitter.onNext(retBmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (isPicTooLarge) {
                    ToastUtils.showShort(R.string.pic_is_too_large);
                } else if (bitmap == null) {
                    // An image that is missing or cannot be decoded ends the task with no result.
                    ToastUtils.showShort(R.string.load_failure);
                }
                if (bitmap != null) {

                    mScaleImageView.setImage(ImageSource.bitmap(bitmap));
                    BasePinChangTuActivity.this.isVertical = isVertical;
                    mRetBmp = bitmap;
                }
            }
        });
    }

    /**
     * Stacks bitmap2 under bitmap1 at a common width of at most 1024, scaling by width with
     * integer division. Example: a 2048x1000 first image becomes 1024x500, and a 512x300 second
     * image becomes 1024x600, giving 1024x1100. Once the running result is 1024 wide or narrower,
     * its width stays fixed for every later image.
     */
    private Bitmap pintu(Bitmap bitmap1, Bitmap bitmap2) {
        int w1 = bitmap1.getWidth();
        if (w1 > 1024) {
            int h = bitmap1.getHeight() * 1024 / bitmap1.getWidth();
            bitmap1 = ImageUtils.scale(bitmap1, 1024, h, true);
            w1 = 1024;
        }
        if (bitmap2.getWidth() != w1) {
            int h = bitmap2.getHeight() * w1 / bitmap2.getWidth();
            // The height uses the scaled h, not bitmap2's own height, so the scaled image fills
            // the canvas exactly.
            Bitmap result = Bitmap.createBitmap(w1, bitmap1.getHeight() + h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            bitmap2 = ImageUtils.scale(bitmap2, w1, h, true);

            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
            return result;
        } else {
            // The widths already match, so the heights simply add.
            Bitmap result = Bitmap.createBitmap(w1, bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
            return result;
        }

    }

    /**
     * The mirror of pintu: a common height of at most 1024 and widths added. Example: a 1500x2048
     * image becomes 750x1024, and a 400x512 image becomes 800x1024, giving 1550x1024.
     */
    private Bitmap horizontalPintu(Bitmap bitmap1, Bitmap bitmap2) {

        int h1 = bitmap1.getHeight();
        if (h1 > 1024) {
            int w1 = bitmap1.getWidth() * 1024 / bitmap1.getHeight();
            bitmap1 = ImageUtils.scale(bitmap1, w1, 1024, true);
            h1 = 1024;
        }
        if (bitmap2.getHeight() != h1) {
            int w2 = bitmap2.getWidth() * h1 / bitmap2.getHeight();
            Bitmap result = Bitmap.createBitmap(bitmap1.getWidth() + w2, h1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            bitmap2 = ImageUtils.scale(bitmap2, w2, h1, true);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
            return result;
        } else {  // 图片高度相同 ; 宽度直接相加

            Bitmap result = Bitmap.createBitmap(bitmap1.getWidth() + bitmap2.getWidth(), h1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
            return result;
        }

    }

    // 执行保存动作
    @WorkerThread
    public Uri doSave() {
        // Null when no stitch has succeeded yet.
        if (mRetBmp == null) {
            return null;
        }
        try {
            // Writes a JPEG at quality 90 to a temporary file and copies it into public media. The
            // temporary file is then deleted whether or not the copy happened. The result is null
            // if the file can't be opened or compression fails.
            String retPath = FileUtil.generateImgFilePath();
            Uri uri = null;
            FileOutputStream out = new FileOutputStream(retPath);
            if (mRetBmp.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                uri = MediaFileUtils.copyToPublicMedia(this, retPath);
            }
            CloseUtils.closeIOQuietly(out);
            FileUtils.delete(retPath);
            return uri;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overridable so subclasses can read more extras. Without the extra, the direction defaults to
     * vertical.
     */
    public void initMyData() {
        Intent intent = getIntent();
        if (intent != null) {
            mPaths = intent.getStringArrayListExtra("path");
            isVertical = intent.getBooleanExtra("is_vertical", true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before the base class's creation runs, and init runs after it, once
        // the fields are set.
        initMyData();
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRetBmp != null && !mRetBmp.isRecycled()) {
            mRetBmp.recycle();
            mRetBmp = null;
        }

        // The callback is static, so it is cleared here so that it does not outlive this screen.
        if (JigsawEntry.sCallback != null) {
            JigsawEntry.sCallback = null;
        }
    }

    public void save() {
        // Without JigsawEntry.sCallback the image is saved to the gallery and, on success, returned as "ret_uri"
        // with RESULT_OK.
        if (JigsawEntry.sCallback == null) {
            showDialog(getString(R.string.saving));
            RxUtil.create(new BackgroundTask<Uri>() {
                @Override
                public void doBackground(ObservableEmitter<Uri> emitter) throws Throwable {
                    // doSave is marked @WorkerThread, so it runs inside the background task.
                    emitter.onNext(doSave());
                }

                @Override
                public void accept(Uri uri) {
                    dismissDialog();
                    ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip : R.string.save_failure);
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.putExtra("ret_uri", uri);
                        setResult(RESULT_OK, intent);
                    }
                }
            });
        } else {
            // A copy is handed over because mRetBmp is recycled in onDestroy; sCallback is then
            // cleared, so a second save goes the gallery route.
            Bitmap bmpRet = mRetBmp != null ? mRetBmp.copy(Bitmap.Config.ARGB_8888, true) : null;
            // The callback receives null if nothing has been stitched.
            JigsawEntry.sCallback.onResult(bmpRet);
            JigsawEntry.sCallback = null;
        }
    }
}
