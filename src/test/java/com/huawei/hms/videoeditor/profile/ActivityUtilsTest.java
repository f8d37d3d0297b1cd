package com.huawei.hms.videoeditor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valtaza.more.about.DefAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.utils.ActivityUtils;

/** Starting a screen from a context that is no activity: in a new task, and never for a result. */
@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void startsInANewTaskFromANonActivityContext() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.startActivity(app, DefAboutActivity.class, null, null);
        Intent plain = shadowOf(app).getNextStartedActivity();
        assertEquals(DefAboutActivity.class.getName(), plain.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, plain.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // a result can only come back to an activity
        assertThrows(IllegalArgumentException.class, () -> ActivityUtils.startActivity(app, DefAboutActivity.class, null, 7));
    }
}
