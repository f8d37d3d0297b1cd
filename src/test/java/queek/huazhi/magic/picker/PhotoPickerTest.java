/*
 * Exercises the photo picker through its public entry points, over a fake MediaStore holding three
 * images with dates added 100, 110 and 120. Each test starts the main screen as host, then opens
 * the picker from a tools-tab tile or through PhotoSelectorBuilder, whose listener appends each
 * delivered list to delivered. Loading and copying run off the main thread, so helpers poll with
 * real sleeps and looper idling. A test then taps views and checks grid badges, the bottom strip,
 * toasts, the host's next started activity or delivered. The picker's lists live in
 * SelectMediaData and are shared, so tearDown closes every screen a test started.
 */
package queek.huazhi.magic.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.huawei.hms.videoeditor.FCMainActivity;
import com.huawei.hms.videoeditor.home.PhotoSelectorBuilder;
import com.huawei.hms.videoeditor.fragment.ImageEditFragment;
import com.huawei.hms.videoeditor.home.PictureSelectActivity;
import com.huawei.hms.videoeditor.home.imageedit.ImgEditActivity;
import com.huawei.hms.videoeditor.home.joint.PinChangTuActivity;
import com.huawei.hms.videoeditor.home.puzzle.PuzzleActivity;
import com.valtaza.picselect.activity.MaterialPreviewActivity;
import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.dialog.HandlerVideoDialog;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.SelectMediaData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

/**
 * The photo picker as the tiles of the tools tab open it (and its other public modes), over a MediaStore the
 * test fills. The tools tab is hosted in the app's main screen, FCMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * Granted as a pair. The denial test expects exactly this array to be requested, and
     * showPicker's wait checks the first entry.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    private Application app;
    /** paths of the images, newest first as the picker shows them: c, b, a */
    private final List<String> paths = new ArrayList<>();
    /**
     * One entry per listener call. Empty means nothing was handed back.
     */
    private final List<List<SelectMediaEntity>> delivered = new ArrayList<>();
    private FragmentActivity host;
    /**
     * Every controller built through start, in order, so tearDown can close them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FakeMediaProvider.install();
        // add(0, …) puts each new path first, so the list ends as c, b, a. The date is taken
        // before insertion: a gets 100 + 10·0 = 100, b gets 110 and c gets 120.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            paths.add(0, FakeMediaProvider.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, 100 + 10 * paths.size(), true));
        }
        // Null intent: the main screen starts as it would from the launcher, showing the tools
        // tab.
        host = start(FCMainActivity.class, null);
    }

    /** The screens a test starts are closed after it, as they share the picker's lists. */
    @After
    public void tearDown() {
        // Closed newest first, so a picker is destroyed before the host that opened it.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static void idle() {
        // Moves the looper clock 100 ms, so tasks posted with short delays run as well as those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private PictureSelectActivity openPicker(PictureSelectConfig.SelectMode mode, int min, int max, boolean copy)
            throws InterruptedException {
        // The chain ends at listener, and showPicker then finds the picker's intent on the host,
        // so building the chain is what starts the picker.
        PhotoSelectorBuilder.builder(host).mode(mode).minCount(min).maxCount(max).isCopyToPrivate(copy)
                .listener(delivered::add);
        return showPicker();
    }

    /** Starts the picker the host asked for and waits until it shows the media. */
    private PictureSelectActivity showPicker() throws InterruptedException {
        // Consumes the host's pending intent, so the next call sees only later starts.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PictureSelectActivity.class.getName(), intent.getComponent().getClassName());
        PictureSelectActivity picker = start(PictureSelectActivity.class, intent);
        // Polls up to 500 rounds of 10 ms, about 5 s, for the off-thread load. Without the
        // permission, loading waits on a permission request, so the loop stops at once.
        for (int i = 0; i < 500 && !picker.isInited && PackageManager.PERMISSION_GRANTED == app.checkSelfPermission(MEDIA[0]); i++) {
            Thread.sleep(10);
            idle();
        }
        // One more idle for grid updates posted after isInited is set.
        idle();
        return picker;
    }

    /** The tools tab (ImageEditFragment) of the app's main screen. */
    private ImageEditFragment toolsTab() {
        // rlFragment holds whichever tab is showing; the cast fails if the tools tab is not the
        // current one.
        return (ImageEditFragment) host.getSupportFragmentManager().findFragmentById(R.id.rlFragment);
    }

    /** Opens the picker from a tile of the tools tab. */
    private PictureSelectActivity openFromTile(ImageEditFragment tools, int tileId) throws InterruptedException {
        tools.getView().findViewById(tileId).performClick();
        return showPicker();
    }

    /** The puzzle tile's picker (2 to 9 photos). */
    private PictureSelectActivity openPhotoPicker() throws InterruptedException {
        // Granted before opening, so the picker loads at once instead of asking.
        shadowOf(app).grantPermissions(MEDIA);
        return openFromTile(toolsTab(), R.id.ivPuzzle);
    }

    /** Taps "next"; the button ignores a tap within 500 ms (real time) of the last one, so that is reset. */
    private static void tapNext(PictureSelectActivity picker) {
        // The time is static, so setting it to 0 makes the last tap look long past.
        PictureSelectActivity.lastClickTime = 0;
        picker.tvGoNext.performClick();
        idle();
    }

    private static View cell(RecyclerView grid, int position, int id) {
        // Null, and so a NullPointerException, for a position the grid has not laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void tapCheck(RecyclerView grid, int position) {
        // Idles so the badge and bottom-strip updates the tap posts have run before anything is
        // read.
        cell(grid, position, R.id.tvSelect).performClick();
        idle();
    }

    private static String checkText(RecyclerView grid, int position) {
        // The badge shows the pick order, "1", "2" and so on, or "" when the item is not picked.
        return ((TextView) cell(grid, position, R.id.tvSelect)).getText().toString();
    }

    private static List<String> targetPaths(List<SelectMediaEntity> entities) {
        List<String> list = new ArrayList<>();
        for (SelectMediaEntity entity : entities) {
            list.add(entity.getTargetPath());
        }
        return list;
    }

    /** utilcodex's ToastUtils shows its text in a view of its own. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void everyToolTileGetsThePhotosPickedWithinItsBounds() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        ImageEditFragment tools = toolsTab();
        // Each row holds the tile id, the minimum and maximum picks, and the screen the picks go
        // to.
        Object[][] tiles = {
                {R.id.ivFilter, 1, 1, ImgEditActivity.class}, {R.id.ivCut, 1, 1, ImgEditActivity.class},
                {R.id.ivGraffiti, 1, 1, ImgEditActivity.class}, {R.id.ivPaster, 1, 1, ImgEditActivity.class},
                {R.id.ivHue, 1, 1, ImgEditActivity.class}, {R.id.ivPuzzle, 2, 9, PuzzleActivity.class},
                {R.id.ivJoint, 2, 20, PinChangTuActivity.class}};
        for (Object[] tile : tiles) {
            int min = (int) tile[1];
            int max = (int) tile[2];
            // Each round reuses the same host and tab; the previous picker has finished, so a
            // fresh intent is read.
            PictureSelectActivity picker = openFromTile(tools, (int) tile[0]);
            // The tips are formatted with the tile's own minimum and maximum.
            assertEquals(app.getString(R.string.select_count_photo_tips, min), picker.tvCountTips.getText().toString());
            assertEquals(app.getString(R.string.select_can_count_photo_tips, max), picker.tvCanSelectCount.getText().toString());
            RecyclerView grid = picker.selectPhotoFragment.recyclerView;
            assertEquals(3, grid.getAdapter().getItemCount());
            // Picks b (position 1; the grid is newest first: c, b, a).
            tapCheck(grid, 1);
            // One pick is below a minimum of 2, so next is refused with a toast and the host
            // starts nothing; then c is picked second.
            if (min > 1) {
                tapNext(picker);
                assertEquals(app.getString(R.string.select_count_small_mincount, min), lastToast());
                assertNull(shadowOf(host).getNextStartedActivity());
                tapCheck(grid, 0);
            } else {
                // a second pick is refused at max 1
                tapCheck(grid, 0);
                assertEquals("", checkText(grid, 0));
            }
            tapNext(picker);
            assertTrue(picker.isFinishing());
            // The editor is started from the host, not the picker, so the intent is read from the
            // host.
            Intent editor = shadowOf(host).getNextStartedActivity();
            assertEquals(((Class<?>) tile[3]).getName(), editor.getComponent().getClassName());
            if (min == 1) {
                // A single pick goes as a String extra "path"; several go as a string list under
                // the same key.
                assertEquals(paths.get(1), editor.getStringExtra("path"));
            } else {
                // in the order picked
                assertEquals(List.of(paths.get(1), paths.get(0)), editor.getStringArrayListExtra("path"));
            }
        }
    }

    @Test
    public void gridCountsAndBottomStripFollowTheSelection() throws Exception {
        PictureSelectActivity picker = openPhotoPicker();
        RecyclerView grid = picker.selectPhotoFragment.recyclerView;
        // With nothing picked, the strip is hidden and next is not highlighted.
        assertEquals(View.GONE, picker.bottomRecyclerView.getVisibility());
        assertFalse(picker.tvGoNext.isSelected());
        tapCheck(grid, 1);
        tapCheck(grid, 0);
        // b was picked first and c second, so c at position 0 shows "2".
        assertEquals("2", checkText(grid, 0));
        assertEquals("1", checkText(grid, 1));
        assertEquals(View.VISIBLE, picker.bottomRecyclerView.getVisibility());
        assertTrue(picker.tvGoNext.isSelected());
        assertEquals(2, picker.bottomRecyclerView.getAdapter().getItemCount());
        // unpick b from the bottom strip: c becomes the first pick
        picker.bottomRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete).performClick();
        idle();
        // After b is removed, c is renumbered to 1 and b's badge clears.
        assertEquals("1", checkText(grid, 0));
        assertEquals("", checkText(grid, 1));
        assertEquals(1, picker.bottomRecyclerView.getAdapter().getItemCount());
        tapCheck(grid, 0);
        // Removing the last pick hides the strip and clears next's highlight again.
        assertEquals(View.GONE, picker.bottomRecyclerView.getVisibility());
        assertFalse(picker.tvGoNext.isSelected());
    }

    @Test
    public void previewPicksAndTheGridFollows() throws Exception {
        PictureSelectActivity picker = openPhotoPicker();
        RecyclerView grid = picker.selectPhotoFragment.recyclerView;
        // Tapping the cell body, not its badge, opens the preview at that item.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        MaterialPreviewActivity preview = start(MaterialPreviewActivity.class, intent);
        // One-based index over the three images: position 1 shows as 2/3.
        assertEquals("2/3", ((TextView) preview.findViewById(R.id.tvIndex)).getText().toString());
        preview.findViewById(R.id.tvSelect).performClick();
        idle();
        // The preview and the grid share the selection, so a pick there shows in the grid after
        // idling.
        assertEquals("1", checkText(grid, 1));
        assertEquals(View.VISIBLE, picker.bottomRecyclerView.getVisibility());
        // A second tap on the same preview item unpicks it.
        preview.findViewById(R.id.tvSelect).performClick();
        idle();
        assertEquals("", checkText(grid, 1));
        preview.findViewById(R.id.tvBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void closeDeliversNothing() throws Exception {
        PictureSelectActivity picker = openPhotoPicker();
        tapCheck(picker.selectPhotoFragment.recyclerView, 0);
        tapCheck(picker.selectPhotoFragment.recyclerView, 1);
        picker.ivClose.performClick();
        idle();
        assertTrue(picker.isFinishing());
        // Closing starts no editor on the host.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionShowsTheTipAndLoadsNothing() throws Exception {
        // No permission is granted here, so showPicker's wait ends at once and the picker asks for
        // it.
        PictureSelectActivity picker = openFromTile(toolsTab(), R.id.ivFilter);
        // The permission request runs in utilcodex's UtilsTransActivity, started from the
        // application context, so the intent is read from the app.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), intent.getComponent().getClassName());
        UtilsTransActivity trans = start(UtilsTransActivity.class, intent);
        ShadowActivity.PermissionsRequest request = shadowOf(trans).getLastRequestedPermission();
        assertEquals(List.of(MEDIA), List.of(request.requestedPermissions));
        // Answers as the system would, with both permissions denied.
        trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(app.getString(R.string.lib_pic_disable_permission_tip), lastToast());
        // Nothing was loaded, so the picker never marks itself ready.
        assertFalse(picker.isInited);
    }

    @Test
    public void videoAndAllModesShowTheirTabs() throws Exception {
        // Dated 115, between b (110) and c (120).
        String video = FakeMediaProvider.add(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", 115, true);
        shadowOf(app).grantPermissions(MEDIA);
        PictureSelectActivity picker = openPicker(PictureSelectConfig.SelectMode.ALL, 1, 9, false);
        // The indicator's first child holds a container whose children are the tab titles.
        ViewGroup titles = (ViewGroup) ((ViewGroup) picker.magicIndicator.getChildAt(0)).getChildAt(0);
        assertEquals(3, titles.getChildCount());
        assertEquals(app.getString(R.string.select_tab_video), ((TextView) titles.getChildAt(1)).getText().toString());
        // images and the video merged, newest first
        RecyclerView all = (RecyclerView) picker.selectAllFragment.getView();
        assertEquals(4, all.getAdapter().getItemCount());
        // Sorted by date added, newest first: c 120, v 115, b 110, a 100.
        assertEquals(List.of(paths.get(0), video, paths.get(1), paths.get(2)), targetPaths(SelectMediaData.allMediaList));
        titles.getChildAt(1).performClick();
        idle();
        // Tapping a title moves the pager to that tab's page.
        assertEquals(1, picker.viewPager.getCurrentItem());
        assertTrue(titles.getChildAt(1).isSelected());
        RecyclerView videos = (RecyclerView) picker.selectVideoFragment.getView();
        tapCheck(videos, 0);
        tapNext(picker);
        // In this mode the listener receives the picks; the video's own path comes back, uncopied.
        assertEquals(List.of(video), targetPaths(delivered.get(0)));

        // Opened again from the same host; in video mode only one tab and the one video are shown.
        picker = openPicker(PictureSelectConfig.SelectMode.VIDEO, 1, 9, false);
        assertEquals(1, ((ViewGroup) ((ViewGroup) picker.magicIndicator.getChildAt(0)).getChildAt(0)).getChildCount());
        assertEquals(1, ((RecyclerView) picker.selectVideoFragment.getView()).getAdapter().getItemCount());
    }

    @Test
    public void copyToPrivateDeliversCopiesInAppStorage() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        PictureSelectActivity picker = openPicker(PictureSelectConfig.SelectMode.PHOTO, 1, 9, true);
        RecyclerView grid = picker.selectPhotoFragment.recyclerView;
        // Picks c and then a (positions 0 and 2).
        tapCheck(grid, 0);
        tapCheck(grid, 2);
        tapNext(picker);
        // A progress dialog shows while the copies are made off the main thread.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HandlerVideoDialog);
        // Waits up to about 5 s for the listener to be called.
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        List<String> copies = targetPaths(delivered.get(0));
        // Copies go to work/copy under the app's files folder, named as the source files, in pick
        // order.
        assertEquals(new File(app.getFilesDir(), "work/copy/c.jpg").getPath(), copies.get(0));
        assertEquals(new File(app.getFilesDir(), "work/copy/a.jpg").getPath(), copies.get(1));
        // Copies hold the bytes FakeMediaProvider.add wrote.
        assertEquals("content of a.jpg", new String(Files.readAllBytes(new File(copies.get(1)).toPath())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void failedCopyDeliversNothingAndKeepsThePicks() throws Exception {
        // the newest image's content cannot be read
        FakeMediaProvider.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "d.jpg", 200, false);
        // d is dated 200, so it is first in the grid, with c next.
        shadowOf(app).grantPermissions(MEDIA);
        PictureSelectActivity picker = openPicker(PictureSelectConfig.SelectMode.PHOTO, 1, 9, true);
        RecyclerView grid = picker.selectPhotoFragment.recyclerView;
        // Picks d, whose content cannot be read, then c.
        tapCheck(grid, 0);
        tapCheck(grid, 1);
        tapNext(picker);
        // Waits up to about 5 s for the copy dialog to close.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals("素材选择失败，请重试！", lastToast());
        assertTrue(delivered.isEmpty());
        // On failure the picker stays open and keeps both picks, so the user can try again.
        assertFalse(picker.isFinishing());
        assertEquals(2, SelectMediaData.selectedList.size());
    }

    private void copyTheFirstTwoPicks(PictureSelectActivity picker) throws InterruptedException {
        // Picks the two newest images in that order, taps next, then waits up to about 5 s for the
        // copy dialog to close.
        tapCheck(picker.selectPhotoFragment.recyclerView, 0);
        tapCheck(picker.selectPhotoFragment.recyclerView, 1);
        tapNext(picker);
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void aCopyThatThrowsClosesTheDialogAndTellsTheUser() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        PictureSelectActivity picker = openPicker(PictureSelectConfig.SelectMode.PHOTO, 1, 9, true);
        // c.jpg is deleted after the picker listed it: reading it throws
        new File(paths.get(0)).delete();
        // Picks c and b; reading c fails.
        copyTheFirstTwoPicks(picker);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("素材选择失败，请重试！", lastToast());
        assertTrue(delivered.isEmpty());
    }

    @Test
    public void twoPicksOfOneNameFromTwoFoldersGetTwoCopies() throws Exception {
        // Dated 200, so it is first in the grid. Its file lies in dcim/other, but its row's name
        // is also c.jpg.
        String other = FakeMediaProvider.add(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "other/c.jpg", 200, true);
        shadowOf(app).grantPermissions(MEDIA);
        copyTheFirstTwoPicks(openPicker(PictureSelectConfig.SelectMode.PHOTO, 1, 9, true));
        List<String> copies = targetPaths(delivered.get(0));
        // The first pick, other/c.jpg, gets the plain name. The second c.jpg holds different
        // content, so it went to another file.
        assertEquals(new File(app.getFilesDir(), "work/copy/c.jpg").getPath(), copies.get(0));
        assertEquals("content of other/c.jpg", new String(Files.readAllBytes(new File(copies.get(0)).toPath())));
        assertEquals("content of c.jpg", new String(Files.readAllBytes(new File(copies.get(1)).toPath())));
    }

    @Test
    public void closedWhileLoadingTheMediaFillsNothing() {
        // Loading waits on this scheduler until triggerActions, so the picker can be closed before
        // the media arrive.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            shadowOf(app).grantPermissions(MEDIA);
            PhotoSelectorBuilder.builder(host).mode(PictureSelectConfig.SelectMode.PHOTO).minCount(1).maxCount(9)
                    .isCopyToPrivate(false).listener(delivered::add);
            // The picker is set up, which queues the load, and then torn down before the load
            // runs.
            Robolectric.buildActivity(PictureSelectActivity.class, shadowOf(host).getNextStartedActivity()).setup()
                    .pause().stop().destroy();
            // Runs the queued load after destroy; the photo list stays empty, so a late result
            // fills nothing.
            io.triggerActions();
            idle();
            assertTrue(SelectMediaData.photoList.isEmpty());
        } finally {
            // Restores the default schedulers for later tests even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
