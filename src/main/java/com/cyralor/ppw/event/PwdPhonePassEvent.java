/*
 * Hands over the ClearEditText phone field itself, not its text, through a public field.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;
import com.cyralor.ppw.view.ClearEditText;

public class PwdPhonePassEvent extends BaseEvent {
    public ClearEditText phoneField;

    public PwdPhonePassEvent(ClearEditText field){
        this.phoneField = field;
    }

}
