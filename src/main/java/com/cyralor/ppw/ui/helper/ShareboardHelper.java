package com.cyralor.ppw.ui.helper;

import android.app.Activity;

/**
 * {@link ShareBoardHelper} under the names the older roadshow pages use.
 */
public class ShareboardHelper extends ShareBoardHelper {

    public ShareboardHelper(Activity activity) {
        super(activity);
    }

    /** Same as {@link #showShareBoard(String, String)}. */
    public void show(String shareType, String shareId) {
        showShareBoard(shareType, shareId);
    }

    /** Same as {@link #showShareBoard(String, String)}. */
    public void open(String shareType, String shareId) {
        showShareBoard(shareType, shareId);
    }

    /** Same as {@link #onDestroy()}. */
    public void release() {
        onDestroy();
    }

    /** Same as {@link #onDestroy()}. */
    public void detachView() {
        onDestroy();
    }
}
