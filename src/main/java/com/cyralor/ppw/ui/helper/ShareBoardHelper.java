package com.cyralor.ppw.ui.helper;

import android.app.Activity;

/**
 * The share board of the roadshow pages: the board, the share targets and the share itself are
 * those of {@link SharedBoardHelper} (shareType + shareId, e.g. "roadshow" and the room id).
 */
public class ShareBoardHelper extends SharedBoardHelper {

    public ShareBoardHelper(Activity activity) {
        super(activity);
    }
}
