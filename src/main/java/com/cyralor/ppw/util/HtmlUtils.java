package com.cyralor.ppw.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

/**
 * HTML 文本: renders markup from the server (titles, highlights, notices) for a TextView.
 */
public class HtmlUtils {

    /** Renders HTML; null or empty text gives an empty Spanned. */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null || html.length() == 0) {
            return new SpannedString("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    public static Spanned parseHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned formatHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned toSpanned(String html) {
        return fromHtml(html);
    }

    public static Spanned format(String html) {
        return fromHtml(html);
    }

    public static Spanned formatTitle(String html) {
        return fromHtml(html);
    }

    /** The text of the HTML with the markup removed and entities resolved. */
    public static String toPlainText(String html) {
        return fromHtml(html).toString();
    }
}
