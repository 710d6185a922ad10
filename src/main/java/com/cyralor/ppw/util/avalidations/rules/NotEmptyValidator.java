/*
 * Same check as NotBlankValidator: an empty or whitespace-only value returns false and no toast is
 * shown.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 非空验证
 */
public class NotEmptyValidator extends Validator {

    @Override
    public boolean validate(Context context, String value) {
        value=value.trim();
        if (value==null||value.equals("")){
            return false;
        }
        return true;
    }
}
