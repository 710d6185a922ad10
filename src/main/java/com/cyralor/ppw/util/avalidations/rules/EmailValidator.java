/*
 * Accepts a value only when PhoneValidator.isEmail approves it; otherwise it shows an email format
 * toast and returns false.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.PhoneValidator;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 邮箱验证
 */
public class EmailValidator extends Validator {

    @Override
    public boolean validate(Context context, String value) {
        // The check is delegated as a whole and nothing is trimmed here, so surrounding spaces
        // reach isEmail unchanged.
        if (!PhoneValidator.isEmail(value)) {
            StringBuilder sb = new StringBuilder();
            sb.append("邮箱格式错误!");
            UiUtil.showToast(sb.toString());
            return false;
        } else {
            return true;
        }
    }
}
