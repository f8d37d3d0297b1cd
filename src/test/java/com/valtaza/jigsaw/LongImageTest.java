/*
 * Exercises the long-image screen, PinChangTuActivity, which stitches the picked photos into one
 * bitmap, side by side or top to bottom. The main test reaches it as a user does, through fromTile
 * from the main screen's tile and the picker. It checks the stitched sizes and colours in both
 * layouts, then saves and reads the file back through the fake media provider. The other two tests
 * start the screen directly through open and check only the toast shown for a photo too large to
 * stitch or one that cannot be decoded.
 */
package com.valtaza.jigsaw;

import static com.valtaza.jigsaw.JigsawTestSupport.fromTile;
import static com.valtaza.jigsaw.JigsawTestSupport.lastToast;
import static com.valtaza.jigsaw.JigsawTestSupport.near;
import static com.valtaza.jigsaw.JigsawTestSupport.next;
import static com.valtaza.jigsaw.JigsawTestSupport.photo;
import static com.valtaza.jigsaw.JigsawTestSupport.savedImage;
import static com.valtaza.jigsaw.JigsawTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.home.joint.PinChangTuActivity;
import com.huawei.hms.videoeditor.home.puzzle.JigsawEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import queek.huazhi.magic.R;
import stark.common.basic.constant.ThemeMode;

/** The long image screen as the tools tab opens it with the picked photos (from the main screen through the picker). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LongImageTest {

  /**
   * Starts the screen through JigsawEntry.enterPinChangTu with the light theme and false as the
   * last flag. It then waits for the dialog to close, so the stitch has either finished or been
   * reported when the screen is returned.
   */
  private PinChangTuActivity open(ArrayList<String> paths) throws InterruptedException {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    JigsawEntry.enterPinChangTu(caller, ThemeMode.LIGHT, paths, false);
    PinChangTuActivity joint = next(caller, PinChangTuActivity.class).get();
    waitUntil("stitched", () -> !ShadowDialog.getLatestDialog().isShowing());
    return joint;
  }

  @Test
  public void stitchesSideBySideThenTopToBottomAndSavesToGallery() throws Exception {
    PinChangTuActivity joint = fromTile(R.id.ivJoint, PinChangTuActivity.class, Arrays.asList(
        photo("red", 100, 50, Color.RED), photo("green", 40, 80, Color.GREEN)));
    // fromTile returns once the screen is set up, so sizes are read only after the stitching
    // dialog closes.
    waitUntil("stitched", () -> !ShadowDialog.getLatestDialog().isShowing());

    // Side by side: the second photo is scaled to the first one's height, 40x80 to 25x50.
    Bitmap bmp = joint.mRetBmp;
    // Width is 100 + 25 = 125 and height is the first photo's 50; x 112 falls in the green strip
    // from 100 to 125.
    assertEquals(125, bmp.getWidth());
    assertEquals(50, bmp.getHeight());
    assertTrue(near(Color.RED, bmp.getPixel(50, 25)));
    assertTrue(near(Color.GREEN, bmp.getPixel(112, 25)));
    // The preview's source width equals the stitched width, so the scale view holds the whole
    // result.
    assertEquals(125, joint.mScaleImageView.getSWidth());

    // The toggle stitches again top to bottom: 40x80 is scaled to the width 100, to 100x200.
    joint.findViewById(R.id.imageView).performClick();
    waitUntil("stitched again", () -> !ShadowDialog.getLatestDialog().isShowing());
    bmp = joint.mRetBmp;
    assertEquals(100, bmp.getWidth());
    // Height is 50 + 200 = 250, and y 150 lies inside the green part spanning 50 to 250.
    assertEquals(250, bmp.getHeight());
    assertTrue(near(Color.RED, bmp.getPixel(50, 25)));
    assertTrue(near(Color.GREEN, bmp.getPixel(50, 150)));
    assertTrue(joint.isVertical);

    ViewGroup titleBar = (ViewGroup) ((ViewGroup) joint.findViewById(R.id.frameContainer)).getChildAt(0);
    titleBar.getChildAt(2).performClick();
    // Both the OK result and the closed dialog are required, so the file is complete before it is
    // read back.
    waitUntil("saved", () -> shadowOf(joint).getResultCode() == Activity.RESULT_OK && !ShadowDialog.getLatestDialog().isShowing());
    // savedImage maps ret_uri to the fake provider's file and decodes it, so these checks cover
    // what was written rather than mRetBmp.
    Bitmap saved = savedImage(joint);
    assertNotNull(saved);
    assertEquals(100, saved.getWidth());
    assertEquals(250, saved.getHeight());
    assertTrue(near(Color.GREEN, saved.getPixel(50, 150)));
    // The gallery tip is the last toast, shown after the save.
    assertEquals(joint.getString(R.string.save_sys_gallery_tip), lastToast());
  }

  @Test
  public void photoThatWouldStitchTooLargeIsReported() throws Exception {
    // A 3000x1 strip scaled to the first photo's height 1024 would be 3072000x1024.
    PinChangTuActivity joint = open(new ArrayList<>(Arrays.asList(
        photo("tall", 8, 1024, Color.RED), photo("strip", 3000, 1, Color.GREEN))));
    // Only the toast text is checked here; no stitched bitmap is asserted.
    assertEquals(joint.getString(R.string.pic_is_too_large), lastToast());
  }

  @Test
  public void photoThatCannotBeDecodedIsReported() throws Exception {
    // Nothing writes /missing.png, so decoding the second path fails and the screen reports
    // load_failure.
    PinChangTuActivity joint = open(new ArrayList<>(Arrays.asList(photo("red", 100, 50, Color.RED), "/missing.png")));
    assertEquals(joint.getString(R.string.load_failure), lastToast());
  }
}
