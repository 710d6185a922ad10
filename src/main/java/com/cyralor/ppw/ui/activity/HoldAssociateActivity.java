/*
 * Lets the signed-in user link a holding to their account. On start it fetches the card types from
 * the market API and fills the spinner. It then submits the chosen type, the card id and the
 * relation code to the relation endpoint. cardTypeCodes and cardTypeTitles are filled together, so
 * the spinner position picked by the user indexes the matching code, which onItemSelected copies
 * into selectedCardType for submitRelation to send. A failed type load closes the screen, and a
 * successful relation shows a toast and closes it.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.HoldCardListBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 持仓关联
 */

public class HoldAssociateActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.spinnerType)
    AppCompatSpinner mSpinnerType;
    @BindView(R.id.mInputCardCode)
    EditText mInputCardCode;
    @BindView(R.id.mInputRelateCode)
    EditText mInputRelateCode;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Parallel to cardTypeTitles: index i of both lists comes from the same response item, so a
     * spinner position can be turned back into a type code.
     */
    private List<String> cardTypeCodes = new ArrayList<>();
    private List<String> cardTypeTitles = new ArrayList<>();
    /**
     * Stays null until the spinner reports a selection, and submitRelation refuses to send while
     * it is null.
     */
    private String selectedCardType;
    /**
     * Filled from the login info in initView. It stays empty when any link of that chain is null,
     * and is then formatted into the tracking route as it is.
     */
    private String accountId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hold_assoicate;
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.myasset_btn_associate));
        //将compatspinner下拉项由原先位置下移至compatspinner下方，避免挡住edittext
        mSpinnerType.post(new Runnable() {
            @Override
            public void run() {
                mSpinnerType.setDropDownVerticalOffset(mSpinnerType.getMeasuredHeight());
            }
        });
        mSpinnerType.setOnItemSelectedListener(HoldAssociateActivity.this);

        // One watcher serves both fields because it re-reads both texts on every change instead of
        // using the edited text.
        mInputCardCode.addTextChangedListener(inputTextWatcher);
        mInputRelateCode.addTextChangedListener(inputTextWatcher);

        mInputCardCode.setFocusable(true);
        mInputCardCode.requestFocus();

        // Starts half transparent because both fields are empty. The watcher updates the colour on
        // each edit.
        mBtnCommit.setTextColor(UiUtil.getColor(R.color.white_halftransparency));

        LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null) {
            accountId = String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id());
        }

        showLoading();
        HttpManager.request(String.format(ApiUrls.marketApiUrl, "getMarketCardTypeData"), new HashMap<String, String>(), new ResponseCallback<HoldCardListBean>() {
            @Override
            public void onSuccess(HoldCardListBean response) {
                onCardTypesLoaded(response);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                UserUtils.showThrowableMessage(e);
                // Without card types there is nothing to select, so the screen closes instead of
                // staying open with an empty spinner.
                finish();
            }

            private void onCardTypesLoaded(HoldCardListBean responseEntity) {
                hideLoading();
                if (responseEntity == null || responseEntity.getList() == null || responseEntity.getList().size() == 0) {
                    // An empty or missing list takes the same path as a network failure, so it
                    // also closes the screen.
                    onFailure(null);
                    return;
                }
                // unbind sets this field to null, so a response that arrives after the bindings
                // were cleared stops here instead of touching views.
                if (mSpinnerType == null) return;
                cardTypeCodes.clear();
                cardTypeTitles.clear();
                for (HoldCardListBean.ListBean cardTypeBean :
                        responseEntity.getList()) {
                    cardTypeCodes.add(cardTypeBean.getType());
                    cardTypeTitles.add(cardTypeBean.getType_title());
                }
                // The adapter is built from the titles in list order, so the positions the spinner
                // reports line up with cardTypeCodes.
                mSpinnerType.setAdapter(new ArrayAdapter<>(HoldAssociateActivity.this, R.layout.item_spinner_associate_card_type, cardTypeTitles.toArray(new String[cardTypeTitles.size()])));
            }
        });

    }

    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//确定按钮需联动输入情况
            // Only the text colour changes. The button stays clickable, and submitRelation checks
            // the fields again before sending.
            boolean enableSubmit = !TextUtils.isEmpty(mInputRelateCode.getText().toString()) && !TextUtils.isEmpty(mInputCardCode.getText().toString());
            mBtnCommit.setTextColor(UiUtil.getColor(enableSubmit ? R.color.white : R.color.white_halftransparency));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.iv_title_left_1, R.id.btn_commit})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btn_commit:
                submitRelation();
                break;
        }
    }

    /**
     * Checks the type, then the card id, then the relation code, and shakes only the first one
     * that is missing. For example, with a type chosen and an empty card id, only the card id
     * field shakes and no request is sent.
     */
    private void submitRelation() {
        if (selectedCardType == null) {
            UiUtil.shakeView(mSpinnerType);
            return;
        }
        String inputCardIdText = mInputCardCode.getText().toString();
        if (TextUtils.isEmpty(inputCardIdText)) {
            UiUtil.shakeView(mInputCardCode);
            return;
        }
        String inputCipher = mInputRelateCode.getText().toString();
        if (TextUtils.isEmpty(inputCipher)) {
            UiUtil.shakeView(mInputRelateCode);
            return;
        }

        showLoading();
        String url = String.format(ApiUrls.marketApiUrl, "ralationMarketAccount");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("card_type", selectedCardType);
        params.put("card_id", inputCardIdText);
        params.put("cipher", inputCipher);
        HttpManager.request(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                onRelateResult(response);
            }

            @Override
            public void onFailure(Exception e) {
                hideLoading();
                // A failed relation, unlike a failed type load, leaves the screen open so the
                // input can be corrected and sent again.
                UserUtils.showThrowableMessage(e);
            }

            private void onRelateResult(BaseResponse response) {
                hideLoading();
                // Only status 0 counts as success. A refusal (status not 0) reaches onFailure as
                // NetDataStatusException, which shows the server's message and keeps the screen open.
                if (response != null && response.getStatus() == 0) {
                    UiUtil.showToast("关联持仓成功");
                    finish();
                } else {
                    onFailure(new IllegalArgumentException("关联失败,请重试"));
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position outside the loaded list is ignored and keeps the previous code.
        if (position >= 0 && position < cardTypeCodes.size()) {
            selectedCardType = cardTypeCodes.get(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the type makes the next submit shake the spinner instead of sending a stale
        // code.
        selectedCardType = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with addPageOut in onPause, which formats the same route with accountId so the
        // entry and exit events match.
        TrackManager.addPageIn(String.format(AppRoutes.accountRelatedPosition, accountId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.accountRelatedPosition, accountId));
    }
}
