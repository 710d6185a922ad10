package com.cyralor.ppw.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具类: the app's folders and file helpers.
 * <p>
 * Every folder lies under the app's external files folder (the internal files folder when there
 * is no external storage). Folder paths given as text end with "/", so a file name can be
 * appended directly.
 */
public class FileUtil {

    /** MD5 of the file's bytes, see {@link #getFileMd5(File)}. */
    public static String getFileHash(File file) {
        return getFileMd5(file);
    }

    private static final String DIR_IMAGE = "image";
    private static final String DIR_DOWNLOAD = "download";
    private static final String DIR_APK = "apk";
    private static final String DIR_CACHE = "cache";
    private static final String DIR_VIDEO_CACHE = "video";
    private static final String DIR_CROP = "crop";
    private static final String DIR_PICKER = "picker";
    private static final String DIR_DUAL_RECORD = "dualrecord";
    private static final String DIR_LOG = "log";

    /** 应用文件根目录 */
    public static File getRootDir() {
        Context context = UiUtil.getAppContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File dir(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String dirPath(String name) {
        return dir(name).getAbsolutePath() + File.separator;
    }

    /** 创建应用用到的目录 */
    public static void init() {
        dir(DIR_IMAGE);
        dir(DIR_DOWNLOAD);
        dir(DIR_APK);
        dir(DIR_CACHE);
        dir(DIR_VIDEO_CACHE);
        dir(DIR_CROP);
        dir(DIR_PICKER);
        dir(DIR_DUAL_RECORD);
        dir(DIR_LOG);
    }

    public static String getDirPath() {
        return getRootDir().getAbsolutePath() + File.separator;
    }

    public static String getImageDir() {
        return dirPath(DIR_IMAGE);
    }

    public static String getDownloadDir() {
        return dirPath(DIR_DOWNLOAD);
    }

    public static String getApkDir() {
        return dirPath(DIR_APK);
    }

    public static String getCachePath() {
        return dirPath(DIR_CACHE);
    }

    public static String getVideoCachePath() {
        return dirPath(DIR_VIDEO_CACHE);
    }

    public static String getPickerDir() {
        return dirPath(DIR_PICKER);
    }

    public static String getDualRecordDir() {
        return dirPath(DIR_DUAL_RECORD);
    }

    public static File getCropDir() {
        return dir(DIR_CROP);
    }

    public static File getLogDir() {
        return dir(DIR_LOG);
    }

    /** Size in bytes of a file, or of everything inside a folder; 0 when it does not exist. */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path), true);
    }

    /**
     * Deletes a file; a folder is emptied and, when {@code deleteSelf} is true, deleted too.
     * Returns whether everything asked for is gone.
     */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        return deleteDirectory(file, deleteSelf);
    }

    public static boolean deleteDirectory(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteDirectory(child, true) : child.delete();
            }
        }
        if (deleteSelf) {
            ok &= dir.delete();
        }
        return ok;
    }

    /** Copies src to dest (replacing it); returns false when the copy failed. */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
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
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * MD5 of the file's bytes as 32 lower-case hex digits, e.g. "d41d8cd98f00b204e9800998ecf8427e"
     * for an empty file; "" when the file can't be read.
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return EncryptUtil.toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(in);
        }
    }

    /** 文件摘要 (MD5, see {@link #getFileMd5(File)}) */
    public static String getFileDigest(File file) {
        return getFileMd5(file);
    }

    /** 文件签名 (MD5, see {@link #getFileMd5(File)}) */
    public static String getFileSignature(File file) {
        return getFileMd5(file);
    }

    /** Writes text to a file as UTF-8, replacing it; returns false on failure. */
    public static boolean writeString(String path, String data) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((data == null ? "" : data).getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }
}
