package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Carries an action code with optional text.
 */
public class TextActionEvent extends BaseTagged {

    public static final int ACTION_SHOW = 0;
    public static final int ACTION_HIDE = 1;
    public static final int ACTION_TOGGLE = 2;

    public int action = -1;
    public String text;

    /**
     * The same two values under the names the fund rank screen reads.
     */
    public int jumpPath;
    public String fundId;

    /**
     * Action is stored without checking it against the ACTION_ constants; text may be null.
     */
    public TextActionEvent(int action, String text) {
        this.action = action;
        this.text = text;
        this.jumpPath = action;
        this.fundId = text;
    }

}
