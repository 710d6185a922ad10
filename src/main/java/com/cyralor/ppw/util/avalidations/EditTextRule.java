/*
 * Pairs an EditText with the Validator that checks its text, and reports whether the field is
 * empty.
 */
package com.cyralor.ppw.util.avalidations;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * EditText描述
 */
public class EditTextRule {

    private EditText editText;
    private Validator rule;

    public EditTextRule(EditText editText, Validator rule) {
        this.editText = editText;
        this.rule = rule;
    }

    public EditText getEditText() {
        return editText;
    }

    public EditTextRule setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    public Validator getRule() {
        return rule;
    }

    public EditTextRule setRule(Validator rule) {
        this.rule = rule;
        return this;
    }

    public boolean isEmpty() {
        // A missing EditText counts as empty, so EditTextValidator disables its target whenever
        // any entry has no EditText.
        return null == this.editText || TextUtils.isEmpty(this.editText.getText());
    }

}
