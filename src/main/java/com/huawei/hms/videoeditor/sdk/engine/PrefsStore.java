/*
 * Wraps one private SharedPreferences file and reuses a single Editor. Each put or clear goes
 * through apply, which updates memory at once and writes to disk asynchronously.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public PrefsStore(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String val) {
        editor.putString(key, val).apply();
    }

    public void clear() {
        editor.clear().apply();
    }
}
