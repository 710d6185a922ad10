/*
 * The submit button's enabled state follows the trimmed text: typing enables it only for non-blank
 * text, and sending disables it until a reply arrives. The reply arrives in showAdviceSuccess or
 * showAdviceError. A refusal reply is routed through showAdviceError, which turns the button back
 * on, so both failure paths keep the text and allow a retry.
 */
package com.cyralor.ppw.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.ui.helper.AdviceHelper;
import com.cyralor.ppw.ui.helper.AdviceView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

/**
 * 意见反馈: the user picks a type, writes the feedback and sends it through AdviceHelper. A
 * successful submission thanks the user and closes the page.
 */
public class AdviceActivity extends BaseActivity implements AdviceView {

    /** comment_type values sent with the feedback. */
    private static final int TYPE_FUNCTION = 1;
    private static final int TYPE_CONTENT = 2;
    private static final int TYPE_OTHER = 3;

    private RadioGroup rgType;
    private EditText etContent;
    private TextView tvCount;
    private TextView btnSubmit;

    private AdviceHelper adviceHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void initViews() {
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(R.string.ui_missing_advice_title);
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        rgType = findView(R.id.rg_advice_type);
        etContent = findView(R.id.et_advice_content);
        tvCount = findView(R.id.tv_advice_count);
        btnSubmit = findView(R.id.btn_advice_submit);

        // Sets the counter before any typing, so it reads 0 from the start.
        showCount(0);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, spaces included, while the button below looks
                // at the trimmed text. For example, "  a " counts 4 and enables the button.
                showCount(s.length());
                // Only blank text keeps the button off.
                btnSubmit.setEnabled(s.toString().trim().length() > 0);
            }
        });
        btnSubmit.setOnClickListener(v -> submit());

        adviceHelper = new AdviceHelper(this);
    }

    private void showCount(int length) {
        tvCount.setText(TextUtil.formatResString(R.string.ui_missing_advice_count, length));
    }

    /**
     * With no button checked, or an unknown id, the type falls back to TYPE_FUNCTION.
     */
    private int getSelectedType() {
        int checkedId = rgType.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_advice_type_content) {
            return TYPE_CONTENT;
        } else if (checkedId == R.id.rb_advice_type_other) {
            return TYPE_OTHER;
        }
        return TYPE_FUNCTION;
    }

    private void submit() {
        // The trimmed text is both what is checked and what is sent.
        String content = etContent.getText().toString().trim();
        if (content.length() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.ui_missing_advice_empty));
            return;
        }
        // Blocks repeat taps until the reply; an error turns it back on.
        btnSubmit.setEnabled(false);
        showLoading();
        // The type is read at send time, so the current choice is the one submitted.
        adviceHelper.submitAdvice(getSelectedType(), content);
    }

    @Override
    public void showAdviceSuccess(BaseBean bean) {
        hideLoading();
        // A reply whose status is not 0 is a refusal; its message is shown and the text kept.
        if (bean == null || bean.getStatus() != 0) {
            showAdviceError(bean == null ? null : bean.getMsg());
            return;
        }
        UiUtil.showToast(UiUtil.getString(R.string.ui_missing_advice_success));
        finish();
    }

    @Override
    public void showAdviceError(String errorMsg) {
        hideLoading();
        // Same rule as the text watcher, so blank text leaves the button off after an error.
        btnSubmit.setEnabled(etContent.getText().toString().trim().length() > 0);
        // When UserUtils.showToast reports that it showed nothing, for example for a null message
        // from a null reply, a generic failure text is shown instead.
        if (!UserUtils.showToast(errorMsg)) {
            UiUtil.showToast(UiUtil.getString(R.string.ui_missing_request_failed));
        }
    }

    @Override
    protected void onDestroy() {
        // adviceHelper is null if the page is destroyed before initViews ran.
        if (adviceHelper != null) {
            adviceHelper.detachView();
        }
        super.onDestroy();
    }
}
