/*
 * Builds a list of media entries from the MediaStore image and/or video tables, picked by the
 * select mode. loadMedia calls query once per table it needs. Each call appends one entry per row
 * to a shared list, and the row's DATE_ADDED to a parallel dates list at the same index. In ALL
 * mode the two runs, each already newest first, are merged by sorting indices on those dates.
 */
package com.valtaza.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.config.PictureSelectConfig;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's images and/or videos from the MediaStore, newest first. Runs off the main thread.
 */
public class MediaLoadUtils {

    /**
     * The column order here fixes the cursor indexes 0 to 4 that query reads.
     */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATE_ADDED
    };

    public static List<SelectMediaEntity> loadMedia(Context context, PictureSelectConfig.SelectMode mode) {
        List<Long> dates = new ArrayList<>();
        List<SelectMediaEntity> list = new ArrayList<>();
        if (mode != PictureSelectConfig.SelectMode.VIDEO) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.Type.PHOTO, list, dates);
        }
        if (mode != PictureSelectConfig.SelectMode.PHOTO) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.Type.VIDEO, list, dates);
        }
        if (mode == PictureSelectConfig.SelectMode.ALL) {
            // images and videos merged, newest first
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                order.add(i);
            }
            // Indices are sorted because the dates sit in a separate list, and comparing b to a
            // gives descending order; dates 5, 9, 7 give order 1, 2, 0, and the stable sort keeps
            // photos before videos on equal dates.
            Collections.sort(order, (a, b) -> Long.compare(dates.get(b), dates.get(a)));
            List<SelectMediaEntity> sorted = new ArrayList<>();
            for (int i : order) {
                sorted.add(list.get(i));
            }
            return sorted;
        }
        return list;
    }

    private static void query(Context context, Uri contentUri, MediaType.Type type,
                              List<SelectMediaEntity> list, List<Long> dates) {
        try (Cursor cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor adds nothing for this table, so the other table still loads.
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                list.add(new SelectMediaEntity(cursor.getString(1),
                        ContentUris.withAppendedId(contentUri, id).toString(),
                        cursor.getString(2), cursor.getLong(3), type));
                // Appending here keeps dates index-aligned with list, which the merge sort in
                // loadMedia relies on.
                dates.add(cursor.getLong(4));
            }
        }
    }
}
