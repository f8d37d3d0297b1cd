package com.huawei.hms.videoeditor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valtaza.more.about.DefAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.ActivityUtils;

/** Starting a screen with extras, for a result from an activity, and from a context that is no activity. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void startsWithExtrasForResultOrInANewTask() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        ActivityUtils.startActivity(activity, DefAboutActivity.class, extras, 7);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals("v", started.intent.getStringExtra("k"));
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.startActivity(app, DefAboutActivity.class, null, null);
        Intent plain = shadowOf(app).getNextStartedActivity();
        assertEquals(DefAboutActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, plain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // a result can only come back to an activity
        assertThrows(IllegalArgumentException.class, () -> ActivityUtils.startActivity(app, DefAboutActivity.class, null, 7));
    }
}
