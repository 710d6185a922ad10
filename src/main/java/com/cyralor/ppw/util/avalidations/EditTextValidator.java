/*
 * Keeps a submit-style TextView enabled only while every registered EditText holds text, and
 * checks each field against its Validator when asked. Fields are added first; bindListeners then
 * attaches a TextWatcher to each one and sets the initial state. Fields added later get no watcher
 * but are still read on every update. Many public methods are aliases for adding fields, setting
 * the target, binding or validating.
 */
package com.cyralor.ppw.util.avalidations;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;

/**
 * 页面上输入框验证者
 */
public class EditTextValidator {

    private Context context;
    private TextView targetView;
    /**
     * Insertion order sets the order in which rules are checked, and so which rule fails first
     * when several would.
     */
    private ArrayList<EditTextRule> validatedFields;
    /**
     * Colours are resolved when the object is built; setTargetViewWithColors replaces both.
     */
    private int enabledColor = UiUtil.getColor(R.color.white);
    private int disabledColor = UiUtil.getColor(R.color.white_halftransparency);

    public EditTextValidator(Context context) {
        init(context, null);
    }

    public EditTextValidator(Context context, TextView targetView) {
        init(context, targetView);
    }

    private void init(Context context, TextView targetView) {
        this.context = context;
        this.targetView = targetView;
        this.validatedFields = new ArrayList<>();
    }

    public EditTextValidator setTargetView(TextView targetView) {
        this.targetView = targetView;
        return this;
    }

    public EditTextValidator setTargetViewWithColors(TextView targetView, int enabledColor, int disabledColor) {
        this.targetView = targetView;
        this.enabledColor = enabledColor;
        this.disabledColor = disabledColor;
        return this;
    }

    public EditTextValidator addField(EditTextRule info) {
        this.validatedFields.add(info);
        return this;
    }

    /**
     * Add the listener to every EditText.<br>
     * When any one is empty, the targetView will be disabled.<br>
     * Or the targetView will be enabled.
     */
    public EditTextValidator bindListeners() {
        // Calling this again adds a second watcher to each field, so every edit then runs
        // updateTargetState twice.
        for (EditTextRule info : this.validatedFields) {
            if (info.getEditText() == null) {
                continue;
            }
            info.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updateTargetState();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        updateTargetState();
        return this;
    }

    /**
     * Walks the fields in order. Each non-empty field re-enables a disabled target with the
     * enabled colour, and the first empty field disables the target and stops. The target
     * therefore ends disabled if any field is empty. For example, with "a" and "" the target ends
     * disabled. If the target starts enabled, its colour is left as it was until it has been
     * disabled once. With no fields or no target, nothing changes.
     */
    private void updateTargetState() {
        for (EditTextRule info : this.validatedFields) {
            if (targetView == null) {
                continue;
            }
            if (info.isEmpty()) {
                this.targetView.setEnabled(false);
                this.targetView.setTextColor(disabledColor);
                break;
            } else {
                if (!this.targetView.isEnabled()) {
                    this.targetView.setEnabled(true);
                    this.targetView.setTextColor(enabledColor);
                }
            }
        }
    }

    /**
     * 验证所有内容
     *
     * @return
     */
    public boolean validateAll() {
        for (EditTextRule info : this.validatedFields) {
            if (info.getRule() == null || info.getEditText() == null) {
                continue;
            }
            // Entries without a rule or an EditText are skipped. The first failing rule returns
            // false and later rules do not run; with nothing to check, the result is true.
            if (!info.getRule().validate(context, info.getEditText().getText().toString())) {
                return false;
            }
        }
        return true;
    }

    public EditTextValidator add(EditTextRule info) {
        return addField(info);
    }

    public EditTextValidator addRule(EditTextRule info) {
        return addField(info);
    }

    public EditTextValidator addValidation(EditTextRule info) {
        return addField(info);
    }

    public EditTextValidator setButtonColors(TextView targetView, int enabledColor, int disabledColor) {
        return setTargetViewWithColors(targetView, enabledColor, disabledColor);
    }

    public EditTextValidator setButton(TextView targetView) {
        return setTargetView(targetView);
    }

    public EditTextValidator setSubmitView(TextView targetView) {
        return setTargetView(targetView);
    }

    public EditTextValidator execute() {
        return bindListeners();
    }

    public EditTextValidator enable() {
        return bindListeners();
    }

    public EditTextValidator start() {
        return bindListeners();
    }

    public EditTextValidator apply() {
        return bindListeners();
    }

    public boolean validate() {
        return validateAll();
    }

    public boolean isValid() {
        return validateAll();
    }

    public View getTargetView() {
        return this.targetView;
    }

}
