/*
 * Drives ImgEditActivity under Robolectric with native graphics on a 120x80 PNG written to the
 * files dir in setUp, opening it the ways the app does: from the main screen through the picker,
 * through ImgEditEntry, with a bitmap callback, or for a result. Loading, filtering and saving
 * finish asynchronously, so tests wait through waitUntil, which keeps idling the main looper and
 * sleeping until a condition holds or 10 seconds pass. Saves go to a MediaStore served by
 * FakeMediaProvider: waitSaved checks the result code, the toast, the ret_uri extra and the row's
 * RELATIVE_PATH, and savedPixel reads pixels back from the saved JPEG. In-memory pixels are
 * compared exactly or with small tolerances; saved pixels get wider ones.
 */
package com.valtaza.imgedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.hjq.bar.TitleBar;
import com.huawei.hms.videoeditor.FCMainActivity;
import com.huawei.hms.videoeditor.home.PictureSelectActivity;
import com.huawei.hms.videoeditor.home.imageedit.ImgEditActivity;
import com.huawei.hms.videoeditor.home.imageedit.ImgEditEntry;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import queek.huazhi.magic.R;
import queek.huazhi.magic.picker.FakeMediaProvider;

/**
 * Each editor tool on a photo made here, opened as the tools tab's tiles open it (the filter from the main screen
 * through the picker, the others through ImgEditEntry, the call the tiles make):
 * 120x80, a green band in the 20 left columns, red above and blue below the middle on the rest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgEditToolsTest {
    private static final int RED = Color.rgb(200, 0, 0);
    private static final int BLUE = Color.rgb(0, 0, 200);
    private static final int GREEN = Color.rgb(0, 200, 0);

    private Application app;
    private String photo;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installed before any activity starts, so picker queries and saves reach the fake
        // provider.
        FakeMediaProvider.install();
        Bitmap bm = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 120; x++) {
                // x < 20 is green, the rest red above row 40 and blue below, so (60, 10) is red,
                // (60, 70) blue and (2, 2) green.
                bm.setPixel(x, y, x < 20 ? GREEN : (y < 40 ? RED : BLUE));
            }
        }
        File f = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = f.getPath();
        // sCallback is static; clearing it keeps one test's callback from leaking into the next.
        ImgEditEntry.sCallback = null;
    }

    @Test
    public void filterPreviewsAndAppliesAndSaves_thenTheFunctionBarComesBack() {
        ImgEditActivity act = openFromFilterTile();
        RecyclerView rv = act.findViewById(R.id.rvFilter);
        Bitmap main = act.getMainBit();
        clickItem(rv, 1); // grey
        // The filter preview is computed asynchronously, so the test waits for the bitmap.
        waitUntil(() -> act.mFilterListFragment.mFilterBitmap != null);
        assertGrey(act.mFilterListFragment.mFilterBitmap.getPixel(60, 10));
        // The preview lives in its own bitmap; the main bitmap's pixel stays RED.
        assertEquals("the preview leaves the photo", RED, act.getMainBit().getPixel(60, 10));

        act.findViewById(R.id.iv_apply).performClick();
        Uri uri = waitSaved(act);
        assertGrey(act.getMainBit().getPixel(60, 10));
        assertGrey(savedPixel(uri, 60, 10));
        // Applying a filter replaces the main bitmap with a new object.
        assertTrue(act.getMainBit() != main);

        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_func).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_edit).getVisibility());
        // The function bar opens the next tool on the edited photo.
        clickItem(act.findViewById(R.id.rv_func), 3);
        waitUntil(() -> act.mode == ImgEditActivity.MODE_CROP);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_edit).getVisibility());
    }

    @Test
    public void theOriginalItemDropsThePreview_soApplyKeepsThePhoto() {
        ImgEditActivity act = open(EditType.FILTER, ImgEditActivity.MODE_FILTER);
        Bitmap main = act.getMainBit();
        RecyclerView rv = act.findViewById(R.id.rvFilter);
        clickItem(rv, 1);
        waitUntil(() -> act.mFilterListFragment.mFilterBitmap != null);
        // Position 0 is the original, which drops the preview made by item 1.
        clickItem(rv, 0);
        act.findViewById(R.id.iv_apply).performClick();
        // With no preview, apply keeps the very same bitmap object.
        assertSame(main, act.getMainBit());
        assertEquals(RED, main.getPixel(60, 10));
    }

    @Test
    public void anAppliedFilterIsNotAppliedAgainOverALaterTool() {
        ImgEditActivity act = open(EditType.FILTER, ImgEditActivity.MODE_FILTER);
        clickItem(act.findViewById(R.id.rvFilter), 1);
        waitUntil(() -> act.mFilterListFragment.mFilterBitmap != null);
        act.findViewById(R.id.iv_apply).performClick();
        waitSaved(act);
        RecyclerView func = act.findViewById(R.id.rv_func);
        // Scrolled first because findViewHolderForAdapterPosition finds only items that are laid
        // out, and clickItem asserts a holder.
        func.scrollToPosition(7);
        clickItem(func, 7); // colour tune
        waitUntil(() -> act.mode == ImgEditActivity.MODE_COLOR_TUNE);
        ((android.widget.SeekBar) act.findViewById(R.id.sbBrightness)).setProgress(25);
        act.findViewById(R.id.iv_apply).performClick();
        Bitmap tuned = act.getMainBit();
        func.scrollToPosition(4);
        // Reopening the filter and applying without picking an item must not run the earlier
        // filter again over the tuned photo.
        clickItem(func, 4); // filter again, applied without a choice
        act.findViewById(R.id.iv_apply).performClick();
        assertSame(tuned, act.getMainBit());
        idle();
    }

    @Test
    public void aPhotoThatCannotBeReadIsToldAndClosesTheEditor() {
        // A path with no file behind it, so loading the photo fails.
        ImgEditEntry.enterImgEdit(app, photo + ".missing", EditType.CROP);
        ImgEditActivity act = Robolectric.buildActivity(ImgEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> app.getString(R.string.load_failure).equals(toastText()));
        // The test expects no dialog left showing after the failure.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ImgEditActivity.MODE_NONE, act.mode);
        assertTrue(act.isFinishing());
    }

    @Test
    public void cropKeepsTheRatioWhileDraggedAndCropsToTheBox() {
        ImgEditActivity act = open(EditType.CROP, ImgEditActivity.MODE_CROP);
        clickItem(act.findViewById(R.id.rvRatio), 1); // 1:1
        // The image's rectangle in view coordinates, used to place drags and to convert back to
        // photo pixels.
        RectF image = act.mImgView.getBitmapRect();
        RectF box = act.mCropView.getCropRect();
        // With 1:1 on a photo wider than tall, the box's side is the image's height.
        assertEquals(image.height(), box.width(), 1f);
        assertEquals(image.height(), box.height(), 1f);
        // getCropRect hands out a copy
        box.offset(5, 5);
        // Offsetting the copy left the view's box centred on the image.
        assertEquals(image.centerX(), act.mCropView.getCropRect().centerX(), 1f);

        // Drag the right-bottom corner up-left: the box shrinks and stays square.
        RectF before = act.mCropView.getCropRect();
        // The corner moves left by half the width and up by a quarter of the height; keeping the
        // ratio, the box shrinks while its left edge stays.
        drag(act.mCropView, before.right, before.bottom, before.right - before.width() / 2, before.bottom - before.height() / 4);
        RectF after = act.mCropView.getCropRect();
        assertEquals(after.width(), after.height(), 1f);
        assertTrue(after.width() < before.width() - 10);
        assertEquals(before.left, after.left, 0.01f);
        // Drag the box far out to the left: it stops at the image's edge.
        drag(act.mCropView, after.centerX(), after.centerY(), after.centerX() - 1000, after.centerY());
        // However far the drag goes, the box's left edge stops at the image's left edge.
        assertEquals(image.left, act.mCropView.getCropRect().left, 0.01f);

        act.findViewById(R.id.iv_apply).performClick();
        waitSaved(act);
        Bitmap out = act.getMainBit();
        // View pixels per photo pixel; e.g. an image shown 360 wide gives 3, so a 150-wide box
        // crops to 50 photo pixels.
        float scale = image.width() / 120f;
        assertEquals(Math.round(after.width() / scale), out.getWidth(), 1);
        assertEquals(out.getWidth(), out.getHeight(), 1);
        // The box sits on the photo's left edge, so its top-left pixel is in the green band.
        assertEquals(GREEN, out.getPixel(1, 1));
        assertEquals(View.GONE, act.mCropView.getVisibility());
    }

    @Test
    public void graffitiStrokesAreDrawnIntoThePhoto() {
        ImgEditActivity act = open(EditType.PAINT, ImgEditActivity.MODE_PAINT);
        assertEquals(View.VISIBLE, act.mPaintView.getVisibility());
        ViewGroup colors = act.findViewById(R.id.llPaintColor);
        colors.getChildAt(3).performClick(); // #2196F3
        RectF image = act.mImgView.getBitmapRect();
        // A quarter of the shown height is row 20 of the 80-row photo.
        float y = image.top + image.height() / 4f; // row 20 of the photo
        // Inset by 2 px from both sides so the stroke starts and ends inside the image.
        drag(act.mPaintView, image.left + 2, y, image.right - 2, y);

        act.findViewById(R.id.iv_apply).performClick();
        Uri uri = waitSaved(act);
        assertNear(Color.rgb(0x21, 0x96, 0xF3), act.getMainBit().getPixel(60, 20), 10);
        // The JPEG save alters colours more, hence a tolerance of 24 against 10 in memory.
        assertNear(Color.rgb(0x21, 0x96, 0xF3), savedPixel(uri, 60, 20), 24);
        assertEquals("away from the stroke the photo stays", BLUE, act.getMainBit().getPixel(60, 70));
        assertEquals(View.GONE, act.mPaintView.getVisibility());
        // Applying clears the paint layer, so the stroke is gone from it.
        assertEquals(Color.TRANSPARENT, act.mPaintView.getPaintBit().getPixel(act.mPaintView.getWidth() / 2, (int) y));
    }

    @Test
    public void stickerIsAddedDeletedAndDrawnIntoThePhoto() {
        ImgEditActivity act = open(EditType.STICKER, ImgEditActivity.MODE_STICKERS);
        RecyclerView rv = act.findViewById(R.id.rvSticker);
        assertEquals(3, rv.getAdapter().getItemCount());
        clickItem(rv, 1);
        assertEquals(1, act.mStickerView.getBank().size());
        // The red handle at the sticker's left-top corner deletes it.
        float[] lt = {0, 0};
        // Maps the sticker's own (0, 0) through its matrix to view coordinates; a press and
        // release there hits the delete handle.
        act.mStickerView.getBank().values().iterator().next().matrix.mapPoints(lt);
        drag(act.mStickerView, lt[0], lt[1], lt[0], lt[1]);
        assertTrue(act.mStickerView.getBank().isEmpty());

        clickItem(rv, 0); // an orange disc, 96 px, laid in the middle of the view
        assertEquals(1, act.mStickerView.getBank().size());
        act.findViewById(R.id.iv_apply).performClick();
        Uri uri = waitSaved(act);
        // (60, 40) is the photo's centre, under the disc laid in the middle of the view.
        assertNear(Color.rgb(0xFF, 0x57, 0x22), act.getMainBit().getPixel(60, 40), 8);
        assertNear(Color.rgb(0xFF, 0x57, 0x22), savedPixel(uri, 60, 40), 24);
        // The corner, away from the disc, keeps the photo's green.
        assertEquals(GREEN, act.getMainBit().getPixel(2, 2));
        // Applying draws the stickers into the photo and empties the bank.
        assertTrue(act.mStickerView.getBank().isEmpty());
    }

    @Test
    public void colourTunePreviewsLiveAndAppliesBrightness() {
        ImgEditActivity act = open(EditType.COLOR_TUNE, ImgEditActivity.MODE_COLOR_TUNE);
        android.widget.SeekBar bar = act.findViewById(R.id.sbBrightness);
        // Brightness 0.5 halves each channel: RED's 200 becomes 100.
        bar.setProgress(25); // brightness 0.5
        ImageViewTouch view = act.mImgView;
        // The live preview is the bitmap in the image view's drawable, while the main bitmap stays
        // RED.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        assertNear(Color.rgb(100, 0, 0), shown.getPixel(60, 10), 3);
        assertEquals(RED, act.getMainBit().getPixel(60, 10));

        // Picking saturation shows its bar and hides the brightness bar.
        act.findViewById(R.id.rbSaturation).performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.sbSaturation).getVisibility());
        assertEquals(View.GONE, bar.getVisibility());

        act.findViewById(R.id.iv_apply).performClick();
        Uri uri = waitSaved(act);
        assertNear(Color.rgb(100, 0, 0), act.getMainBit().getPixel(60, 10), 3);
        // The brightness applies to the whole photo: BLUE's 200 becomes about 100 at (60, 70).
        assertNear(Color.rgb(0, 0, 100), savedPixel(uri, 60, 70), 16);
    }

    @Test
    public void eachFilterChangesThePhotoItsOwnWay() {
        List<Integer> seen = new ArrayList<>();
        // Filters 1 to 11 each run on a 20x20 bitmap of one colour with a different corner pixel.
        for (int filter = 1; filter <= 11; filter++) {
            Bitmap bm = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            bm.eraseColor(Color.rgb(180, 90, 40));
            bm.setPixel(0, 0, Color.rgb(30, 60, 120));
            com.valtaza.imgedit.fliter.PhotoProcessing.applyFilter(bm, filter);
            int centre = bm.getPixel(10, 10);
            int corner = bm.getPixel(0, 0);
            // A filter passes if it changes at least one of the two sampled pixels.
            assertTrue("filter " + filter, centre != Color.rgb(180, 90, 40) || corner != Color.rgb(30, 60, 120));
            // centre * 31 + corner joins both samples into one value, which must differ from every
            // earlier filter's.
            int key = centre * 31 + corner;
            assertFalse("filter " + filter + " repeats another", seen.contains(key));
            seen.add(key);
        }
    }

    @Test
    public void aFailedSaveToastsAndSetsNoResult_cancelClosesTheEditor() {
        // The fake provider's insert fails, so saving cannot create a gallery row.
        FakeMediaProvider.failInsert = true;
        ImgEditActivity act = open(EditType.FILTER, ImgEditActivity.MODE_FILTER);
        clickItem(act.findViewById(R.id.rvFilter), 3);
        waitUntil(() -> act.mFilterListFragment.mFilterBitmap != null);
        act.findViewById(R.id.iv_apply).performClick();
        waitUntil(() -> app.getString(R.string.save_failure).equals(toastText()));
        // A failed save leaves the result at RESULT_CANCELED and adds no row.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertEquals(0, galleryRows());

        clickItem(act.findViewById(R.id.rv_func), 4); // filter again
        waitUntil(() -> act.mode == ImgEditActivity.MODE_FILTER);
        // Cancel inside a tool closes the whole editor.
        act.findViewById(R.id.iv_cancel).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void withACallbackTheBitmapGoesToItAndNothingIsSaved() {
        List<Bitmap> got = new ArrayList<>();
        // With a callback, apply hands the bitmap to got instead of saving it.
        ImgEditEntry.enterImgEditWithCallback(app, photo, null, EditType.FILTER, got::add);
        ImgEditActivity act = start(shadowOf(app).getNextStartedActivity(), ImgEditActivity.MODE_FILTER);
        clickItem(act.findViewById(R.id.rvFilter), 1);
        waitUntil(() -> act.mFilterListFragment.mFilterBitmap != null);
        act.findViewById(R.id.iv_apply).performClick();
        // The bitmap is in got right after the click, with no waiting.
        assertEquals(1, got.size());
        assertGrey(got.get(0).getPixel(60, 10));
        idle();
        assertEquals(0, galleryRows());
        // The static callback is cleared once it has been used.
        assertNull(ImgEditEntry.sCallback);
    }

    @Test
    public void forResultTheCallerGetsTheUri_fromTheFullFunctionBarAndTheTitleBar() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The request code 7 must reach startActivityForResult unchanged.
        ImgEditEntry.enterImgEditForRet(host, photo, 7);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // Opened for a result, the editor starts in MODE_NONE with the full function bar showing.
        ImgEditActivity act = start(started.intent, ImgEditActivity.MODE_NONE);
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_func).getVisibility());
        clickItem(act.findViewById(R.id.rv_func), 3); // crop, free ratio: the whole photo
        waitUntil(() -> act.mode == ImgEditActivity.MODE_CROP);
        TitleBar bar = (TitleBar) ((ViewGroup) act.findViewById(R.id.fl_tb_container)).getChildAt(0);
        bar.getChildAt(2).performClick(); // right icon: apply
        Uri uri = waitSaved(act);
        // The free ratio keeps the whole photo, so the width stays 120.
        assertEquals(120, act.getMainBit().getWidth(), 1);
        // Back, after the save, ends the editor with the saved URI as its result.
        bar.getChildAt(0).performClick(); // left icon: back
        assertTrue(act.isFinishing());
        assertEquals(uri, shadowOf(act).getResultIntent().getParcelableExtra("ret_uri"));
    }

    // --- helpers

    /** From the app's main screen: the filter tile, the photo picked in the picker, then "next". */
    private ImgEditActivity openFromFilterTile() {
        // Granted so the picker can list the gallery's images.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, photo);
        // A gallery row for the photo, so it is the picker's first item.
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        FCMainActivity main = Robolectric.buildActivity(FCMainActivity.class).setup().get();
        main.findViewById(R.id.ivFilter).performClick();
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> picker.isInited);
        picker.selectPhotoFragment.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvSelect).performClick();
        PictureSelectActivity.lastClickTime = 0;
        picker.tvGoNext.performClick();
        // "Next" in the picker starts the editor in filter mode.
        return start(shadowOf(main).getNextStartedActivity(), ImgEditActivity.MODE_FILTER);
    }

    private ImgEditActivity open(EditType type, int mode) {
        ImgEditEntry.enterImgEdit(app, photo, type);
        return start(shadowOf(app).getNextStartedActivity(), mode);
    }

    private ImgEditActivity start(Intent intent, int mode) {
        assertNotNull(intent);
        ImgEditActivity act = Robolectric.buildActivity(ImgEditActivity.class, intent).setup().get();
        // Waits for the photo to load, the mode to be set and the image view to be laid out, since
        // drags and rectangles use view coordinates.
        waitUntil(() -> act.getMainBit() != null && act.mode == mode && act.mImgView.getWidth() > 0);
        idle();
        return act;
    }

    private Uri waitSaved(ImgEditActivity act) {
        waitUntil(() -> shadowOf(act).getResultCode() == Activity.RESULT_OK);
        // A successful save also toasts the gallery tip.
        assertEquals(app.getString(R.string.save_sys_gallery_tip), toastText());
        Uri uri = shadowOf(act).getResultIntent().getParcelableExtra("ret_uri");
        try (Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.RELATIVE_PATH}, "_id=?", new String[]{uri.getLastPathSegment()}, null)) {
            assertTrue(row.moveToFirst());
            // The saved image lies under Pictures/ followed by the app's package name.
            assertEquals("Pictures/" + app.getPackageName(), row.getString(0));
        }
        idle();
        return uri;
    }

    private int galleryRows() {
        try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return rows.getCount();
        }
    }

    private int savedPixel(Uri uri, int x, int y) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // The first decode reads only the header, to check the file is a JPEG.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(FakeMediaProvider.fileOf(app, uri).getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        return BitmapFactory.decodeFile(FakeMediaProvider.fileOf(app, uri).getPath()).getPixel(x, y);
    }

    private void clickItem(RecyclerView rv, int position) {
        // Idling first runs pending layout, so the holder for the position exists.
        idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    private void drag(View v, float x0, float y0, float x1, float y1) {
        // Press at the start, ten moves 10 ms apart along the straight line, then release at the
        // end 120 ms later; a drag to the same point acts as a tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            float f = i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /** The text of the last toast; utilcodex's ToastUtils shows it in a TextView of its own. */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with text set directly gives its text here; otherwise its view is searched.
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    /**
     * Depth-first; returns the first TextView's text, or null if there is none.
     */
    private static String textIn(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = textIn(((ViewGroup) v).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 20 ms of Robolectric's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // Each pass idles the main looper for work posted there, then sleeps in real time so
        // background threads can go on.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void assertGrey(int c) {
        // Grey means all three channels lie within 8 of each other; RED (200, 0, 0) fails this.
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - Color.green(c)) < 8 && Math.abs(Color.green(c) - Color.blue(c)) < 8);
        // Red above 30 rules out black.
        assertTrue(Integer.toHexString(c), Color.red(c) > 30);
    }

    /**
     * Each channel of got must lie within tol of want's.
     */
    private static void assertNear(int want, int got, int tol) {
        String msg = Integer.toHexString(want) + " vs " + Integer.toHexString(got);
        assertTrue(msg, Math.abs(Color.red(want) - Color.red(got)) <= tol);
        assertTrue(msg, Math.abs(Color.green(want) - Color.green(got)) <= tol);
        assertTrue(msg, Math.abs(Color.blue(want) - Color.blue(got)) <= tol);
    }
}
