package com.valtaza.jigsaw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.videoeditor.FCMainActivity;
import com.huawei.hms.videoeditor.home.PictureSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import queek.huazhi.magic.R;
import queek.huazhi.magic.picker.FakeMediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Photos made by the tests, opening a screen from its tile, the image it saved, and waiting for the io worker. */
final class JigsawTestSupport {
  private JigsawTestSupport() {
  }

  /** A w x h PNG photo in the cache folder: the left half in left, the right half in right. */
  static String photo(String name, int w, int h, int left, int right) throws IOException {
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    Paint paint = new Paint();
    paint.setColor(left);
    canvas.drawRect(0, 0, w / 2f, h, paint);
    paint.setColor(right);
    canvas.drawRect(w / 2f, 0, w, h, paint);
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  static String photo(String name, int w, int h, int color) throws IOException {
    return photo(name, w, h, color, color);
  }

  /** From the app's main screen: the tile, the photos picked in order in the picker, then "next". */
  static <T extends Activity> T fromTile(int tileId, Class<T> screen, List<String> paths) throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    FakeMediaProvider.install();
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    for (int i = 0; i < paths.size(); i++) {
      ContentValues row = new ContentValues();
      row.put(MediaStore.MediaColumns.DATA, paths.get(i));
      row.put(MediaStore.MediaColumns.DATE_ADDED, paths.size() - i); // newest first: the grid shows them in this order
      app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }
    FCMainActivity main = Robolectric.buildActivity(FCMainActivity.class).setup().get();
    main.findViewById(tileId).performClick();
    PictureSelectActivity picker = next(main, PictureSelectActivity.class).get();
    waitUntil("media loaded", () -> picker.isInited);
    for (int i = 0; i < paths.size(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      picker.selectPhotoFragment.recyclerView.findViewHolderForAdapterPosition(i).itemView
          .findViewById(R.id.tvSelect).performClick();
    }
    PictureSelectActivity.lastClickTime = 0;
    picker.tvGoNext.performClick();
    return next(main, screen).get();
  }

  /** The image the screen saved to the gallery, once it has set its result. */
  static Bitmap savedImage(Activity screen) {
    Uri uri = shadowOf(screen).getResultIntent().getParcelableExtra("ret_uri");
    return BitmapFactory.decodeFile(FakeMediaProvider.fileOf(RuntimeEnvironment.getApplication(), uri).getPath());
  }

  /** Runs the main looper until cond holds, while the io worker does its part. */
  static void waitUntil(String what, BooleanSupplier cond) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(what, cond.getAsBoolean());
  }

  /** Starts the activity the caller started last, as Android would. */
  static <T extends Activity> ActivityController<T> next(Activity caller, Class<T> cls) {
    Intent intent = shadowOf(caller).getNextStartedActivity();
    assertTrue("started " + cls.getSimpleName(), intent != null && cls.getName().equals(intent.getComponent().getClassName()));
    return Robolectric.buildActivity(cls, intent).setup();
  }

  /** The text of the last toast shown (utilcodex's ToastUtils puts it in a view of its own). */
  static String lastToast() {
    Toast toast = ShadowToast.getLatestToast();
    if (toast == null) {
      return null;
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      return ShadowToast.getTextOfLatestToast();
    }
    return text(toast.getView());
  }

  private static String text(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String t = text(((ViewGroup) view).getChildAt(i));
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }

  /** Whether colour c is within 24 of expected on each channel. */
  static boolean near(int expected, int c) {
    return Math.abs(Color.red(expected) - Color.red(c)) < 24 && Math.abs(Color.green(expected) - Color.green(c)) < 24
        && Math.abs(Color.blue(expected) - Color.blue(c)) < 24;
  }
}
