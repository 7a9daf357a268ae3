/*
 * Replacement for the maker's library that keeps the phone's files on the watch, for what the app
 * calls: the device path that the music store mirrors, and where a path under it lives locally.
 */
package me.brasanor.notary;

import android.content.Context;
import android.os.Environment;

public class PathUtils {

    /** The storage path that the app's music store mirrors, with no trailing '/'. */
    public static String getRootPath(Context context) {
        final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return root.endsWith("/") ? root.substring(0, root.length() - 1) : root;
    }

    /** Where the given path lives in the app's own storage, or null for null. */
    public static String getLocalPath(Context context, String path) {
        if(path == null) return null;
        return context.getFilesDir().getAbsolutePath() + path;
    }
}
