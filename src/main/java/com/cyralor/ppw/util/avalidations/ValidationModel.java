package com.cyralor.ppw.util.avalidations;

import android.widget.EditText;

/**
 * 输入框与验证规则 under another name; it is an {@link EditTextRule}.
 */
public class ValidationModel extends EditTextRule {

    public ValidationModel(EditText editText, Validator rule) {
        super(editText, rule);
    }
}
