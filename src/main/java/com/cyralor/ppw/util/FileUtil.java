package com.cyralor.ppw.util;

import java.io.File;

/**
 * 文件工具; done by {@link FileUtil2}.
 */
public class FileUtil {

    /** MD5 of the file's bytes, see {@link FileUtil2#getFileMd5(File)}. */
    public static String getFileHash(File file) {
        return FileUtil2.getFileMd5(file);
    }
}
