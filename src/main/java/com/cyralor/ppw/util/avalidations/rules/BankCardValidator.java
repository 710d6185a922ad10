/*
 * Rejects a bank card number with a toast unless it is 16 to 19 digits or spaces once double
 * spaces are removed.
 */
package com.cyralor.ppw.util.avalidations.rules;

import android.content.Context;

import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.Validator;

/**
 * 验证银行卡
 */

public class BankCardValidator extends Validator {
    @Override
    public boolean validate(Context context, String value) {
        //去除连续两个空格
        value = value.replace("  ", "");
        // Single spaces survive the replace and count toward the length, so "6222 0000 1111 2222"
        // is 19 characters and passes.
        if (value.length() > 19 || value.length() < 16 || !value.matches("[0-9 ]+")) {
            StringBuilder sb = new StringBuilder();
            sb.append("银行卡格式错误!");
            UiUtil.showToast(sb.toString());
            return false;
        }
        return true;
    }
}
