/*
 * Removes every "?" from a string and, in formatPlaceholder, also fills every "%s" with one value;
 * the two buildUrl methods only delegate, so each pair behaves the same.
 */
package com.cyralor.ppw.util;

/**
 * 字符串内容处理
 */

public class StringUtils {

    public static String removeQuestionMark(String text) {
        if (!TextUtil.isEmptyOrNull(text) && text.contains("?")) {
            return text.replace("?", "");
        }
        return text;
    }


    /**
     * String.replace swaps all occurrences, so "id?=%s&t=%s" with "7" gives "id=7&t=7"; a null or
     * empty template comes back unchanged.
     */
    public static String formatPlaceholder(String placeholderString, String holderData) {
        if (!TextUtil.isEmptyOrNull(placeholderString)) {
            if (placeholderString.contains("?")) {
                placeholderString = placeholderString.replace("?", "");
            }
            if (placeholderString.contains("%s")) {
                placeholderString = placeholderString.replace("%s", holderData);
            }
        }
        return placeholderString;
    }


    /** Same as {@link #removeQuestionMark(String)}. */
    public static String buildUrl(String text) {
        return removeQuestionMark(text);
    }

    /** Same as {@link #formatPlaceholder(String, String)}. */
    public static String buildUrlWithSource(String placeholderString, String holderData) {
        return formatPlaceholder(placeholderString, holderData);
    }
}
