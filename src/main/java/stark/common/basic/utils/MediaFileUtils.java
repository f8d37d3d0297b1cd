/*
 * Copies media between app files and the shared media store. copyToPublicMedia derives a display
 * name from the path, asks getPublicMediaPath for a legacy file path, and registers a row through
 * insert. It then streams the bytes into that row and deletes the row if the copy fails.
 * copyUriToFile does the reverse, from a content uri into a file. isScopedStorage (API 29 and up)
 * decides between the RELATIVE_PATH column and the legacy DATA path plus a media scan.
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Media file utils.
 */
public class MediaFileUtils {

    /**
     * Chooses which public directory getPublicMediaDir resolves.
     */
    public enum MediaType {
        VIDEO, AUDIO, IMAGE
    }

    /**
     * Returns the uri of the new row, or whatever the resolver returns on failure;
     * copyToPublicMedia treats null as failure. MIME_TYPE is set only when MimeUtils returns a
     * type for the file extension.
     */
    public static Uri insert(ContentResolver contentResolver, Uri externalContentUri, String relativePath,
                             String publicTargetFileFullPath, String fileNameInPublicDCIM) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNameInPublicDCIM);
        String mimeType = MimeUtils.getMimeType(com.blankj.utilcode.util.FileUtils.getFileExtension(fileNameInPublicDCIM));
        if (mimeType != null) {
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        }
        // On scoped storage the row is placed by relativePath. Otherwise the target file is
        // created first, and its absolute path goes into DATA.
        if (isScopedStorage()) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath); // new Api 29
        } else {
            com.blankj.utilcode.util.FileUtils.createOrExistsFile(publicTargetFileFullPath);
            contentValues.put(MediaStore.MediaColumns.DATA, publicTargetFileFullPath); // deprecated Api 29
        }
        return contentResolver.insert(externalContentUri, contentValues);
    }

    public static Uri copyToPublicMedia(Context context, String privateMediaFilePath) {
        Uri resultUri = null;
        // Takes everything after the last slash, so "/data/x/img.jpg" gives "img.jpg". A path
        // without a slash is used whole, and an empty path gives a null name.
        String fileNameInPublicDCIM = TextUtils.isEmpty(privateMediaFilePath) ? null :
                privateMediaFilePath.substring(privateMediaFilePath.lastIndexOf("/") >= 0 ?
                        privateMediaFilePath.lastIndexOf("/") + 1 : 0);

        String publicDirectory = Environment.DIRECTORY_PICTURES;
        // This is null on API 29 and up, where insert uses relativePath instead.
        String publicTargetFileFullPath = getPublicMediaPath(context, publicDirectory, fileNameInPublicDCIM);
        // Build the insert information
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Yields e.g. "Pictures/<package name>", so on scoped storage the image lands in a
        // package-named folder under Pictures.
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator +
                context.getPackageName();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = insert(contentResolver, externalContentUri, relativePath, publicTargetFileFullPath, fileNameInPublicDCIM);
        // Nothing has been written yet, so there is no row to clean up and the method returns
        // null.
        if (uri == null) {
            Log.e("d", "copyPrivateMediaFileToPublic: insert failure, the returned uri is null.");
            return resultUri;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(privateMediaFilePath);
            // resultUri is set only by a successful copy. A missing source file leaves it null, so
            // the row inserted above is deleted further down.
            boolean copyStatus = FileUtil.copyStream(fis, contentResolver.openOutputStream(uri));
            if (copyStatus) {
                resultUri = uri;
                if (!isScopedStorage()) {
                    // Below API 29 the file was written through its DATA path, so the media
                    // scanner is asked to index that path.
                    MediaScannerConnection.scanFile(context, new String[]{publicTargetFileFullPath}, null, null);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The row of a failed copy is removed, so no empty entry stays in the gallery.
        if (resultUri == null) {
            contentResolver.delete(uri, null, null);
        }
        return resultUri;
    }

    /**
     * Builds the full path of a file in the given public directory.
     *
     * @return null when ExternalStorage can't be write; if {@link #isScopedStorage()} return null
     */
    public static String getPublicMediaPath(Context context,
                                            String publicSubDir, String fileName) {
        // On API 29 and up this always returns null, and callers rely on a relative path instead.
        if (isScopedStorage()) {
            return null;
        }
        File targetDir = Environment.getExternalStoragePublicDirectory(publicSubDir);
        if (!targetDir.exists()) {
            // A failed mkdirs makes the method return null, which insert then passes on as the
            // DATA value.
            boolean result = targetDir.mkdirs(); // return false when can't write.
            if (!result) {
                return null;
            }
        }
        // With a context, the file goes into a package-named subfolder, e.g. <public
        // dir>/<package>/img.jpg. A null context puts it directly in the public directory.
        return null == context ?
                targetDir.getAbsolutePath() + File.separator + fileName :
                targetDir.getAbsolutePath() + File.separator + context.getPackageName() + File.separator + fileName;
    }

    /**
     * 获取App公共媒体文档路径,对于Android Q及以上会返回系统公共媒体目录名
     *
     * @param withPackage 是否加上App包名
     */
    public static String getPublicMediaDir(@NonNull MediaType type, boolean withPackage) {
        // From API 29 the standard directory name is returned, for example "Movies". Below that
        // the value comes from PathUtils.
        boolean scope = isScopedStorage();
        String suffix = null;
        switch (type) {
            case VIDEO:
                suffix = scope ? Environment.DIRECTORY_MOVIES :
                        com.blankj.utilcode.util.PathUtils.getExternalMoviesPath();
                break;
            case AUDIO:
                suffix = scope ? Environment.DIRECTORY_MUSIC :
                        com.blankj.utilcode.util.PathUtils.getExternalMusicPath();
                break;
            case IMAGE:
                suffix = scope ? Environment.DIRECTORY_PICTURES :
                        com.blankj.utilcode.util.PathUtils.getExternalPicturesPath();
                break;
        }
        // Appends a separator and the package name, e.g. "Music/<package>" on API 29 and up, or
        // the full external music path plus "/<package>" below.
        if (withPackage) {
            suffix += (File.separator + com.blankj.utilcode.util.Utils.getApp().getPackageName());
        }
        return suffix;
    }

    /**
     * Copies the content of the uri to the destination file path.
     *
     * @return "" will be returned when operation wrong.
     */
    public static String copyUriToFile(Uri uri, String dstFilePath) {
        // The empty string is the failure value for a null uri, an empty destination, a file that
        // cannot be created, an unopenable source or a failed copy. On success the destination
        // path is returned.
        String resultFile = "";
        if (null == uri || TextUtils.isEmpty(dstFilePath)) {
            return resultFile;
        }
        ContentResolver resolver = com.blankj.utilcode.util.Utils.getApp().getContentResolver();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = resolver.openInputStream(uri);
            if (com.blankj.utilcode.util.FileUtils.createOrExistsFile(dstFilePath)) {
                fos = new FileOutputStream(dstFilePath);
                boolean copyStatus = FileUtil.copyStream(is, fos);
                resultFile = copyStatus ? dstFilePath : "";
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed quietly, whichever of them actually got opened.
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(is);
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(fos);
        }
        return resultFile;
    }

    /**
     * Scoped storage is taken as API level 29 (Q) or higher. Every version-dependent branch in
     * this class goes through this check.
     */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
