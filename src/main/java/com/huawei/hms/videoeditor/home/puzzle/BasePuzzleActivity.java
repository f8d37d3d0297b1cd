/*
 * Lays out up to nine photo paths from the launching intent as pieces in a puzzle view, and lets
 * the user switch layouts and save the result. onCreate reads the paths first. init then trims
 * them, sets a starting layout, decodes the photos on a background task into mBmpList, posts them
 * into the view, and fills a horizontal list of other layouts. Subclasses supply the puzzle view
 * and the layout list. save either writes a JPEG to the public gallery and sets a result Uri, or
 * hands the bitmap to JigsawEntry.sCallback when one is set.
 */
package com.huawei.hms.videoeditor.home.puzzle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.jigsaw.puzzle.PuzzleUtils;
import com.valtaza.jigsaw.puzzle.PuzzleView;
import com.valtaza.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.BackgroundTask;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaFileUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ScreenUtils;

/**
 * 界面：图片拼图
 *
 */
public abstract class BasePuzzleActivity<DB extends ViewDataBinding> extends
    BaseNoModelActivity<DB> {

  public static final int MIN_IMG_COUNT = 2;
  public static final int MAX_IMG_COUNT = 9;

  /**
   * Photo paths from the "path" extra; this stays null when the intent lacks that extra, and init
   * then finishes the activity.
   */
  public List<String> mPaths;

  public PuzzleView mPuzzleView;

  /**
   * Decoded photos, in the same order as mPaths; filled on the background task, then reused as the
   * pieces each time a layout is chosen.
   */
  public List<Bitmap> mBmpList = new ArrayList<>();

  /**
   * Launches clazz with the paths under the same "path" key that initMyData reads.
   */
  public static void start(Context context, Class<? extends BasePuzzleActivity> clazz,
      ArrayList<String> paths) {
    Intent it = new Intent(context, clazz);
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
    if (!(context instanceof Activity)) {
      it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    it.putStringArrayListExtra("path", paths);
    context.startActivity(it);
  }

  @NonNull
  public abstract PuzzleView getPuzzleView();

  @NonNull
  public abstract RecyclerView getRecyclerView();

  @LayoutRes
  public int getPuzzleItemLayoutId() {
    return R.layout.item_jigsaw_puzzle_layout_night;
  }

  public void initMyData() {
    Intent intent = getIntent();
    if (intent != null) {
      mPaths = intent.getStringArrayListExtra("path");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // initMyData runs before super.onCreate and init runs after it, so subclass overrides of
    // initMyData can set fields before the base creation, and the getters init uses are called
    // only after it.
    initMyData();
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    // With nothing to lay out, the screen closes at once and no layout or loading starts.
    if (mPaths == null || mPaths.size() == 0) {
      finish();
      return;
    }
    // More than nine paths are cut to the first nine; subList returns a view of the original list.
    if (mPaths.size() > MAX_IMG_COUNT) {
      mPaths = mPaths.subList(0, MAX_IMG_COUNT);
    }

    mPuzzleView = getPuzzleView();

    // Starting layout: more than three photos uses type 1 (straight) and otherwise type 0 (slant),
    // both with theme 0; for example, 5 photos give getPuzzleLayout(1, 5, 0) and 3 give (0, 3, 0).
    mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(mPaths.size() > 3 ? 1 : 0 , mPaths.size(), 0));
    showDialog(getString(R.string.loading));
    RxUtil.create(new BackgroundTask<Boolean>() {

      @Override
      public void doBackground(ObservableEmitter<Boolean> emitter) {
        // Each photo is requested at half the screen size, so a 1080 x 2340 screen gives a 540 x
        // 1170 target, which keeps up to nine bitmaps smaller than full-screen decodes.
        int screenWidth = ScreenUtils.getScreenWidth(BasePuzzleActivity.this);
        int screenHeight = ScreenUtils.getScreenHeight(BasePuzzleActivity.this);
        screenWidth /= 2;
        screenHeight /= 2;
        for (String path : mPaths) {
          Bitmap bitmap = getScaleBitmap(path, screenWidth, screenHeight);
          mBmpList.add(bitmap);
        }
        emitter.onNext(true);
      }

      @Override
      public void accept(Boolean loaded) {
        dismissDialog();
        // A photo that is missing or cannot be decoded ends the task with no result; the photos
        // loaded before it are still laid out.
        if (loaded == null) {
          ToastUtils.showShort(R.string.load_failure);
        }
        // The pieces are added through post, so the view receives them from its message queue
        // after this callback returns.
        mPuzzleView.post(new Runnable() {
          @Override
          public void run() {
            mPuzzleView.addPieces(mBmpList);
          }
        });
      }
    });

    RecyclerView puzzleLayouts = getRecyclerView();

    LinearLayoutManager layoutManager = new LinearLayoutManager(BasePuzzleActivity.this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    puzzleLayouts.setLayoutManager(layoutManager);
    PuzzleLayoutAdapter puzzleLayoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
    // The list offers every layout PuzzleUtils returns for this photo count.
    puzzleLayoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(mPaths.size()));
    puzzleLayoutAdapter.setListener(puzzleLayout -> {
      // The type and theme mapping must match the one in init(): slant is type 0 and straight is type 1.
      // Any other layout class falls back to type 0, theme 0.
      int theme = 0;
      int type = 0;
      if (puzzleLayout instanceof NumberSlantLayout) {
        theme = ((NumberSlantLayout) puzzleLayout).getTheme();
      } else if (puzzleLayout instanceof NumberStraightLayout) {
        theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        type = 1;
      }
      // Switching layouts rebuilds the view with the chosen layout and adds the bitmaps already
      // decoded; nothing is loaded again.
      mPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, mPaths.size(), theme));
      mPuzzleView.addPieces(mBmpList);
    });

    puzzleLayouts.setAdapter(puzzleLayoutAdapter);
  }

  /**
   * Blocks on Glide's future, so it must run off the main thread, as it does inside doBackground.
   * If Glide fails or the wait is interrupted, the file is decoded directly and stretched to
   * exactly width x height, without keeping the aspect ratio.
   */
  private Bitmap getScaleBitmap(String path, int width, int height) {
    try {
      return Glide.with(this)
          .asBitmap()
          .load(path)
          .submit(width, height).get();
    } catch (ExecutionException e) {
      e.printStackTrace();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return Bitmap.createScaledBitmap(BitmapFactory.decodeFile(path), width, height, true);
  }

  public void save() {
    // The view's handling state is cleared and the view invalidated before either of the captures
    // below.
    mPuzzleView.clearHandling();
    mPuzzleView.invalidate();

    // When sCallback is null, the image is written to the gallery. Otherwise the bitmap goes only
    // to sCallback.onResult, and sCallback is cleared so it receives a single result.
    if (JigsawEntry.sCallback == null) {
      showDialog(getString(R.string.saving));
      RxUtil.create(new BackgroundTask<Uri>() {
        @Override
        public void doBackground(ObservableEmitter<Uri> emitter) {
          emitter.onNext(doSave());
        }

        @Override
        public void accept(Uri uri) {
          // On success the Uri goes to a caller that started this screen for a result, under
          // "ret_uri" with RESULT_OK; on failure no result is set. The activity stays open in both
          // cases.
          dismissDialog();
          ToastUtils.showShort(uri != null ? R.string.save_sys_gallery_tip
              : R.string.save_failure);
          if (uri != null) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("ret_uri", uri);
            setResult(RESULT_OK, resultIntent);
          }
        }
      });
    } else {
      // With a callback set, the capture happens right here on the calling thread, and no file is
      // written and no result is set.
      Bitmap bitmap = ImageUtils.view2Bitmap(mPuzzleView);
      JigsawEntry.sCallback.onResult(bitmap);
      JigsawEntry.sCallback = null;
    }
  }

  /**
   * Renders the puzzle view to a bitmap, writes it as a JPEG at quality 100 to a temporary file,
   * copies that file into public media, then closes and deletes the temporary file. Returns null
   * when the file cannot be opened or compression fails, otherwise whatever copyToPublicMedia
   * returns.
   */
  @WorkerThread
  public Uri doSave() {
    Uri path = null;
    Bitmap bitmap = ImageUtils.view2Bitmap(mPuzzleView);
    try {
      String tmpPath = FileUtil.generateImgFilePath();
      FileOutputStream out = new FileOutputStream(tmpPath);
      if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
        path = MediaFileUtils.copyToPublicMedia(this, tmpPath);
      }
      // The stream is closed and the temporary file removed both after a copy and after a failed
      // compression.
      CloseUtils.closeIOQuietly(out);
      FileUtils.delete(tmpPath);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return path;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared here so a pending sCallback does not outlive this screen.
    JigsawEntry.sCallback = null;
  }
}
