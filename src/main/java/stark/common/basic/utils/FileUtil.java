package stark.common.basic.utils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File paths in app storage and stream copies.
 */
public class FileUtil {

    /**
     * Path of fileName in the folder dir of app storage (external app storage when external, else
     * internal), with the folder made.
     */
    public static String generateFilePath(String dir, String fileName, boolean external) {
        File folder = new File((external ? PathUtils.getExternalAppFilesPath() : PathUtils.getInternalAppFilesPath()) + dir);
        folder.mkdirs();
        return new File(folder, fileName).getPath();
    }

    /** A new .jpg path in app storage, named by the current time. */
    public static String generateImgFilePath() {
        return generateFilePath("/img", System.currentTimeMillis() + ".jpg", false);
    }

    /** Copies in to out, then closes both; false when the copy fails. */
    public static boolean copyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            CloseUtils.closeIOQuietly(in, out);
        }
    }
}
