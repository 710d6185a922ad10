/*
 * URL helpers for push links. removeQuestionMark deletes every "?" from a link, and
 * replacePlaceholder also replaces every "%s" with the given token. Blank input, including the
 * text "null", is returned unchanged, and the other methods delegate to these two.
 */
package com.cyralor.ppw.util;

public class UrlDealForLoginAndSubriceUtils {

    /**
     * 单纯去掉链接中的问号
     * @param pushExternalUrl
     */
    public static String removeQuestionMark(String pushExternalUrl){
        String externalUrl = pushExternalUrl;
        if (!StringUtil.isBlank(pushExternalUrl)  && pushExternalUrl.contains("?")) {
            // Every "?" is removed, not only the first, so "a?b=1?c" becomes "ab=1c".
            externalUrl = pushExternalUrl.replace("?", "");
        }
        return externalUrl;
    }

    /**
     * 去掉链接中的问号, 并将%s替换为token
     */
    public static String replacePlaceholder(String pushExternalUrl, String token){
        String externalUrl = pushExternalUrl;
        if (!StringUtil.isBlank(externalUrl)) {
            if (externalUrl.contains("?")) {
                externalUrl = externalUrl.replace("?", "");
            }
            if (externalUrl.contains("%s")) {
                // Every "%s" is replaced literally, and a null token throws NullPointerException;
                // "x?t=%s" with token "abc" becomes "xt=abc".
                externalUrl = externalUrl.replace("%s", token);
            }
        }
        return externalUrl;
    }


    /** Same as {@link #removeQuestionMark(String)}. */
    public static String dealUrl(String pushExternalUrl) {
        return removeQuestionMark(pushExternalUrl);
    }

    /** Same as {@link #replacePlaceholder(String, String)}. */
    public static String buildUrl(String pushExternalUrl, String token) {
        return replacePlaceholder(pushExternalUrl, token);
    }

    public static String buildLoginUrl(String pushExternalUrl, String token) {
        return replacePlaceholder(pushExternalUrl, token);
    }
}
