/*
 * Collects complaint text and submits it when a QueryEvent arrives on the bus. A ContentEvent
 * received earlier supplies the complaint type. A text watcher keeps the character-count hint
 * current. The presenter is created on the first valid submit and reports back through onSuccess
 * or onFailure. Either one closes the progress dialog.
 */
package com.cyralor.ppw.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.event.ContentEvent;
import com.cyralor.ppw.event.QueryEvent;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.helper.ComplainPresenter;
import com.cyralor.ppw.ui.helper.ComplainView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;

public class DirectComplainContentFragment extends BaseFragment implements ComplainView {

    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.text_count_hint)
    TextView textCountHint;

    /**
     * Set only by ContentEvent. It stays null if a submit arrives before any type event.
     */
    private String complaintType;
    private CommonDialog dialog;
    private ComplainPresenter presenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_direct_complain_content;
    }

    @Override
    protected void setupViews() {
        etComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length followed by the advice_input_max text. For example, 12
                // characters gives "12" followed by that string.
                String count = s.length() + UiUtil.getString(R.string.advice_input_max);
                textCountHint.setText(count);
            }
        });
    }

    @Subscribe
    public void onDirectComplainTypeEvent(ContentEvent type) {
        if (type != null) {
            complaintType = type.getContent();
        }
    }

    @Subscribe
    public void onDirectComplainCommintEvent(com.cyralor.ppw.event.QueryEvent commitType) {
        // An empty box only shows a prompt asking for the complaint text, and nothing is sent.
        if (TextUtil.isEmptyOrNull(etComplaint.getText().toString())) {
            UiUtil.showToast("请输入投诉内容");
        } else {
            if (presenter == null) {
                presenter = new ComplainPresenter(this);
            }
            showProgressDialog();
            SCTrackManager.trackComplain(etComplaint.getText().toString(), "否");
            // complaintType is sent as it is, possibly null, and commitType.getQuery() supplies
            // the third argument.
            presenter.submitComplaint(complaintType, etComplaint.getText().toString(), commitType.getQuery());
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Ignores a result that arrives after the fragment is leaving or after unbind has set
        // etComplaint to null.
        if (isRemoving() || isDetached() || etComplaint == null) {
            return;
        }
        dismissProgressDialog();
        // Confirms the complaint in a centered dialog. Its only button finishes the host activity
        // and then cancels the dialog.
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setGravity(Gravity.CENTER);
        builder.setTitle("投诉成功");
        builder.setMessage("我们会尽快核实并及时与您反馈，感谢您对示例平台的支持！");
        builder.setCancelable(true);
        builder.setNegativeColor(UiUtil.getColor(R.color.blue_3272f5));
        builder.setNegativeButton(UiUtil.getString(R.string.cancel), (dialogInterface, which) -> {
            getActivity().finish();
            // dialog is assigned below before the button can be pressed, so this lambda sees the
            // created dialog.
            dialog.cancel();
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onFailure(String msg) {
        if (isRemoving() || isDetached() || etComplaint == null) {
            return;
        }
        dismissProgressDialog();
        // msg is not shown. A fixed submit-failed toast is used instead.
        UiUtil.showToast("提交失败");
    }
}
