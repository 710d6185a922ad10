package com.cyralor.ppw.util;

import android.text.Spanned;

/**
 * HTML 文本; done by {@link HtmlUtils}.
 */
public class HtmlUtil {

    public static Spanned fromHtml(String html) {
        return HtmlUtils.fromHtml(html);
    }
}
