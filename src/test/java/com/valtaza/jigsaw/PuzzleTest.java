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
import android.view.MotionEvent;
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

import java.util.ArrayList;
import java.util.Arrays;

import stark.common.basic.constant.ThemeMode;

/** The puzzle screen as the tools tab opens it with the picked photos (from the main screen through the picker). */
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
    PuzzleActivity puzzle = fromTile(queek.huazhi.magic.R.id.ivPuzzle, PuzzleActivity.class, paths);
    waitUntil("photos loaded", () -> puzzle.mBmpList.size() == paths.size() && !ShadowDialog.getLatestDialog().isShowing());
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
    ViewGroup titleBar = (ViewGroup) ((ViewGroup) puzzle.findViewById(queek.huazhi.magic.R.id.titleContainer)).getChildAt(0);
    titleBar.getChildAt(2).performClick();
    waitUntil("saved", () -> shadowOf(puzzle).getResultCode() == Activity.RESULT_OK && !ShadowDialog.getLatestDialog().isShowing());
    Bitmap saved = savedImage(puzzle);
    assertNotNull(saved);
    assertEquals(w, saved.getWidth());
    assertEquals(h, saved.getHeight());
    assertTrue(near(Color.RED, saved.getPixel(w / 2, h / 4)));
    assertTrue(near(Color.GREEN, saved.getPixel(w / 2, h * 3 / 4)));
  }

  @Test
  public void aPhotoThatCannotBeLoadedIsToldAndTheDialogCloses() throws Exception {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    JigsawEntry.enterPuzzle(caller, ThemeMode.LIGHT, new ArrayList<>(Arrays.asList(photo("red", 60, 40, Color.RED), "/missing.png")));
    PuzzleActivity puzzle = next(caller, PuzzleActivity.class).get();
    waitUntil("told", () -> puzzle.getString(queek.huazhi.magic.R.string.load_failure).equals(lastToast()));
    assertTrue(!ShadowDialog.getLatestDialog().isShowing());
  }

  private static void touch(PuzzleView view, int action, float... xy) {
    int n = xy.length / 2;
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
    }
    MotionEvent event = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  @Test
  public void aTouchedPieceMovesAndZoomsButKeepsItsAreaCovered() throws Exception {
    // The first photo is red on its left half and blue on its right half; it fills the left
    // slanted column, cropped to its middle.
    ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo("halves", 200, 100, Color.RED, Color.BLUE), photo("green", 40, 40, Color.GREEN)));
    PuzzleActivity puzzle = open(paths);
    PuzzleView view = puzzle.mPuzzleView;
    int h = view.getHeight();
    assertTrue(near(Color.RED, ImageUtils.view2Bitmap(view).getPixel(8, h / 2)));

    // Dragged far to the left, the photo stops where its right edge meets the area's: the blue
    // half now shows at the area's left edge.
    touch(view, MotionEvent.ACTION_DOWN, 60, h / 2f);
    touch(view, MotionEvent.ACTION_MOVE, -2000, h / 2f);
    touch(view, MotionEvent.ACTION_UP, -2000, h / 2f);
    assertTrue(near(Color.BLUE, ImageUtils.view2Bitmap(view).getPixel(8, h / 2)));
    // The other piece did not move.
    assertTrue(near(Color.GREEN, ImageUtils.view2Bitmap(view).getPixel(view.getWidth() - 8, h / 2)));

    // Pinched in hard, it zooms out no further than its area: the corners stay covered.
    touch(view, MotionEvent.ACTION_DOWN, 20, 40);
    touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 40, 120, h - 40f);
    touch(view, MotionEvent.ACTION_MOVE, 60, h / 2f - 2, 62, h / 2f + 2);
    touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, h / 2f - 2, 62, h / 2f + 2);
    touch(view, MotionEvent.ACTION_UP, 60, h / 2f - 2);
    Bitmap shown = ImageUtils.view2Bitmap(view);
    for (int y : new int[] {8, h - 8}) {
      int c = shown.getPixel(8, y);
      assertTrue(near(Color.RED, c) || near(Color.BLUE, c));
    }
  }
}
