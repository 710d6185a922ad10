package com.cyralor.ppw.common;

/**
 * PICTURE_CACHE_DIR joins "/picture/" and "/cache" into "/picture//cache".
 */
public final class Configs {

    public static String sdCardPath = null;

    public static int state = 1;

    public static boolean debug = true;

    /**
     * Login token sent by the older screens' requests; null while nobody is logged in.
     */
    public static String token;

    /** 临时文件存放目录 */
    public static final String TEMP_DIR = "/temp/";
    /** app图片存放目录 */
    public static final String PICTURE_DIR = "/picture/";
    /** app图片缓存目录 */
    public static final String PICTURE_CACHE_DIR = PICTURE_DIR + "/cache";

    /** App崩溃日志存储的目录 */
    public static final String CRASH_LOG_DIR = "/.crashLog/";

    static {
        // Runs after the field initializers, so state 0 gives debug true and 1 or 2 give false.
        // Any other state fails class loading.
        if (0 == state) {
            debug = true;
        } else if (1 == state) {
            debug = false;
        } else if (2 == state) {
            debug = false;
        } else {
            throw new RuntimeException("STATE is wrong!!!");
        }
    }
}
