package queek.huazhi.magic.picker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The MediaStore for the tests: images and videos in an in-memory SQLite table each, files on disk. With
 * failInsert set it refuses rows, as a full or unavailable store does.
 */
public class FakeMediaProvider extends ContentProvider {
    public static boolean failInsert;
    private SQLiteDatabase db;

    /** Registers the provider under the MediaStore's authority. */
    public static void install() {
        failInsert = false;
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** The file that holds a row's content. */
    public static File fileOf(Context context, Uri uri) {
        return new File(context.getCacheDir(), "media-" + ContentUris.parseId(uri));
    }

    /**
     * Writes a small file and adds its MediaStore row; returns its path. A name may start with a folder ("x/a.jpg":
     * the row's name is "a.jpg"). The row's content is read from the file
     * (through Robolectric's resolver: a provider's file descriptor cannot be closed on this JDK), unless not readable.
     */
    public static String add(Context context, Uri table, String name, long dateAdded, boolean readable) throws IOException {
        File file = new File(context.getCacheDir(), "dcim/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes());
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        Uri uri = context.getContentResolver().insert(table, values);
        if (readable) {
            shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, _size INTEGER, date_added INTEGER, mime_type TEXT, relative_path TEXT)");
        }
        return true;
    }

    /** content://media/external/images/media[/id] */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (failInsert) {
            return null;
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(getContext(), uri), ParcelFileDescriptor.parseMode(mode));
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
