/*
 * Holds a public reference to a ClearEditText view; the view itself is not copied.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.view.ClearEditText;

import com.cyralor.ppw.base.BaseTagged;

public class EditTextEvent extends BaseTagged {

    public ClearEditText editText;

    public EditTextEvent(ClearEditText editText) {
        this.editText = editText;
    }

}
