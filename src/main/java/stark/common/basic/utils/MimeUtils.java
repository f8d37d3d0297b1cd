package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

/**
 * MIME types of file extensions.
 */
public class MimeUtils {

    /** The MIME type of the extension, or null when it is unknown. */
    public static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
