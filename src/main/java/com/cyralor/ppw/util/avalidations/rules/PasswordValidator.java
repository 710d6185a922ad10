/*
 * Requires a password of 6 to 20 characters after trimming, with separate toasts for blank input
 * and for a wrong length.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 密码验证
 */
public class PasswordValidator extends Validator {


    @Override
    public boolean validate(Context context, String value) {
        value = value.trim();
        if (value == null || value.equals("")) {
            UiUtil.showToast("密码不能为空格!");
            return false;
        } else if (value.length() < 6 || value.length() > 20) {
            UiUtil.showToast("密码长度不正确!");
            return false;
        }
        return true;
    }
}
