/*
 * Hands over the ClearEditText phone field itself rather than its text, through a public field.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;
import com.cyralor.ppw.view.ClearEditText;

public class RegistPhonePassEvent extends BaseEvent {
    public ClearEditText phoneField;

    public RegistPhonePassEvent(ClearEditText field){
        this.phoneField = field;
    }

}
