/*
 * Drives the public JigsawEntry entry points from a bare caller activity and follows each one into
 * the screen it starts. Each screen is built from the caller's last started intent by start, which
 * waits for the loading dialog to close, and clickSave then presses save. One test checks that the
 * callback entries hand the stitched bitmap to the callback, clear JigsawEntry.sCallback and
 * insert nothing into the media store. The other checks that the for-result entry keeps its
 * request code and returns the URI of the one inserted image.
 */
package com.valtaza.jigsaw;

import static com.valtaza.jigsaw.JigsawTestSupport.near;
import static com.valtaza.jigsaw.JigsawTestSupport.photo;
import static com.valtaza.jigsaw.JigsawTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.home.joint.PinChangTuActivity;
import com.huawei.hms.videoeditor.home.puzzle.JigsawEntry;
import com.huawei.hms.videoeditor.home.puzzle.PuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import queek.huazhi.magic.R;

/** The public entries: a result for the caller, or the image to a callback instead of the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawEntryTest {

  /**
   * Takes the first child of the given container as the title bar and clicks its third child,
   * index 2, the view these tests press to save.
   */
  private static void clickSave(Activity screen, int titleContainer) {
    ViewGroup titleBar = (ViewGroup) ((ViewGroup) screen.findViewById(titleContainer)).getChildAt(0);
    titleBar.getChildAt(2).performClick();
  }

  /**
   * Robolectric's setup runs create, start and resume, and the wait reads the latest dialog, so
   * the screen must already have shown its loading dialog by the time setup returns.
   */
  private static <T extends Activity> T start(Intent intent, Class<T> cls) throws InterruptedException {
    T screen = Robolectric.buildActivity(cls, intent).setup().get();
    waitUntil("loaded", () -> !ShadowDialog.getLatestDialog().isShowing());
    return screen;
  }

  @Test
  public void withCallbackTheImageGoesToTheCallbackOnceAndNotToTheGallery() throws Exception {
    ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo("red", 40, 40, Color.RED), photo("blue", 40, 40, Color.BLUE)));
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    Bitmap[] got = new Bitmap[2];

    JigsawEntry.enterPuzzleWithCallback(caller, paths, bitmap -> got[0] = bitmap);
    PuzzleActivity puzzle = start(shadowOf(caller).getNextStartedActivity(), PuzzleActivity.class);
    // The closed dialog is not taken as proof that both photos are in; saving before mBmpList
    // holds two would compose fewer photos.
    waitUntil("photos loaded", () -> puzzle.mBmpList.size() == 2);
    clickSave(puzzle, R.id.titleContainer);
    // Asserted straight after the click with no wait, so the callback has to run during the click
    // itself.
    assertNotNull(got[0]);
    assertEquals(puzzle.mPuzzleView.getWidth(), got[0].getWidth());
    // A quarter of the width and half the height puts the pixel in the left part, where the first,
    // red photo belongs.
    assertTrue(near(Color.RED, got[0].getPixel(got[0].getWidth() / 4, got[0].getHeight() / 2)));
    // After one delivery the stored callback is null, so a later entry cannot reuse it.
    assertNull(JigsawEntry.sCallback);

    // With true the two 40x40 photos are stacked to 40x80, and (20, 60) lies in the lower, blue
    // photo.
    JigsawEntry.enterPinChangTuWithCallback(caller, paths, true, bitmap -> got[1] = bitmap);
    PinChangTuActivity joint = start(shadowOf(caller).getNextStartedActivity(), PinChangTuActivity.class);
    clickSave(joint, R.id.frameContainer);
    assertNotNull(got[1]);
    assertEquals(40, got[1].getWidth());
    assertEquals(80, got[1].getHeight());
    assertTrue(near(Color.BLUE, got[1].getPixel(20, 60)));
    assertNull(JigsawEntry.sCallback);

    // An empty list of insert statements shows that neither callback save wrote to the gallery.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
  }

  @Test
  public void forRetTheCallerGetsTheSavedImageUri() throws Exception {
    ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo("red", 40, 40, Color.RED), photo("blue", 40, 40, Color.BLUE)));
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    // The request code 7 has to reach the started intent unchanged.
    JigsawEntry.enterPuzzleForRet(caller, paths, 7);
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    assertEquals(7, started.requestCode);
    PuzzleActivity puzzle = start(started.intent, PuzzleActivity.class);
    waitUntil("photos loaded", () -> puzzle.mBmpList.size() == 2);
    clickSave(puzzle, R.id.titleContainer);
    // The result is polled for rather than asserted right after the click.
    waitUntil("saved", () -> shadowOf(puzzle).getResultIntent() != null);
    assertEquals(Activity.RESULT_OK, shadowOf(puzzle).getResultCode());
    Uri uri = shadowOf(puzzle).getResultIntent().getParcelableExtra("ret_uri");
    // Exactly one insert, and the returned URI lies under the external images collection.
    assertEquals(shadowOf(puzzle.getContentResolver()).getInsertStatements().size(), 1);
    assertTrue(uri.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
  }
}
