package com.cyralor.ppw.config;

/**
 * App-wide settings: build flags, the environment, the login token and the API base URL.
 * <p>
 * The base URL is a setting, not a fixed address: it is read from the system property
 * {@code ppw.api.base}, else the loopback default.
 * Endpoint constants in {@link ApiUrls} and {@code common.URLConstant} are paths relative to it;
 * the network layer joins them with {@link #getBaseUrl()} (see {@link #url(String)}).
 */
public class AppConfig {

    private AppConfig() {
    }

    /**
     * Debug build: logging on. Release-only work (crash reporting) is skipped while this is true.
     */
    public static boolean logEnable = true;

    /**
     * 0 development, 1 test, 2 pre-production, 3 production. The debug page locks its switches
     * only in production.
     */
    public static int environment = 0;

    /**
     * The same environment code, read by the analytics setup.
     */
    public static int env = environment;

    /**
     * Login token of the signed-in user; null or empty when nobody is logged in.
     */
    public static String channel;

    /**
     * Source page sent with a verification-code request.
     */
    public static final String SOURCE_PAGE = "app_login";

    /**
     * System property that sets the API base URL (used by tests and runs against the stand-in
     * server).
     */
    public static final String BASE_URL_PROPERTY = "ppw.api.base";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * The API base URL, always ending with '/'.
     */
    public static String getBaseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            base = DEFAULT_BASE_URL;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    /**
     * Joins an endpoint path with the base URL; a value that already starts with http(s) is
     * returned as it is.
     */
    public static String url(String path) {
        if (path == null) {
            return getBaseUrl();
        }
        String p = path.trim();
        if (p.regionMatches(true, 0, "http://", 0, 7) || p.regionMatches(true, 0, "https://", 0, 8)) {
            return p;
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return getBaseUrl() + p;
    }
}
