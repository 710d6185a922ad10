package com.cyralor.ppw.util.im;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.cyralor.ppw.util.UiUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天文件: where chat images, voice and files are kept (the app's external files folders,
 * internal files folder without external storage).
 */
public class IMFileUtil {

    public enum FileType {
        IMG, VOICE, FILE
    }

    private static File dir(String type) {
        Context context = UiUtil.getAppContext();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == null ? "files" : type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new empty file for the type, named by the current time; null when it can't be made. */
    public static File createFile(FileType type) {
        String folder;
        String suffix;
        switch (type) {
            case IMG:
                folder = Environment.DIRECTORY_PICTURES;
                suffix = ".jpg";
                break;
            case VOICE:
                folder = Environment.DIRECTORY_MUSIC;
                suffix = ".amr";
                break;
            default:
                folder = Environment.DIRECTORY_DOWNLOADS;
                suffix = "";
                break;
        }
        File file = new File(dir(folder), System.currentTimeMillis() + suffix);
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Path for a received file of that name (downloads folder). */
    public static String getFilePath(String fileName) {
        return new File(dir(Environment.DIRECTORY_DOWNLOADS), fileName).getAbsolutePath();
    }

    /** Whether a file of that name is in the folder of that type (e.g. DIRECTORY_DOWNLOADS). */
    public static boolean isFileExist(String fileName, String type) {
        return fileName != null && new File(dir(type), fileName).exists();
    }

    /**
     * A file path for a picked item: the path of a file:// uri, the file a content:// uri names,
     * or else a copy of its content in the cache folder. Null when it can't be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception ignored) {
            // Some providers have no _data column; the content is copied below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
