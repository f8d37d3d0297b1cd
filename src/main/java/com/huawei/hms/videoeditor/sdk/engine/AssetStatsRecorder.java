/*
 * Keeps running sums of named long counters per asset key. record finds or creates the entry for
 * an asset under the recorder's lock, then adds to that entry under the entry's own lock, so the
 * map lock is held only for the lookup and the insert.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import java.util.HashMap;
import java.util.Map;

public class AssetStatsRecorder {
    public final Object lock = new Object();

    public Map<String, StatsEntry> entries = new HashMap<>();

    public void record(String assetKey, String firstKey, long firstValue, String secondKey, long secondValue) {
        StatsEntry entry;
        synchronized (lock) {
            entry = entries.get(assetKey);
            if (entry == null) {
                entry = new StatsEntry();
                entries.put(assetKey, entry);
            }
        }
        // This runs outside the map lock, so callers that update the same entry wait on that
        // entry's lock instead.
        entry.add(firstKey, firstValue, secondKey, secondValue);
    }

    public static class StatsEntry {
        public final Object lock = new Object();

        public Map<String, Long> totals = new HashMap<>();

        public StatsEntry() {
        }

        public void add(String firstKey, long firstValue, String secondKey, long secondValue) {
            synchronized (lock) {
                accumulate(firstKey, firstValue);
                accumulate(secondKey, secondValue);
            }
        }

        // Adds the value to the running total of the key; null keys are ignored.
        private void accumulate(String key, long value) {
            if (key == null) {
                return;
            }
            Long current = totals.get(key);
            // For example, if totals is {"a"=5}, accumulate("a", 3) stores 8. A key seen for the
            // first time stores the value itself.
            totals.put(key, current != null ? value + current.longValue() : value);
        }
    }
}
