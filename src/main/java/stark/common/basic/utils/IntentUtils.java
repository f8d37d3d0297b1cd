package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intent使用工具类
 */
public final class IntentUtils {

    /**
     * Creates an intent on specified context and class.
     *
     * @param context The context to use when starting the Activity.
     * @param cls     The Activity class to start.
     * @return A intent created successfully.
     */
    public static Intent createIntent(Context context, Class<? extends Activity> cls) {
        final Intent intent = new Intent(context, cls);
        // The intent starts the activity with FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
        if (!(context instanceof Activity)) {
            // Android rejects starting an activity from a non-Activity context without this flag.
            // setFlags replaces any flags already set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Send call intent.
     *
     * @param context  The context to start the call from.
     * @param phoneNum 电话号
     */
    public static void call(Context context, String phoneNum) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission. phoneNum is
        // appended as given.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
