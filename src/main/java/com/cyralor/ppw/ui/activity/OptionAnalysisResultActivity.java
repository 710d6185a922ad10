/*
 * Shows the result screen for a fund-combination analysis: either a combination just built from an
 * array of request items, or an existing one named by the intent's jump data. initData parses the
 * intent extra, sets isCreateNew, chooses the kind of loading display and asks the presenter to
 * load. The CombinationAnalysisView callbacks then drive the screen: showInfo or showError, and
 * showResult goes on to request charts that arrive in showChart. isCreateNew decides what happens
 * on failure and whether saving is offered. Every button goes through onClickOfBtns, which starts
 * the save dialog, the advice request or navigation.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionAnalysisResultBean;
import com.cyralor.ppw.bean.OptionAnalysisResultChartBean;
import com.cyralor.ppw.bean.net.AnalysisCreateRequestBean;
import com.cyralor.ppw.event.SelectEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.OptionAnalysisFundRatioAdapter;
import com.cyralor.ppw.ui.helper.CombinationAnalysisPresenter;
import com.cyralor.ppw.ui.helper.CombinationAnalysisView;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.chartwrap.FundDetailDynamicBackChart;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 创建组合进行组合分析结果页
 */
public class OptionAnalysisResultActivity extends BaseActivity implements CombinationAnalysisView {

    /**
     * Three mutually exclusive states; showLoadingLayout, showFailedLayout and showSuccessLayout
     * each make exactly one of them visible.
     */
    private View          loadingLayout;
    private View          failedLayout;
    private View          successLayout;
    private ImageView     loadingCircleLeft;
    private ImageView     loadingCircleRight;
    /**
     * Set true when the loading layout is shown and false when it is swapped for the failed or
     * success layout; nothing in this class reads it back.
     */
    private AtomicBoolean showingLoading = new AtomicBoolean(true);

    private TextView             styleTypeText;
    private MeasuredListView     fundListView;
    private TextView             seeAllFundRatioButton;
    private View                 commentLayout;
    private TextView             commentText;
    private TextView             assetsText;
    private TextView             incomeYearText;
    private TextView             incomeTotalText;
    private TextView             maxRetreatText;
    private TextView             sharpeText;
    private TextView             stdText;
    private TextView             fundNumberText;
    private TextView             startDateText;
    private LineChartLayoutView  navChart;
    private TextView             navCommentText;
    private FundDetailDynamicBackChart drawdownChart;
    private TextView             retreatCommentText;
    private BottomHintView       bottomHintView;

    private CombinationAnalysisPresenter presenter;
    /**
     * Null until showInfo stores a result; the save dialog, advice request and fund-ratio link all
     * read it afterwards.
     */
    private OptionAnalysisResultBean.DataBean analysisData = null;
    /**
     * Fixed once in initData; it selects the full-screen loading and failed layouts over the plain
     * loading display, and controls the save button.
     */
    private boolean isCreateNew = false;
    /**
     * Stays empty for a new combination, so the tracking routes in onResume and onPause then carry
     * an empty segment.
     */
    private String jumpData = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_analysis_result;
    }

    @Override
    protected void initData() {
        // A missing or empty extra finishes the activity before any view is looked up, so the
        // later guards on null views cover this path.
        String json = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }

        // Must run before showLoadingLayout, which does nothing while loadingLayout is still null.
        findViews();
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.ledgers_info_about);
        ((TextView) findView(R.id.tv_title)).setText(R.string.analysis_title);

        List<AnalysisCreateRequestBean> reqData = JsonManager.fromJsonArray(json, AnalysisCreateRequestBean.class);
        isCreateNew = reqData != null;//传参能解析为数组则为新创建的组合，否则是已有的组合
        LogUtils.bTag(TAG, "isCreateNew=" + isCreateNew);
        // A new combination gets the animated full-screen loading layout, which can later become
        // the failed layout; an existing one uses the base loading display and simply closes on
        // error.
        if (isCreateNew) {
            showLoadingLayout();//展示加载动画
        } else {
            jumpData = json;
            showLoading();
        }
        // The presenter is created only after the loading state is on screen, and it gets the same
        // json whichever way it was read.
        presenter = new CombinationAnalysisPresenter(this);
        presenter.loadInfo(isCreateNew, json);
    }

    /**
     * The tracking event is recorded even when the activity is already finishing; only the UI
     * updates are skipped then.
     */
    @Override
    public void showError(String errorJson) {
        TrackManager.addEvent(AppRoutes.code120001);
        if (!isDestroyed() && !isFinishing()) {
            if (!TextUtils.isEmpty(errorJson)) {
                UiUtil.showToast(errorJson);
            }

            // A new combination keeps the screen open on the failed layout, whose reset button
            // finishes it; an existing one just closes.
            if (isCreateNew) {
                showFailedLayout();
            } else {
                hideLoading();
                finish();
            }
        }
    }

    /**
     * A chart failure changes nothing on screen, so the summary already shown by showResult stays
     * as it is.
     */
    @Override
    public void showChartError(String resultJson) {

    }

    @Override
    public void showInfo(OptionAnalysisResultBean.DataBean analysisResult) {
        TrackManager.addEvent(AppRoutes.code120000);
        // loadingLayout is null only when findViews never ran, that is when initData finished
        // early, so there are no views to fill.
        if (isDestroyed() || isFinishing() || loadingLayout == null) {
            return;
        }

        analysisData = analysisResult;
        if (isCreateNew) {
            // For a new combination the loading layout itself is hidden by showSuccessLayout
            // below; the hint is shown for 1000 ms.
            DialogHelper.showHint(getString(R.string.analysis_success_finish_hint), null, 1000L); //新创建的分析
        } else {
            hideLoading();
        }
        // Only a newly created combination can be saved from this screen.
        findView(R.id.btnSave).setVisibility(isCreateNew ? View.VISIBLE : View.GONE);

        showSuccessLayout();
        // showResult fills the summary and then starts the chart request, so charts are only
        // requested after the info has loaded.
        showResult();//配置显示布局
    }

    private void showResult() {
        // Guards against views that were never found and against a call before any result was
        // stored.
        if (styleTypeText == null || analysisData == null) {
            return;
        }

        final int titleColor = UiUtil.getColor(R.color._333);

        styleTypeText.setText(analysisData.getCombination_style());

        // The see-all link appears only when the fund count parses above 5; for example "6" shows
        // it and "5" hides it.
        seeAllFundRatioButton.setVisibility(NumberUtil.parseInteger(analysisData.getFund_count()) > 5 ? View.VISIBLE : View.GONE);

        OptionAnalysisFundRatioAdapter adapter = new OptionAnalysisFundRatioAdapter(analysisData.getFund_list());
        fundListView.setAdapter(adapter);

        // An empty summary hides the whole comment block; otherwise the text is prefixed with the
        // spacing resource and rendered as HTML.
        if (TextUtils.isEmpty(analysisData.getTotal_text())) {
            commentLayout.setVisibility(View.GONE);
        } else {
            commentText.setText(Html.fromHtml(getString(R.string.space_tab_2word) + analysisData.getTotal_text()));
        }

        // The asset figure gets the 万 unit appended, e.g. "50" becomes "50万", and highlight
        // colours just that part of the formatted line.
        String assets = analysisData.getTotal_asset() + "万";
        assetsText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_assets, assets), titleColor, assets));

        // A percent sign is appended unless the value holds the "--" placeholder: "12.3" becomes
        // "12.3%" while "--" is left as it is. The same rule is used for cumulative income, max
        // drawdown and stdev.
        String incomeYear = analysisData.getYear_income();
        if (!incomeYear.contains("--")) {
            incomeYear = incomeYear + "%";
        }
        incomeYearText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_incomeyear, incomeYear), titleColor, incomeYear));

        String incomeTotal = analysisData.getCumulative_income();
        if (!incomeTotal.contains("--")) {
            incomeTotal = incomeTotal + "%";
        }
        incomeTotalText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_incometotal, incomeTotal), titleColor, incomeTotal));

        String maxRetreat = analysisData.getMax_drawdown();
        if (!maxRetreat.contains("--")) {
            maxRetreat = maxRetreat + "%";
        }
        maxRetreatText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_maxretreat, maxRetreat), titleColor, maxRetreat));

        // The Sharpe value, fund count and start date are shown as given, with no percent sign.
        String sharpe = analysisData.getShape();
        sharpeText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_sharpe, sharpe), titleColor, sharpe));

        String std = analysisData.getStdev();
        if (!std.contains("--")) {
            std = std + "%";
        }
        stdText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_std, std), titleColor, std));

        String fundNumber = analysisData.getFund_count();
        fundNumberText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_fundnumber, fundNumber), titleColor, fundNumber));

        String startDate = analysisData.getStart_date();
        startDateText.setText(TextUtil.highlight(TextUtil.format(R.string.analysis_params_startdate, startDate), titleColor, startDate));

        //风险提示底部文字
        String resultBottomHint = getString(R.string.analysis_hint_risk);
        // The highlighted range is the last four characters of the risk string; for a 30-character
        // string that is indices 26 to 30.
        bottomHintView.setHint(this, resultBottomHint, resultBottomHint.length() - 4, resultBottomHint.length());

        presenter.loadChart();
    }

    @Override
    public void showChart(OptionAnalysisResultChartBean resultBean) {
        // getData() is used without a null check, so this callback needs a non-null data block.
        // Each chart is filled only when its info block is present, but both comment texts are
        // always set.
        OptionAnalysisResultChartBean.DataBean.NavInfoBean navInfoBean = resultBean.getData().getNav_info();
        if (navInfoBean != null) {
            navChart.setOptionValueYFormatter();
            // The axis bounds are set before setDatas, so the plot is drawn within the server's
            // max and min NAV.
            navChart.setMaxAndMinOfYAxis(NumberUtil.parseDecimal(navInfoBean.getMax_nav()), NumberUtil.parseDecimal(navInfoBean.getMin_nav()));
            navChart.setDatas(navInfoBean.getTitle_arr(), navInfoBean.getDate_arr(), navInfoBean.getNav_list(), false);
        }
        // Visibility follows whether the text is empty, yet the text is assigned either way; an
        // empty value leaves a hidden view holding just the spacing prefix.
        navCommentText.setVisibility(TextUtils.isEmpty(resultBean.getData().getNav_text()) ? View.GONE : View.VISIBLE);
        navCommentText.setText(Html.fromHtml(getString(R.string.space_tab_2word) + resultBean.getData().getNav_text()));

        OptionAnalysisResultChartBean.DataBean.DrawdownInfoBean drawdownInfoBean = resultBean.getData().getDrawdown_info();
        if (drawdownInfoBean != null) {
            // min_drawdown is used both as the limit line and as the lower axis bound.
            drawdownChart.setLimitLine(NumberUtil.parseDecimal(drawdownInfoBean.getMin_drawdown()));
            drawdownChart.setMaxAndMinOfYAxis(NumberUtil.parseDecimal(drawdownInfoBean.getMax_drawdown()), NumberUtil.parseDecimal(drawdownInfoBean.getMin_drawdown()));
            // The drawdown chart has a single series with the fixed label "我的组合".
            drawdownChart.setDatas(Collections.singletonList("我的组合"), drawdownInfoBean.getDate_arr(), drawdownInfoBean.getDrawdown_arr(),false);
        }
        retreatCommentText.setVisibility(TextUtils.isEmpty(resultBean.getData().getDrawdown_text()) ? View.GONE : View.VISIBLE);
        retreatCommentText.setText(Html.fromHtml(getString(R.string.space_tab_2word) + resultBean.getData().getDrawdown_text()));
    }

    /**
     * The single click handler for every button, wired up by
     * OptionAnalysisResultActivity_ViewBinding.
     */
    @OnClick({R.id.btnGetadvice, R.id.btnSave, R.id.btnResetInfo, R.id.btnFeedback, R.id.btn_see_all_fundratio, R.id.iv_title_left_1, R.id.iv_title_right_1})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_see_all_fundratio:
                // It navigates only when a combination id exists, so before showInfo this button
                // does nothing.
                if (analysisData != null && !TextUtils.isEmpty(analysisData.getCombination_id())) {
                    jumpTo(OptionAnalysisResultFundsRatioActivity.class, analysisData.getCombination_id());
                    TrackManager.addEvent(AppRoutes.code120004);
                    AnalyticsManager.trackEvent("AnalysisResultSeeAllFundRatio");
                }
                break;
            case R.id.btnSave:
                showSaveDialog();
                TrackManager.addEvent(AppRoutes.code120002);
                break;
            case R.id.btnGetadvice:
                getAdvice();
                TrackManager.addEvent(AppRoutes.code120003);
                AnalyticsManager.trackEvent("AnalysisResultGetAdvice");
                break;
            // Closes this screen and returns to wherever the user came from.
            case R.id.btnResetInfo:
                finish();
                break;
            // Opens the feedback screen and closes this one, so going back from feedback skips the
            // result.
            case R.id.btnFeedback:
                jumpTo(AdviceActivity.class);
                TrackManager.addEvent(AppRoutes.code120005);
                AnalyticsManager.trackEvent("AnalysisResultFeedback");
                finish();
                break;
            case R.id.iv_title_right_1:
                jumpTo(CommonWebByTypeActivity.class, "about_master");
                break;
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
        }
    }

    //保存结果
    private void showSaveDialog() {
        // Builds a cancelable dialog from an inflated input layout; its save button validates the
        // name and calls saveCombination. It reads analysisData without a null check, which relies
        // on the save button appearing only after showInfo has stored data.
        View dialogInputLayout = UiUtil.inflate(R.layout.layout_dialog_content_input_saveananlysis);
        InputEditText inputEditText = dialogInputLayout.findViewById(R.id.inputAnalysisName);
        View saveButton = dialogInputLayout.findViewById(R.id.btn_save_submit);
        final EditText editText = inputEditText.getEditText();

        final CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this)
                .setCancelable(true)
                .setContentView(dialogInputLayout)
                .create();
        // The keyboard is tied to the dialog's life: it opens when the dialog shows and is hidden
        // on any dismissal, including cancel.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideSoftInput(editText);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.showSoftInput(editText);
            }
        });
        dialog.show();

        // The suggested name is filled in after show(), and the cursor is moved to its end so
        // typing extends it.
        editText.setText(analysisData.getDefault_name());
        editText.setSelection(editText.getText().length());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editText.getText().toString();
                // An empty name shakes the field and sends no request.
                if (TextUtils.isEmpty(name)) {
                    UiUtil.shakeView(editText);
                    return;
                }

                showLoading();
                // The loading display covers the request, and the callback hides it on both
                // success and failure.
                EasyActionManager.saveCombination(analysisData.getCombination_id(), name, new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean success) {
                        hideLoading();
                        if (success) {
                            dialog.dismiss();
                            // Posts a SelectEvent with true so that other subscribers can react to
                            // the newly saved combination.
                            EventManager.post(new SelectEvent(true));
                            DialogHelper.showHint("组合保存成功", new CompletionCallback() {
                                @Override
                                public void onCompleted(boolean clicked) {
                                    //关闭创建页面
                                    MyApp.getInstance().finishActivity(OptionAnalysisCreateActivity.class);
                                    finish();
                                }
                            });
                        } else {
                            // On failure the input dialog stays open, so the user can retry with
                            // the same or another name.
                            DialogHelper.showHint(R.drawable.smw_icon_action_failed, "保存失败", null, -1L);
                        }
                    }
                });
            }
        });
    }

    //获取建议
    private void getAdvice() {
        // Without a stored result or combination id there is nothing to request, and no loading is
        // shown.
        if (analysisData == null || TextUtils.isEmpty(analysisData.getCombination_id())) {
            return;
        }

        showLoading();
        // The request is typed "combination" and keyed by the combination id; failure only shows a
        // toast.
        EasyActionManager.requestAdvice("combination", analysisData.getCombination_id(), new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                hideLoading();
                if (!success) {
                    UiUtil.showToast("请求失败");
                    return;
                }

                // On success a one-button alert confirms the request, and its button only
                // dismisses it.
                DialogHelper.showAlert(OptionAnalysisResultActivity.this,
                        getString(R.string.analysis_advice_hint_title),
                        getString(R.string.analysis_advice_hint_content),
                        null, null,
                        getString(R.string.know),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hides any open soft keyboard before going back, using the title button as the view it
        // needs.
        KeyboardUtils.hideSoftInput(findView(R.id.iv_title_left_1));
        super.onBackPressed();
    }

    //show loading layout
    private void showLoadingLayout() {
        if(loadingLayout != null) {
            // The previous value returned by getAndSet is ignored, so this acts as a plain set;
            // the failed and success methods do the same with false.
            showingLoading.getAndSet(true);
            setLoadingAnimation(true);

            loadingLayout.setVisibility(View.VISIBLE);
            failedLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
        }
    }

    //show failed layout
    private void showFailedLayout() {
        if(loadingLayout != null) {
            showingLoading.getAndSet(false);
            setLoadingAnimation(false);

            loadingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
        }
    }

    //show success layout
    private void showSuccessLayout() {
        if(loadingLayout != null) {
            showingLoading.getAndSet(false);
            setLoadingAnimation(false);

            loadingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts or stops the two circle images, loading the rotate_cw and rotate_cww animations; a
     * linear interpolator keeps the rotation speed constant. Stopping calls clearAnimation on
     * both, and nothing happens if either image is missing.
     */
    private void setLoadingAnimation(boolean start) {
        if(loadingCircleLeft != null && loadingCircleRight != null) {
            if(start) {
                Animation leftCircleAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_cw);
                leftCircleAnimation.setInterpolator(new LinearInterpolator());
                Animation rightCircleAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_cww);
                rightCircleAnimation.setInterpolator(new LinearInterpolator());
                loadingCircleLeft.startAnimation(leftCircleAnimation);
                loadingCircleRight.startAnimation(rightCircleAnimation);
            } else {
                loadingCircleLeft.clearAnimation();
                loadingCircleRight.clearAnimation();
            }
        }
    }

    //初始化布局
    private void findViews() {
        // Each id must exist in R.layout.activity_option_analysis_result with the cast type,
        // otherwise a null view or a ClassCastException results.
        loadingLayout = findView(R.id.layoutLoading);
        failedLayout = findView(R.id.layoutFailed);
        successLayout = findView(R.id.layoutSuccess);
        loadingCircleLeft = (ImageView) findView(R.id.circle1);
        loadingCircleRight = (ImageView) findView(R.id.circle2);

        styleTypeText = (TextView) findView(R.id.styleType);
        fundListView = (MeasuredListView) findView(R.id.listUI);
        seeAllFundRatioButton = (TextView) findView(R.id.btn_see_all_fundratio);
        commentLayout = findView(R.id.layoutComment);
        commentText = (TextView) findView(R.id.comment);
        assetsText =(TextView) findView(R.id.paramAssets);
        incomeYearText = (TextView) findView(R.id.paramIncomeyear);
        incomeTotalText = (TextView) findView(R.id.paramIncometotal);
        maxRetreatText = (TextView) findView(R.id.paramMaxretreat);
        sharpeText = (TextView) findView(R.id.paramSharpe);
        stdText = (TextView) findView(R.id.paramStd);
        fundNumberText = (TextView) findView(R.id.paramFundnumber);
        startDateText = (TextView) findView(R.id.paramStartdate);
        navChart = (LineChartLayoutView) findView(R.id.lineChart);
        navCommentText = (TextView) findView(R.id.navComment);
        drawdownChart = (FundDetailDynamicBackChart) findView(R.id.invertedChart);
        retreatCommentText = (TextView) findView(R.id.retreatComment);
        bottomHintView = (BottomHintView) findView(R.id.bottomHintView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page route is formatted with jumpData and sent on every resume, paired with the
        // page-out event in onPause.
        TrackManager.addEvent(String.format(AppRoutes.combinationDetail, jumpData));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.combinationDetail, jumpData));
    }

    @Override
    protected void onDestroy() {
        // The presenter is null when initData finished early, so the check avoids a crash; it is
        // torn down before the base class.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
