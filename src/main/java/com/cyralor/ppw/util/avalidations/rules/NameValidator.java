/*
 * Accepts a name only when PhoneValidator.isName approves it; otherwise it shows a name format
 * toast and returns false.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.PhoneValidator;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 姓名验证
 */
public class NameValidator extends Validator {
    @Override
    public boolean validate(Context context, String value) {
        // The value is passed untrimmed, so any whitespace handling is left to isName.
        if (!PhoneValidator.isName(value)) {
            StringBuilder sb = new StringBuilder();
            sb.append("姓名格式错误!");
            UiUtil.showToast(sb.toString());
            return false;
        } else {
            return true;
        }
    }
}
