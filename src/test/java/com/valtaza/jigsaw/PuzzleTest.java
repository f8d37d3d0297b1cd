package com.valtaza.jigsaw;

import static com.valtaza.jigsaw.JigsawTestSupport.decode;
import static com.valtaza.jigsaw.JigsawTestSupport.galleryImage;
import static com.valtaza.jigsaw.JigsawTestSupport.near;
import static com.valtaza.jigsaw.JigsawTestSupport.next;
import static com.valtaza.jigsaw.JigsawTestSupport.photo;
import static com.valtaza.jigsaw.JigsawTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.huawei.hms.videoeditor.home.puzzle.JigsawEntry;
import com.huawei.hms.videoeditor.home.puzzle.PuzzleActivity;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import stark.common.basic.constant.ThemeMode;

/** The puzzle screen as the tools tab opens it with the picked photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleTest {

  private PuzzleActivity open(ArrayList<String> paths) throws InterruptedException {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    JigsawEntry.enterPuzzle(caller, ThemeMode.LIGHT, paths);
    PuzzleActivity puzzle = next(caller, PuzzleActivity.class).get();
    waitUntil("photos loaded", () -> puzzle.mBmpList.size() == paths.size() && !ShadowDialog.getLatestDialog().isShowing());
    return puzzle;
  }

  @Test
  public void photosFillTemplateSwitchRearrangesAndSaveWritesCollageToGallery() throws Exception {
    ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo("red", 60, 40, Color.RED), photo("green", 40, 60, Color.GREEN)));
    PuzzleActivity puzzle = open(paths);
    PuzzleView view = puzzle.mPuzzleView;
    int w = view.getWidth();
    int h = view.getHeight();
    assertTrue(w > 0 && h > 0);

    // Two photos start in the first slant template: side by side.
    Bitmap shown = ImageUtils.view2Bitmap(view);
    assertTrue(near(Color.RED, shown.getPixel(w / 4, h / 2)));
    assertTrue(near(Color.GREEN, shown.getPixel(w * 3 / 4, h / 2)));

    // The template list has the other templates for two; the third is straight rows.
    RecyclerView list = puzzle.findViewById(queek.huazhi.magic.R.id.rvPuzzleLayout);
    assertEquals(4, list.getAdapter().getItemCount());
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    shown = ImageUtils.view2Bitmap(view);
    assertTrue(near(Color.RED, shown.getPixel(w * 3 / 4, h / 4)));
    assertTrue(near(Color.GREEN, shown.getPixel(w / 4, h * 3 / 4)));

    // The title bar's save icon writes the collage to the gallery.
    ByteArrayOutputStream gallery = galleryImage();
    ViewGroup titleBar = (ViewGroup) ((ViewGroup) puzzle.findViewById(queek.huazhi.magic.R.id.titleContainer)).getChildAt(0);
    titleBar.getChildAt(2).performClick();
    waitUntil("saved", () -> gallery.size() > 0 && !ShadowDialog.getLatestDialog().isShowing());
    Bitmap saved = decode(gallery);
    assertNotNull(saved);
    assertEquals(w, saved.getWidth());
    assertEquals(h, saved.getHeight());
    assertTrue(near(Color.RED, saved.getPixel(w / 2, h / 4)));
    assertTrue(near(Color.GREEN, saved.getPixel(w / 2, h * 3 / 4)));
  }
}
