package com.jalnorix.lib.util;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * File helpers for the settings cache row: sizes and recursive delete.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** External storage root, without a trailing '/'. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** Total bytes of a file or directory tree; 0 when it does not exist. */
    public static long getSize(File file) {
        if (file == null || !file.exists())
            return 0;
        if (file.isFile())
            return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                size += getSize(child);
        return size;
    }

    /** For example "512B", "12.3KB", "1.2MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024)
            return bytes + "B";
        if (bytes < 1024 * 1024)
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        if (bytes < 1024L * 1024 * 1024)
            return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        return String.format(Locale.US, "%.1fGB", bytes / (1024.0 * 1024 * 1024));
    }

    /** Deletes the file or the whole directory tree at path. */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }
}
