/*
 * Drives the app's start under Robolectric. Each test builds the splash screen, runs the main
 * looper's due tasks, then reads which activity was asked for next. The first test checks that a
 * fresh start waits on the agreement dialog and, once it is accepted, reaches the main screen with
 * its seven tool tiles. The second checks that a second splash start skips the dialog. The third
 * switches the bottom tabs.
 */
package queek.huazhi.magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.FCMainActivity;
import com.huawei.hms.videoeditor.SplashActivity;
import com.huawei.hms.videoeditor.fragment.ImageEditFragment;
import com.huawei.hms.videoeditor.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: splash, the agreement asked once, the main screen and its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Kept in a field so a test can read the splash's next started intent after tapping its
     * dialog.
     */
    private SplashActivity splash;

    /**
     * Returns null while the splash is waiting on the user, for example with the agreement dialog
     * open.
     */
    private Intent startSplash() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's posted work, so any start it queued is recorded before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void coldStartAsksAgreementThenShowsToolsTab() {
        assertNull(startSplash());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The accept handler's work is posted, so it must run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FCMainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so anything the splash put into it reaches the main
        // screen.
        FCMainActivity main = Robolectric.buildActivity(FCMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageEditFragment tools = (ImageEditFragment) main.getSupportFragmentManager().findFragmentById(R.id.rlFragment);
        for (int id : new int[]{R.id.ivFilter, R.id.ivCut, R.id.ivGraffiti, R.id.ivPaster, R.id.ivHue, R.id.ivPuzzle, R.id.ivJoint}) {
            assertEquals(View.VISIBLE, tools.requireView().findViewById(id).getVisibility());
        }
    }

    @Test
    public void agreementIsAskedOnlyOnce() {
        startSplash();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = startSplash();
        // Counts every dialog shown in this test; 1 means only the first start asked.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(FCMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchFragments() {
        FCMainActivity main = Robolectric.buildActivity(FCMainActivity.class).setup().get();
        main.findViewById(R.id.rb2).performClick();
        // Fragment transactions commit asynchronously; without idling, the old tab would still be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragment) instanceof MineFragment);
        main.findViewById(R.id.rb1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragment) instanceof ImageEditFragment);
    }
}
