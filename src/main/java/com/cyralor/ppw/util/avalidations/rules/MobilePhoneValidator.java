/*
 * Checks a mobile number under two switches. checkFormat chooses between the PhoneValidator format
 * check with a toast and a silent non-blank check, and allowPass is what an input returns once
 * that check passes.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.PhoneValidator;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 手机号码验证
 */
public class MobilePhoneValidator extends Validator {

    private boolean checkFormat = true;
    private boolean allowPass = true;

    public void setCheckFormat(boolean checkFormat) {
        this.checkFormat = checkFormat;
    }

    public void setAllowPass(boolean allowPass) {
        this.allowPass = allowPass;
    }

    @Override
    public boolean validate(Context context, String value) {
        value = value.trim();

        if (checkFormat) {
            // Inner spaces are stripped only for the format check.
            if (!PhoneValidator.isMobileNumber(value.replace(" ", ""))) {
                UiUtil.showToast("手机号码错误!");
                return false;
            }
        } else {
            // This path does no format check and shows no toast; only input that is empty after
            // trimming fails.
            String v = value.trim();
            if (v == null || v.equals("")) {
                return false;
            }
        }

        // Reached only after the chosen check passes, so setting allowPass to false makes every
        // input fail.
        return allowPass;
    }
}
