package com.cyralor.ppw.util;

import java.io.File;

/**
 * 文件大小; done by {@link FileUtil}.
 */
public class FileSizeUtil {

    /** Size in bytes of the file or folder at the path; 0 when missing. */
    public static long getFileSize(String path) {
        return path == null ? 0 : FileUtil.getFileSize(new File(path));
    }
}
