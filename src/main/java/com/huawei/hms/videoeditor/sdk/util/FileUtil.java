package com.huawei.hms.videoeditor.sdk.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files of the library's own storage.
 */
public class FileUtil {
    /**
     * The file name in folder dir (made first when makeDirs); an existing file is kept.
     */
    public static File createFile(Context context, boolean makeDirs, String dir, String name) throws FileCreateException {
        File folder = new File(dir);
        if (makeDirs && !folder.isDirectory() && !folder.mkdirs()) {
            throw new FileCreateException("cannot create folder " + dir);
        }
        File file = new File(folder, name);
        try {
            if (!file.exists() && !file.createNewFile()) {
                throw new FileCreateException("cannot create file " + file);
            }
        } catch (IOException e) {
            throw new FileCreateException("cannot create file " + file + ": " + e.getMessage());
        }
        return file;
    }

    /** Writes the whole stream into file, replacing what it held, and gives the file's path. */
    public static String saveToFile(File file, InputStream source) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = source.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new FileWriteException("cannot write " + file + ": " + e.getMessage());
        }
        return file.getPath();
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Deletes the folder and all it holds. */
    public static boolean deleteFolder(Context context, String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
