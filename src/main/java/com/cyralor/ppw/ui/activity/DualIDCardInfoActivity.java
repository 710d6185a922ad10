/*
 * Shows and edits a person's identity details for the product id held in StateHolder, loading them
 * through IdentityCardPresenter and sending them back on submit. initData sets up the validator
 * and views and then starts the load. The presenter answers through the IdentityCardView
 * callbacks, which fill the form, the two card photos and the card-type list. Sex, birthday and
 * card type are picked in dialogs rather than typed, so each choice is also copied into an
 * EditText that the validator can check. A click on next that passes validation packs the fields
 * into a DualIDCardInfoModel and commits it; status 0 leads on to DualRecordFlowConfirmActivity.
 */
package com.cyralor.ppw.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.bean.local.DualIDCardInfoModel;
import com.cyralor.ppw.interf.CardTypeSelectListener;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.ui.adapter.DualPapersTypeAdapter;
import com.cyralor.ppw.ui.helper.IdentityCardPresenter;
import com.cyralor.ppw.ui.helper.IdentityCardView;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.rules.NameValidator;
import com.cyralor.ppw.util.avalidations.rules.NotEmptyValidator;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the click listener for the bound views and for the views inside both dialogs, as the
 * card-type listener for the adapter, and as the view the presenter reports to.
 */
public class DualIDCardInfoActivity extends BaseActivity implements View.OnClickListener, CardTypeSelectListener,
        IdentityCardView {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.inputEditTextName)
    InputEditText inputEditTextName;
    @BindView(R.id.inputEditIdCard)
    InputEditText inputEditIdCard;
    @BindView(R.id.inputEditTextSex)
    TextView inputEditTextSex;
    @BindView(R.id.inputEditTextBirthday)
    TextView inputEditTextBirthday;
    @BindView(R.id.inputEditTextNation)
    InputEditText inputEditTextNation;
    @BindView(R.id.inputEditTextAddress)
    InputEditText inputEditTextAddress;
    @BindView(R.id.et_sex)
    EditText etSex;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_opposite)
    ImageView ivIdcardOpposite;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.ll_papersType)
    RelativeLayout llPapersType;
    @BindView(R.id.ll_content)
    ScrollView llContent;
    @BindView(R.id.inputEditTextPapers)
    TextView inputEditTextPapers;
    @BindView(R.id.et_papers)
    EditText etPapers;

    /**
     * Card types from the server, replaced in onIdentityLoaded. They are looked up by position
     * when the user picks one and searched by code in findCardTypeTitle.
     */
    private List<DualIDCardInfoBean.DataBean.CardType> cardTypes = new ArrayList<>();

    private EditTextValidator validator;
    private String productId;
    /**
     * Both dialogs are built on first use and then kept, so later opens reuse the same dialog and
     * its listeners.
     */
    private Dialog sexDialog;
    private Dialog papersDialog;
    private IdentityCardPresenter presenter;
    private DualPapersTypeAdapter papersTypeAdapter;//证件类型列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_idcard_info;
    }

    @Override
    protected void initData() {
        tvTitle.setText(TextUtil.formatResString(R.string.dual_idcard_info));
        initValidator();
        initViews();
        // Without a product id nothing can be loaded or committed, so the screen closes and no
        // presenter is created.
        productId = StateHolder.getInstance().getState().name;
        if (TextUtil.isEmptyOrNull(productId)) {
            finish();
        } else {
            presenter = new IdentityCardPresenter(this);
            presenter.loadIdentityData(productId);
        }
    }

    protected void initViews() {
        ViewSizeUtil.setCardSize(ivIdcardFront);
        ViewSizeUtil.setCardSize(ivIdcardOpposite);
        inputEditTextAddress.getEditText().setSingleLine(false);
        inputEditTextAddress.getEditText().setLines(3);
    }

    /**
     * Every field the commit sends is required: the name must pass NameValidator and the rest only
     * need to be non-empty. Sex, card type and birthday are shown in TextViews, so their rules
     * watch etSex, etPapers and etBirthday, which get the same value whenever a choice is made.
     */
    private void initValidator() {
        validator = new EditTextValidator(this);
        validator.addRule(new EditTextRule(inputEditTextName.getEditText(), new NameValidator()));
        validator.addRule(new EditTextRule(inputEditIdCard.getEditText(), new NotEmptyValidator()));
        validator.addRule(new EditTextRule(inputEditTextAddress.getEditText(), new NotEmptyValidator()));
        validator.addRule(new EditTextRule(etSex, new NotEmptyValidator()));
        validator.addRule(new EditTextRule(inputEditTextNation.getEditText(), new NotEmptyValidator()));
        validator.addRule(new EditTextRule(etPapers, new NotEmptyValidator()));
        validator.addRule(new EditTextRule(etBirthday, new NotEmptyValidator()));

        validator.setButtonColors(btnNext, UiUtil.getColor(R.color.white), UiUtil.getColor(R.color.white));

        validator.apply();
    }

    /**
     * Also receives the sex and papers dialog buttons, which showSexDialog and
     * showPapersTypeDialog register by hand rather than through the annotation.
     */
    @OnClick({R.id.iv_title_left_1, R.id.ll_papersType, R.id.inputEditTextSex,
            R.id.inputEditTextBirthday, R.id.btn_next, R.id.tv_papers})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.ll_papersType:
                showPapersTypeDialog();
                break;
            case R.id.inputEditTextSex:
                showSexDialog();
                break;
            case R.id.inputEditTextBirthday: {
                showDatePicker(inputEditTextBirthday, etBirthday);
                break;
            }
            case R.id.btn_next:
                // The model is built only when every rule passes. Sex and birthday are read from
                // the shown TextViews, which setSexText and the date picker fill together with
                // etSex and etBirthday. Card type is sent as the code held in etPapers, not the
                // title on screen.
                if (validator.validate()) {
                    DualIDCardInfoModel model = new DualIDCardInfoModel();
                    model.setProductId(productId);
                    model.setInfo_name(inputEditTextName.getText().toString());
                    model.setInfo_identity_code(inputEditIdCard.getText().toString());
                    model.setInfo_sex(inputEditTextSex.getText().toString());
                    model.setInfo_birthday(inputEditTextBirthday.getText().toString());
                    // The field named nation feeds info_occupation, matching how onIdentityLoaded
                    // fills it.
                    model.setInfo_occupation(inputEditTextNation.getText().toString());
                    model.setInfo_address(inputEditTextAddress.getText().toString());
                    model.setInfo_card_type(etPapers.getText().toString().trim());

                    // The loading indicator stays up until onCommitSuccess or onCommitError hides
                    // it.
                    showLoading();
                    presenter.commitIdentityData(model);
                }

                break;

            case R.id.tv_cancel:
                if (sexDialog != null) {
                    sexDialog.cancel();
                }
                break;
            case R.id.tv_sex_man:
                setSexText(inputEditTextSex, UiUtil.getString(R.string.dual_sex_man));
                break;
            case R.id.tv_sex_woman:
                setSexText(inputEditTextSex, UiUtil.getString(R.string.dual_sex_woman));
                break;

            case R.id.tv_dual_papersType_cancel:
                if (papersDialog != null) {
                    papersDialog.cancel();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 证件类型
     */
    private void showPapersTypeDialog() {
        // The adapter and dialog are created once. The adapter is given cardTypes only when the
        // dialog is first built, so it shows the list held at that moment.
        if (papersTypeAdapter == null) {
            papersTypeAdapter = new DualPapersTypeAdapter(this, this);
        }
        if (papersDialog == null) {
            View contentView = UiUtil.inflateLayout(R.layout.dialog_papers_type_sel);
            RecyclerView listPapersType = contentView.findViewById(R.id.list_papers_type);
            listPapersType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            TextView tvCancel = contentView.findViewById(R.id.tv_dual_papersType_cancel);
            papersDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setContentView(contentView)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
            listPapersType.setAdapter(papersTypeAdapter);
            papersTypeAdapter.setItems(cardTypes);
            tvCancel.setOnClickListener(this);
        }
        papersDialog.show();
    }

    @Override
    public void onCardTypeSelected(int position) {
        // A null or empty list means no types were loaded, so a selection is ignored.
        if (cardTypes == null || cardTypes.size() == 0) {
            return;
        }
        DualIDCardInfoBean.DataBean.CardType mCardType = cardTypes.get(position);
        if (papersDialog != null && papersDialog.isShowing()) {
            papersDialog.cancel();
        }
        if (mCardType != null) {
            // Black text replaces the grey hint. etPapers keeps the type code for submission while
            // the label shows its title.
            inputEditTextPapers.setTextColor(UiUtil.getColor(R.color.black));
            etPapers.setText(mCardType.getType());
            inputEditTextPapers.setText(mCardType.getType_title());
        }
    }


    /**
     * Shared by the dialog options and by the server prefill. It writes both the visible label and
     * etSex, and it closes the dialog only if the dialog has been built.
     */
    private void setSexText(TextView view, String text) {
        view.setTextColor(UiUtil.getColor(R.color.black));
        view.setText(text);
        etSex.setText(text);
        if (sexDialog != null) {
            sexDialog.cancel();
        }

    }

    @Override
    public void onIdentityLoaded(DualIDCardInfoBean identityData) {
        // llContent is nulled by the binding's unbind, so a result that arrives after the views
        // are released stops here.
        if (llContent == null || identityData == null) {
            return;
        }
        ViewUtils.showState(3, layoutNoData, llContent);
        DualIDCardInfoBean.DataBean.InfoDicBean data = identityData.getData().getInfo_dic();
        if (data != null) {
            inputEditTextName.getEditText().setText(data.getInfo_name());
            inputEditIdCard.getEditText().setText(data.getInfo_identity_code());
            inputEditTextNation.getEditText().setText(data.getInfo_occupation());
            inputEditTextAddress.getEditText().setText(data.getInfo_address());

            // A blank sex, a blank or all-zero birthday, or a blank card type resets its label to
            // the grey input hint. It also clears the shadow EditText, so that rule fails until
            // the user chooses.
            if (!TextUtil.isEmptyOrNull(data.getInfo_sex())) {
                setSexText(inputEditTextSex, data.getInfo_sex());
            } else {
                inputEditTextSex.setTextColor(UiUtil.getColor(R.color._999));
                inputEditTextSex.setText(UiUtil.getString(R.string.dual_input));
                etSex.setText("");
            }

            String birthday = data.getInfo_birthday();
            // A valid birthday is shown as received, for example 1990-05-07; showDatePicker later
            // splits the label on dashes to seed the picker.
            if (!TextUtil.isEmptyOrNull(birthday) && !birthday.equals("0000-00-00")) {
                inputEditTextBirthday.setTextColor(UiUtil.getColor(R.color.black));
                inputEditTextBirthday.setText(birthday);
                etBirthday.setText(birthday);
            } else {
                inputEditTextBirthday.setTextColor(UiUtil.getColor(R.color._999));
                inputEditTextBirthday.setText(UiUtil.getString(R.string.dual_input));
                etBirthday.setText("");
            }

            // Stored before the title lookup below, which searches this list. A code not found in
            // it shows an empty title.
            cardTypes = data.getInfo_card_type_list();
            if (!TextUtil.isEmptyOrNull(data.getInfo_card_type())) {
                inputEditTextPapers.setTextColor(UiUtil.getColor(R.color.black));
                inputEditTextPapers.setText(findCardTypeTitle(data.getInfo_card_type()));
                etPapers.setText(data.getInfo_card_type());
            } else {
                inputEditTextPapers.setTextColor(UiUtil.getColor(R.color._999));
                inputEditTextPapers.setText(UiUtil.getString(R.string.dual_input));
                etPapers.setText("");
            }
            int infoChangeStatus = data.getInfo_change_status();

            // Status 0 locks the name, the id number and the card type; any other value unlocks
            // them. The unlock branch attaches this activity directly, replacing the debouncing
            // listener set by the binding.
            if (infoChangeStatus == 0) {//不可修改
                inputEditTextName.getEditText().setEnabled(false);
                inputEditIdCard.getEditText().setEnabled(false);
                llPapersType.setOnClickListener(null);
            } else {//可修改
                inputEditTextName.getEditText().setEnabled(true);
                inputEditIdCard.getEditText().setEnabled(true);
                llPapersType.setOnClickListener(this);
            }
        }
        DualIDCardInfoBean.DataBean.PictureDicBean picDic = identityData.getData().getPicture_dic();
        if (picDic != null) {
            ImageLoader2.loadImage(picDic.getFront_picture(), ivIdcardFront, R.drawable.default_placeholder);
            ImageLoader2.loadImage(picDic.getBack_picture(), ivIdcardOpposite, R.drawable.default_placeholder);
        }
    }

    /**
     * 根据证件类型，找到对应的证件类型标题
     */
    private String findCardTypeTitle(String type) {
        // The null check in the loop condition makes a missing list return the empty string, as
        // does a code with no match. For example, code 2 searched against codes 1 and 3 gives the
        // empty string.
        for (int i = 0; cardTypes != null && i < cardTypes.size(); i++) {
            DualIDCardInfoBean.DataBean.CardType cardTypeBean = cardTypes.get(i);
            if (type.equals(cardTypeBean.getType())) {
                return cardTypeBean.getType_title();
            }
        }
        return "";
    }

    @Override
    public void onLoadError(String message) {
        if (llContent == null) {
            return;
        }
        UiUtil.showToast(message);
        // The retry handler resets the state view and reloads with the same productId. It checks
        // llContent again because the click can come after the views are released.
        ViewUtils.showStateWithRetry(2, layoutNoData, llContent,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (llContent != null) {
                            ViewUtils.showState(0, layoutNoData, llContent);
                            presenter.loadIdentityData(productId);
                        }
                    }
                });

    }

    @Override
    public void onCommitSuccess(BaseResponse response) {
        if (llContent == null || response == null) {
            return;
        }
        hideLoading();
        // Status 0 is success. A refusal (status not 0) reaches onCommitError as
        // NetDataStatusException, which shows the server's message (or the generic one).
        if (response.getStatus() == 0) {
            ActivityNavigator.from(this).to(DualRecordFlowConfirmActivity.class);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.submit_fail));
        }
    }

    @Override
    public void onCommitError(String error) {
        if (llContent == null) {
            return;
        }
        hideLoading();
        // Falls back to the generic submit_fail text when the message is null or empty.
        if (!TextUtil.isEmptyOrNull(error)) {
            UiUtil.showToast(error);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.submit_fail));
        }
    }


    private void showSexDialog() {
        // Registers this activity on the two options and on cancel; the option clicks reach
        // setSexText through onClick.
        if (sexDialog == null) {
            View contentView = UiUtil.inflateLayout(R.layout.dialog_dual_sex_sel);
            TextView tvMan = contentView.findViewById(R.id.tv_sex_man);
            TextView tvWoman = contentView.findViewById(R.id.tv_sex_woman);
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            sexDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setContentView(contentView)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
            tvMan.setOnClickListener(this);
            tvWoman.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
        }
        sexDialog.show();
    }

    /**
     * 设置日期
     */
    private void showDatePicker(final TextView tvBirth, final EditText et) {
        int year;
        int month;
        int day;
        String strNow = tvBirth.getText().toString();
        String[] sa = strNow.split("-");
        // Seeds the picker from the label when it splits into three dash-separated parts. For
        // example, 1990-5-7 gives year 1990, month 4 and day 7, because DatePickerDialog counts
        // months from 0. Otherwise today's date is used.
        if (sa.length == 3) {
            year = NumberUtil.parseInt(sa[0]);
            month = NumberUtil.parseInt(sa[1]) - 1;
            day = NumberUtil.parseInt(sa[2]);
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog dialog = new DatePickerDialog(this,
                R.style.DatePickerDialogThemeCus, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The month is shifted back to start at 1 and nothing is zero-padded, so 1990, 4,
                // 7 becomes 1990-5-7. The same string goes to the label and to the EditText the
                // validator watches.
                String strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                tvBirth.setText(strDate);
                tvBirth.setTextColor(UiUtil.getColor(R.color.black));
                et.setText(strDate);
            }
        }, year, month, day);
        // Caps the selectable date at DateUtils.now().
        dialog.getDatePicker().setMaxDate(DateUtils.now());
        dialog.show();
    }
}
