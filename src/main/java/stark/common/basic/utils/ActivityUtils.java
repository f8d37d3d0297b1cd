/*
 * Holds a lazily created singleton together with a shared activity stack, and starts activities
 * from a context. startActivity builds the intent through IntentUtils.createIntent, which adds a
 * new-task flag for non-activity contexts, attaches an optional bundle, and starts for a result
 * when a request code is given.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Stack;

/**
 * Encapsulates the Activity related.
 */
public class ActivityUtils {
    public static Stack<Activity> activityStack;
    public static ActivityUtils instance;

    /**
     * A single instance.
     *
     * @return instance.
     */
    public synchronized static ActivityUtils getInstance() {
        // The stack is created together with the instance, so activityStack stays null until
        // getInstance has been called once.
        if (instance == null) {
            instance = new ActivityUtils();
            activityStack = new Stack<>();
        }
        return instance;
    }

    /**
     * Jump to new Activity.
     */
    public static void startActivity(Context obj, Class<? extends Activity> cls, @Nullable Bundle bundle, @Nullable Integer requestCode) {
        Context context;
        Fragment fragment = null;
        if (obj instanceof Context) {
            context = obj;
        } else if ((Object) obj instanceof Fragment) {
            fragment = (Fragment) (Object) obj;
            // The host activity of the fragment serves as the context for building the intent.
            context = fragment.getActivity();
        } else {
            throw new IllegalArgumentException("The param obj must be subclass of Context or Fragment.");
        }

        Intent intent = IntentUtils.createIntent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // With no request code, the plain context start is used. With one, a result can only come
        // back to a fragment or an activity, so any other context throws.
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                throw new IllegalArgumentException(
                        "ActivityUtil：startActivityForRet：the param obj must be subclass of Activity when you want to start activity for result.");
            }
        }
    }
}
