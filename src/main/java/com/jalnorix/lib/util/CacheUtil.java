package com.jalnorix.lib.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * JSON cache files in the app's files directory: the network layer saves response bodies here and
 * screens read them back before the network answers.
 */
public final class CacheUtil {

    private static final Gson GSON = new Gson();

    private CacheUtil() {
    }

    private static File file(Context context, String name) {
        return new File(context.getFilesDir(), name.replaceAll("[^A-Za-z0-9\\u4e00-\\u9fff._-]", "_"));
    }

    /**
     * Returns the cached object, or null when there is no cache file or it cannot be parsed.
     */
    public static <T> T readCache(Context context, String name, Class<T> type) {
        File f = file(context, name);
        if (!f.isFile())
            return null;
        try (InputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0)
                    break;
                n += r;
            }
            return GSON.fromJson(new String(data, 0, n, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the text (UTF-8) as the cache file; a half-written file is never left in its place.
     */
    public static void saveCache(Context context, String name, String text) {
        File f = file(context, name);
        File tmp = new File(f.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("CacheUtil", "save " + name + ": " + e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(f))
            tmp.delete();
    }
}
