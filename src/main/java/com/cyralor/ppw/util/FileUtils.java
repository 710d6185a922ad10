package com.cyralor.ppw.util;

/**
 * 文件工具; done by {@link FileUtil}.
 */
public class FileUtils {

    public static boolean writeString(String path, String data) {
        return FileUtil.writeString(path, data);
    }
}
