package com.cyralor.ppw.util;

import java.io.File;

/**
 * 存储目录; folders and sizes come from {@link FileUtil2}.
 */
public class FileStorageUtil {

    /** 存储根目录, ending with "/". */
    public static String getStoragePath() {
        return FileUtil2.getDirPath();
    }

    public static String getCacheDirPath() {
        return FileUtil2.getCachePath();
    }

    /** 磁盘缓存目录 */
    public static File getDiskCacheDir() {
        File dir = new File(FileUtil2.getCachePath(), "disk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 启动页图片目录, ending with "/". */
    public static String getSplashDir() {
        return FileUtil2.getImageDir();
    }

    /** Empties a folder (the folder itself stays), or deletes a file. */
    public static void deleteFiles(File file) {
        FileUtil2.deleteFile(file, false);
    }

    public static long getFolderSize(File file) {
        return FileUtil2.getFileSize(file);
    }
}
