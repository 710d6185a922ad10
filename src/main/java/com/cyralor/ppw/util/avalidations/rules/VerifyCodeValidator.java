/*
 * Accepts a verification code made only of digits and otherwise shows a toast; no length is
 * enforced.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证码验证
 */
public class VerifyCodeValidator extends Validator {
    public VerifyCodeValidator() {
    }

    @Override
    public boolean validate(Context context, String value) {
        // The star quantifier lets an empty string match, so an empty code returns true; the
        // pattern is compiled again on every call.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(value);
        if (!m.matches()) {
            StringBuilder sb = new StringBuilder();
            sb.append("验证码错误!");
            UiUtil.showToast(sb.toString());
            return false;
        } else {
            return true;
        }
    }
}
