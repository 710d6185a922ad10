package com.cyralor.ppw.util;

import android.widget.TextView;

/**
 * 按钮状态样式: sets the text and selected state of the collect / follow / optional / subscribe /
 * report buttons from a status. Status 1 (or, for reports, any non-zero status) is the "done"
 * state, shown selected; 0 is the default.
 */
public class StatusTextStyler {

    /** Subscribe button type: 邀请路演 (managers). Any other type is a 预约 button. */
    public static final int SUBSCRIBE_TYPE_INVITE = 2;

    private static void apply(TextView view, boolean done, String doneText, String defaultText) {
        if (view == null) {
            return;
        }
        view.setSelected(done);
        view.setText(done ? doneText : defaultText);
    }

    /** 收藏: 1 已收藏, 0 收藏 */
    public static void styleCollectionButton(int status, TextView view) {
        apply(view, status == 1, "已收藏", "收藏");
    }

    public static void applyCollectStatus(int status, TextView view) {
        styleCollectionButton(status, view);
    }

    /** 关注 (companies): 1 已关注, 0 关注 */
    public static void applyCollectState(int status, TextView view) {
        styleFollowButton(status, view);
    }

    /** 关注: 1 已关注, 0 关注 */
    public static void styleFollowButton(int status, TextView view) {
        apply(view, status == 1, "已关注", "关注");
    }

    /** 自选: 1 已自选, 0 加自选 */
    public static void styleOptionalButton(int status, TextView view) {
        apply(view, status == 1, "已自选", "加自选");
    }

    public static void styleCurrencyOptionalButton(int status, TextView view) {
        styleOptionalButton(status, view);
    }

    /** 申请报告: a non-zero status (e.g. 2) is 已申请. */
    public static void styleReportButton(int status, TextView view) {
        apply(view, status != 0, "已申请", "申请报告");
    }

    /**
     * 预约 / 邀请路演: status 1 is done. {@code type} {@link #SUBSCRIBE_TYPE_INVITE} gives
     * 已邀请 / 邀请路演, any other type 已预约 / 预约.
     */
    public static void styleSubscribeButton(int status, TextView view, int type) {
        if (type == SUBSCRIBE_TYPE_INVITE) {
            apply(view, status == 1, "已邀请", "邀请路演");
        } else {
            apply(view, status == 1, "已预约", "预约");
        }
    }
}
