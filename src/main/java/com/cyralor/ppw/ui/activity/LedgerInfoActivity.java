/*
 * Shows a screen for adding or editing one fund ledger record and keeps its display in step with a
 * FundBookPresenter. initData checks the intent extras and asks the presenter for the record, and
 * onFundBookLoaded fills both the views and ledgerModel. Save first runs a calculation whenever
 * the figures are placeholders or the inputs changed, and the saveAfterCalculate flag then chains
 * the successful result into doSave. ledgerModel, initialModelString and hasSaved together decide
 * whether leaving the screen needs a discard prompt. The presenter reports each operation through
 * callbacks whose int type selects a status HUD, a dialog or a toast.
 */
package com.cyralor.ppw.ui.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.LedgerInfoBean;
import com.cyralor.ppw.bean.LedgerInfoCalculateIncomeResultBean;
import com.cyralor.ppw.bean.LedgerInfoSaveResultBean;
import com.cyralor.ppw.bean.local.LedgerInfoModel;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.FundBookPresenter;
import com.cyralor.ppw.ui.helper.FundBookView;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Description 记账本添加记录和编辑记录
 */
public class LedgerInfoActivity extends BaseActivity implements FundBookView {

    /**
     * Intent extra holding TYPE_ADD or TYPE_EDIT; initData reads it with a default of -1, which
     * fails validation and closes the screen.
     */
    public static final String EXTRA_TYPE = "KEY_TYPE";
    public static final String EXTRA_QUERY_ID = "KEY_QUERY_ID";

    public static final int TYPE_ADD = 0;// 添加
    public static final int TYPE_EDIT = 1;// 修改

    /**
     * Cap on the amount field's total character count, applied by a LengthFilter in bindViews on
     * top of amountTextWatcher's own trimming.
     */
    private static final int MAX_AMOUNT_LENGTH = 9;

    private FundBookPresenter presenter;

    /**
     * Cache of the last loaded or successfully calculated state; the current view state is
     * compared against it to decide whether Save must recalculate first, and after a save to
     * decide whether Back must prompt.
     */
    private LedgerInfoModel ledgerModel;
    /**
     * Snapshot of ledgerModel.valueString() taken at load time; Back compares against it until the
     * first successful save.
     */
    private String initialModelString;
    private TextView fundNameView;
    private TextView assetsView;
    private TextView incomeView;
    private TextView shareView;
    private TextView moneyView;
    private TextView navDateView;
    private TextView navView;
    private EditText inputMoneyEdit;
    private EditText inputChannelEdit;
    private EditText inputNoteEdit;
    private TextView inputDateView;
    private BottomHintView bottomHintView;

    private TextView deleteButton;

    /**
     * Set on the first successful save; it switches the Back check from initialModelString to the
     * live ledgerModel.
     */
    private boolean hasSaved = false;
    /**
     * Set by onSaveClick so that the next successful calculation goes straight on to doSave; the
     * Calculate button clears it so a manual calculation never saves.
     */
    private boolean saveAfterCalculate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ledger_info;
    }

    @Override
    protected void initData() {
        bindViews();

        ((TextView) findView(R.id.tv_title)).setText(R.string.ledger_info_title);

        String hint = getString(R.string.ledgers_hint_risk);
        // Passes the range covering the hint's final four characters, so the string resource must
        // be at least four characters long.
        bottomHintView.showHint(this, hint, hint.length() - 4, hint.length());

        final int type = getIntent().getIntExtra(EXTRA_TYPE, -1);
        final String queryId = getIntent().getStringExtra(EXTRA_QUERY_ID);
        // The screen is only usable for one of the two known types with a non-empty query id;
        // anything else shows a toast and finishes before the presenter is created.
        if ((type == TYPE_ADD || type == TYPE_EDIT) && !TextUtils.isEmpty(queryId)) {
            deleteButton.setVisibility(type == TYPE_EDIT ? View.VISIBLE : View.GONE);
        } else {
            UiUtil.showToast("参数请求错误");
            finish();
            return;
        }

        presenter = new FundBookPresenter(this);
        // The boolean tells the presenter whether this is an add, and the record arrives later
        // through onFundBookLoaded or onError.
        presenter.saveFundBook(type == TYPE_ADD, queryId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void onError(String msg) {
        // Every error reported to this view closes the screen, including failures of the initial
        // load.
        hideLoading();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        finish();
    }

    @Override
    public void onFundBookLoaded(LedgerInfoBean info) {
        hideLoading();

        // Built fresh on each load, so any earlier calculation state is discarded.
        ledgerModel = new LedgerInfoModel();
        LedgerInfoBean.BaseInfoEntity base = info.getBase_info();
        LedgerInfoBean.CalcInfoEntity calc = info.getCalc_info();

        ledgerModel.infoFundName = calc.getFund_name();
        ledgerModel.infoAssets = calc.getNow_asset();
        ledgerModel.infoIncome = calc.getNow_income();
        ledgerModel.infoSharehas = calc.getNow_share();
        ledgerModel.infoMoney = calc.getTotal_cost();
        ledgerModel.infoNavDate = calc.getLast_nav_date();
        ledgerModel.infoNav = calc.getLast_nav();

        ledgerModel.inputMoney = base.getBuy_cost();
        // An empty buy date falls back to today's date in yyyy-MM-dd form, the same format
        // calculate() parses.
        ledgerModel.inputDate = TextUtils.isEmpty(base.getBuy_date()) ? DateUtils.formatDate(new Date(), "yyyy-MM-dd")
                : base.getBuy_date();
        ledgerModel.inputChannel = base.getBuy_channel();
        ledgerModel.inputNote = base.getBuy_remark();

        // Taken after the display and input fields are set but before the ids and the time bounds,
        // so it reflects what the user first sees.
        initialModelString = ledgerModel.valueString();

        ledgerModel.fundId = base.getFund_id();
        ledgerModel.ledgerId = base.getBook_id();
        // The start and end times are multiplied by 1000 into the same unit as Date.getTime(),
        // which calculate() compares against.
        ledgerModel.minTimeToBuy = base.getStart_time() * 1000L;
        ledgerModel.maxTimeToBuy = base.getEnd_time() * 1000L;

        fundNameView.setText(ledgerModel.infoFundName);
        assetsView.setText(ledgerModel.infoAssets);
        TextUtil.setAccentColorText(incomeView, ledgerModel.infoIncome);
        shareView.setText(ledgerModel.infoSharehas);
        moneyView.setText(ledgerModel.infoMoney);
        navDateView.setText(TextUtil.formatResString(R.string.ledger_info_nav, ledgerModel.infoNavDate));
        TextUtil.setHighlightedText(navView, ledgerModel.infoNav);

        inputMoneyEdit.setText(ledgerModel.inputMoney);
        inputDateView.setText(ledgerModel.inputDate);
        inputChannelEdit.setText(ledgerModel.inputChannel);
        inputNoteEdit.setText(ledgerModel.inputNote);
        // Puts the cursor after any preloaded amount.
        inputMoneyEdit.setSelection(inputMoneyEdit.getText().length());
    }

    @Override
    public void onOperationResult(int type, BaseResponse response) {
        // Type 0 shows an in-progress HUD, 1 a success HUD that finishes the screen once it
        // completes, 2 a failure HUD that prefers the server message, and any other value only
        // toasts a non-empty message.
        if (type == 0) {
            DialogHelper.showStatusHud(type, getString(R.string.ledger_info_delete_ing));
        } else if (type == 1) {
            DialogHelper.showStatusHud(type, getString(R.string.ledger_info_delete_success),
                    true, new CompletionCallback() {
                @Override
                public void onCompleted(boolean dismissedByDispatchTouchEvent) {
                    finish();
                }
            });
        } else if (type == 2) {
            String msg = null;
            if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                msg = response.getMsg();
            }
            DialogHelper.showStatusHud(type, TextUtils.isEmpty(msg) ?
                            getString(R.string.ledger_info_delete_failed) : msg,
                    true, null);
        } else {
            String msg = null;
            if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                msg = response.getMsg();
            }
            if (!TextUtils.isEmpty(msg)) {
                UiUtil.showToast(msg);
            }
        }
    }

    @Override
    public void onCalculateResult(int type, LedgerInfoCalculateIncomeResultBean data) {
        // A null result gives an empty message, so the failure branch falls back to the resource
        // string and the last branch shows nothing.
        String msg = data == null ? "" : data.getMsg();
        if (type == 0) {
            DialogHelper.showStatusHud(type, getString(R.string.ledger_info_cal_ing));
        } else if (type == 1) {
            DialogHelper.showTimedStatusHud(type,
                    getString(R.string.ledger_info_cal_success), true, -1L, null);
            if (data != null) {
                // On success the display views take the recalculated figures, and
                // syncModelFromViews then copies the whole screen into ledgerModel, so later Save
                // or Back checks treat these inputs as unchanged.
                LedgerInfoCalculateIncomeResultBean.CalcInfoEntity calc = data.getCalc_info();
                fundNameView.setText(calc.getFund_name());
                assetsView.setText(calc.getNow_asset());
                TextUtil.setAccentColorText(incomeView, calc.getNow_income());
                shareView.setText(calc.getNow_share());
                moneyView.setText(calc.getTotal_cost());
                navDateView.setText(TextUtil.formatResString(R.string.ledger_info_nav, calc.getLast_nav_date()));
                TextUtil.setHighlightedText(navView, calc.getLast_nav());
                syncModelFromViews();

                // The flag is cleared before doSave so that one Save click triggers at most one
                // save.
                if (saveAfterCalculate) {
                    saveAfterCalculate = false;
                    doSave();
                }
            }
        } else if (type == 2) {
            DialogHelper.showStatusHud(type, TextUtils.isEmpty(msg) ?
                            getString(R.string.ledger_info_cal_failed) : msg,
                    true, null);
        } else {
            if (!TextUtils.isEmpty(msg)) {
                UiUtil.showToast(msg);
            }
        }
    }

    @Override
    public void onSaveResult(int type, final LedgerInfoSaveResultBean data) {
        if (type == 0) {
            DialogHelper.showStatusHud(type, getString(R.string.ledger_info_save_ing));
        } else if (type == 1) {
            // From here on Back compares against ledgerModel rather than the initial snapshot.
            hasSaved = true;
            DialogHelper.dismissHud();
            DialogHelper.showTwoButtonDialog(this,
                    getString(R.string.ledger_info_save_success_title),
                    getString(R.string.ledger_info_save_success_content),
                    getString(R.string.ledger_info_save_success_btn_left),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Staying on the screen adopts the returned book id, so a later delete
                            // or save targets the record that was just saved, and the delete
                            // button appears even if the screen was opened in add mode.
                            if (data != null) {
                                ledgerModel.ledgerId = data.getBook_id();
                            }
                            deleteButton.setVisibility(View.VISIBLE);
                        }
                    },
                    getString(R.string.ledger_info_save_success_btn_right),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Closes any existing ledger list screens and opens a fresh one with
                            // page index 1 set beforehand, then finishes this screen.
                            MyApp.getInstance().finishActivitiesOf(MyAssetLedgerActivity.class);
                            PageState.setPageIndex(1);
                            openActivity(MyAssetLedgerActivity.class);
                            finish();
                        }
                    });
        } else if (type == 2) {
            DialogHelper.dismissHud();
            DialogHelper.showTwoButtonDialog(this,
                    getString(R.string.ledger_info_save_failed_title),
                    getString(R.string.ledger_info_save_failed_content),
                    null, null,
                    getString(R.string.know),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            DialogHelper.dismissHud();
        }
    }

    @OnClick({
            R.id.iv_title_left_1, R.id.iv_title_right_1,
            R.id.layout_fund_info, R.id.layoutDate,
            R.id.btnCalculate, R.id.btnSave, R.id.btnDelete
    })
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.iv_title_right_1:
                openActivity(CommonWebByTypeActivity.class, "about_account_book");
                break;
            case R.id.layoutDate:
                showDatePicker();
                break;
            case R.id.layout_fund_info: {
                // The fund detail screen opens only once a record with a fund id has loaded.
                if (ledgerModel != null && !TextUtils.isEmpty(ledgerModel.fundId)) {
                    openActivity(FundDetailActivity.class, ledgerModel.fundId);
                }
                break;
            }
            case R.id.btnCalculate:
                // Cleared here so that a manual calculation updates the figures without saving.
                saveAfterCalculate = false;
                calculate();
                break;
            case R.id.btnSave:
                onSaveClick();
                break;
            case R.id.btnDelete:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void showDatePicker() {
        int y, m, d;
        String date = inputDateView.getText().toString();
        // Expects year-month-day text; a middle part of 3 becomes month index 2 because
        // DatePickerDialog months are zero-based. Any other shape falls back to today.
        String[] array = date.split("-");
        if (array.length == 3) {
            y = NumberUtil.parseInt(array[0]);
            m = NumberUtil.parseInt(array[1]) - 1;
            d = NumberUtil.parseInt(array[2]);
        } else {
            Calendar c = Calendar.getInstance();
            y = c.get(Calendar.YEAR);
            m = c.get(Calendar.MONTH);
            d = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog dialog = new DatePickerDialog(this, R.style.DatePickerDialogThemeCus,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        if (inputDateView != null) {
                            // Adds 1 back to the zero-based month and writes the parts without
                            // zero padding, so month index 2 with day 5 ends in "-3-5".
                            inputDateView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                        }
                    }
                }, y, m, d);
        dialog.show();
    }

    private void showDeleteDialog() {
        DialogHelper.showTwoButtonDialog(this,
                getString(R.string.ledger_info_delete_hint_title),
                getString(R.string.ledger_info_delete_hint_content),
                getString(R.string.cancel), null,
                getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the confirm button deletes; the cancel button has no listener.
                        if (ledgerModel != null) {
                            presenter.deleteFundBook(ledgerModel.ledgerId);
                        }
                    }
                });
    }

    private void calculate() {
        LedgerInfoModel model = buildModelFromViews();
        // Amounts below 100 are rejected; text that NumberUtil.parseFloat cannot read is rejected
        // too if it yields a value under 100. For example "50" fails and the amount field shakes.
        if (NumberUtil.parseFloat(model.inputMoney) < 100.0F) {
            UiUtil.showToast("至少100万");
            UiUtil.shakeView(findView(R.id.layoutInputMoney));
            return;
        }

        // The picked date must fall within the window loaded in onFundBookLoaded, both ends
        // included; otherwise the dialog shows the allowed range, and dismissing it reopens the
        // date picker.
        long time = DateUtils.parseDate(model.inputDate, "yyyy-MM-dd").getTime();
        if (time < ledgerModel.minTimeToBuy || time > ledgerModel.maxTimeToBuy) {
            String buffer = "请选择以下范围内的日期:\n\n" +
                    DateUtils.formatDate(ledgerModel.minTimeToBuy, "yyyy-MM-dd") +
                    " 至 " + DateUtils.formatDate(ledgerModel.maxTimeToBuy, "yyyy-MM-dd");

            DialogHelper.showTwoButtonDialog(this,
                    null,
                    buffer,
                    null, null,
                    getString(R.string.know),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            showDatePicker();
                        }
                    });
            return;
        }

        // Uses the fund id from the loaded model with the amount and date currently on screen; the
        // result returns through onCalculateResult.
        presenter.calculateFundAsset(ledgerModel.fundId, model.inputMoney, model.inputDate);
    }

    private void onSaveClick() {
        if (ledgerModel == null) {
            return;
        }

        final LedgerInfoModel model = buildModelFromViews();
        String defTemp = getString(R.string.temp);
        // Recalculation is needed when any of assets, income or shares is empty or still shows the
        // R.string.temp placeholder, or when the screen differs from the last loaded or calculated
        // state.
        if (TextUtils.isEmpty(model.infoAssets) || model.infoAssets.equals(defTemp)
                || TextUtils.isEmpty(model.infoIncome) || model.infoIncome.equals(defTemp)
                || TextUtils.isEmpty(model.infoSharehas) || model.infoSharehas.equals(defTemp)
                || !model.valueString().equals(ledgerModel.valueString())) {
            calculate();
            // Set after calculate() returns; if validation stops the calculation, the flag stays
            // set until a later calculation result or the Calculate button clears it.
            saveAfterCalculate = true;
        } else {
            doSave();
        }
    }

    private void doSave() {
        final LedgerInfoModel model = buildModelFromViews();
        // The total cost is saved as parseFloat output converted back with String.valueOf, so
        // "1000" is sent as "1000.0".
        presenter.saveFundBookData(ledgerModel.ledgerId, ledgerModel.fundId,
                String.valueOf(NumberUtil.parseFloat(model.infoMoney)),
                model.inputDate, model.inputChannel, model.inputNote);
    }

    @Override
    public void onBackPressed() {
        LedgerInfoModel model = buildModelFromViews();
        // Before any record has loaded there is nothing to compare, so Back simply closes.
        if (initialModelString != null && ledgerModel != null) {
            LogUtils.e(TAG, "initStr: " + initialModelString
                            + " \n currView: " + model.valueString()
                            + " \n modelCache: " + ledgerModel.valueString()
            );
            if (hasSaved) {
                // After a save, the live model is the reference because onSaveResult does not
                // refresh initialModelString.
                showBackConfirm(!model.valueString().equals(ledgerModel.valueString()));
            } else {
                showBackConfirm(!model.valueString().equals(initialModelString));
            }
        } else {
            super.onBackPressed();
        }
    }

    private void showBackConfirm(boolean hasModified) {
        // Only a changed screen asks for confirmation; confirming calls finish() directly instead
        // of going through onBackPressed.
        if (hasModified) {
            DialogHelper.showTwoButtonDialog(this, null,
                    getString(R.string.ledger_info_back_hint_content),
                    getString(R.string.cancel), null,
                    getString(R.string.quite),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the current screen into a throwaway model; if the views are not bound yet, it returns
     * a model that no view has filled. The nav date view is not read.
     */
    private LedgerInfoModel buildModelFromViews() {
        LedgerInfoModel model = new LedgerInfoModel();
        if (fundNameView != null) {
            model.infoFundName = fundNameView.getText().toString();
            model.infoAssets = assetsView.getText().toString();
            model.infoIncome = incomeView.getText().toString();
            model.infoSharehas = shareView.getText().toString();
            model.infoMoney = moneyView.getText().toString();
            model.infoNav = navView.getText().toString();
            model.inputMoney = inputMoneyEdit.getText().toString();
            model.inputDate = inputDateView.getText().toString();
            model.inputChannel = inputChannelEdit.getText().toString();
            model.inputNote = inputNoteEdit.getText().toString();
        }
        return model;
    }

    /**
     * Same field set as buildModelFromViews, but written into ledgerModel, which makes the current
     * screen the new baseline for later comparisons.
     */
    private void syncModelFromViews() {
        if (fundNameView != null && ledgerModel != null) {
            ledgerModel.infoFundName = fundNameView.getText().toString();
            ledgerModel.infoAssets = assetsView.getText().toString();
            ledgerModel.infoIncome = incomeView.getText().toString();
            ledgerModel.infoSharehas = shareView.getText().toString();
            ledgerModel.infoMoney = moneyView.getText().toString();
            ledgerModel.infoNav = navView.getText().toString();
            ledgerModel.inputMoney = inputMoneyEdit.getText().toString();
            ledgerModel.inputDate = inputDateView.getText().toString();
            ledgerModel.inputChannel = inputChannelEdit.getText().toString();
            ledgerModel.inputNote = inputNoteEdit.getText().toString();
        }
    }

    // Limits the amount to two decimal places, or six digits without a decimal point
    private TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString();
            // Only the first dot counts. For "12.345" the index is 2 and 2 + 3 = 5 is less than 6,
            // so the text becomes "12.34"; "1234567" becomes "123456".
            if (str.contains(".")) {
                int index = str.indexOf(".");
                if (index + 3 < str.length()) {
                    str = str.substring(0, index + 3);
                    // setText fires this watcher again, but the shortened text passes the check,
                    // so the recursion stops after one pass.
                    inputMoneyEdit.setText(str);
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start.
                    inputMoneyEdit.setSelection(str.length());
                }
            } else {
                if (str.length() > 6) {
                    str = str.substring(0, 6);
                    inputMoneyEdit.setText(str);
                    inputMoneyEdit.setSelection(str.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void bindViews() {
        fundNameView = findViewById(R.id.infoFundName);
        assetsView = findViewById(R.id.infoAssets);
        incomeView = findViewById(R.id.infoIncome);
        shareView = findViewById(R.id.infoSharehas);
        moneyView = findViewById(R.id.infoMoney);
        navDateView = findViewById(R.id.infoNavDate);
        navView = findViewById(R.id.infoNav);
        inputMoneyEdit = findViewById(R.id.inputMoney);
        inputDateView = findViewById(R.id.inputDate);
        inputChannelEdit = findViewById(R.id.inputChannel);
        inputNoteEdit = findViewById(R.id.inputNote);
        bottomHintView = findViewById(R.id.bottomHintView);

        deleteButton = findViewById(R.id.btnDelete);

        // The watcher trims by digits and decimals, while the filter caps total length at
        // MAX_AMOUNT_LENGTH.
        inputMoneyEdit.addTextChangedListener(amountTextWatcher);
        inputMoneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_AMOUNT_LENGTH)});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-in and page-out events use the same route for add and edit mode alike.
        TrackManager.addPageIn(AppRoutes.fundNotebookAdd);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.fundNotebookAdd);
    }

    @Override
    protected void onDestroy() {
        if (inputMoneyEdit != null) {
            // Detaches the watcher registered in bindViews; the null check covers screens that
            // ended before their views were bound.
            inputMoneyEdit.removeTextChangedListener(amountTextWatcher);
        }
        super.onDestroy();
    }
}
