/*
 * perform only calls execute, which returns false unless a subclass overrides it. isEnabled and
 * getOperationType return true and 0 by default. Records keep their insertion order, and a
 * repeated key replaces the value while keeping the key's first position.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An edit: perform() runs execute().
 * Records kept with addRecord hold what an undo would need.
 */
public abstract class EditorTask {
    public final int id;

    public final WeakReference<HuaweiVideoEditor> editorRef;

    public int laneIndex = -1;

    public final Map<String, Object> records = new LinkedHashMap<>();

    public EditorTask(int id, WeakReference<HuaweiVideoEditor> editorRef) {
        this.id = id;
        this.editorRef = editorRef;
    }

    /**
     * editorRef stays null with this constructor, and laneIndex takes the given value instead of
     * -1.
     */
    public EditorTask(int id, int laneIndex) {
        this(id, null);
        this.laneIndex = laneIndex;
    }

    public boolean execute() {
        return false;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getOperationType() {
        return 0;
    }

    public void addRecord(String key, Object record) {
        records.put(key, record);
    }

    public boolean perform() {
        return execute();
    }
}
