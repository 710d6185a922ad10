package com.cyralor.ppw.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板.
 */
public class ClipboardUtils {

    /** Puts the text on the clipboard; returns false when there is no clipboard service. */
    public static boolean copy(String text) {
        ClipboardManager manager = (ClipboardManager) UiUtil.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        return true;
    }
}
