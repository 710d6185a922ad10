/*
 * Unlike MobilePhoneValidator, this always runs the PhoneValidator mobile format check and has no
 * switch that lets a failing or blank entry through.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.PhoneValidator;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 手机号码验证(不能不输入)
 */
public class StrictMobileValidator extends Validator {

    @Override
    public boolean validate(Context context, String value) {
        // All spaces are removed first, so "138 0000 0000" is checked as "13800000000".
        if (!PhoneValidator.isMobileNumber(value.replace(" ", ""))) {
            StringBuilder sb = new StringBuilder();
            sb.append("手机号码错误!");
            UiUtil.showToast(sb.toString());
            return false;
        } else {
            return true;
        }
    }
}
