package com.cyralor.ppw.util;

import java.io.File;

/**
 * 文件大小; done by {@link FileUtil2}.
 */
public class FileSizeUtil {

    /** Size in bytes of the file or folder at the path; 0 when missing. */
    public static long getFileSize(String path) {
        return path == null ? 0 : FileUtil2.getFileSize(new File(path));
    }
}
