package com.cyralor.ppw.util;

/**
 * 文件工具; done by {@link FileUtil2}.
 */
public class FileUtils {

    public static boolean writeString(String path, String data) {
        return FileUtil2.writeString(path, data);
    }
}
