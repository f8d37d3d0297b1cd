package com.valtaza.imgedit;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The test's MediaStore: keeps each inserted row and a file for its content. With failInsert set
 * it refuses rows, as a full or unavailable store does.
 */
public class GalleryProvider extends ContentProvider {
    public final Map<Uri, ContentValues> rows = new LinkedHashMap<>();
    public boolean failInsert;
    private long nextId;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (failInsert) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, ++nextId);
        rows.put(row, new ContentValues(values));
        return row;
    }

    public File fileOf(Uri uri) {
        return new File(getContext().getCacheDir(), "gallery-" + ContentUris.parseId(uri));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!rows.containsKey(uri)) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
