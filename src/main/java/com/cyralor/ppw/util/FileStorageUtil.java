package com.cyralor.ppw.util;

import java.io.File;

/**
 * 存储目录; folders and sizes come from {@link FileUtil}.
 */
public class FileStorageUtil {

    /** 存储根目录, ending with "/". */
    public static String getStoragePath() {
        return FileUtil.getDirPath();
    }

    public static String getCacheDirPath() {
        return FileUtil.getCachePath();
    }

    /** 磁盘缓存目录 */
    public static File getDiskCacheDir() {
        File dir = new File(FileUtil.getCachePath(), "disk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 启动页图片目录, ending with "/". */
    public static String getSplashDir() {
        return FileUtil.getImageDir();
    }

    /** Empties a folder (the folder itself stays), or deletes a file. */
    public static void deleteFiles(File file) {
        FileUtil.deleteFile(file, false);
    }

    public static long getFolderSize(File file) {
        return FileUtil.getFileSize(file);
    }
}
