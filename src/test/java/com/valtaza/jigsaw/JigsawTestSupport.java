package com.valtaza.jigsaw;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Photos made by the tests, the gallery's first new image, and waiting for the io worker. */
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

  /** Collects what the app writes to the first image it adds to the gallery. */
  static ByteArrayOutputStream galleryImage() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
        .registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), out);
    return out;
  }

  static Bitmap decode(ByteArrayOutputStream out) {
    byte[] bytes = out.toByteArray();
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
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
