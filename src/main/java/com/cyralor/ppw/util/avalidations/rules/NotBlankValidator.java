/*
 * Fails silently, with no toast, when the value is empty after trimming, so an entry of only
 * spaces counts as blank.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 非空验证
 */
public class NotBlankValidator extends Validator {
    @Override
    public boolean validate(Context context, String value) {
        value=value.trim();
        if (value==null||value.equals("")){
            return false;
        }
        return true;
    }
}
