/*
 * Lets the client edit their financial labels: an expected-return band, a fixed-investment switch,
 * and two multi-select tag groups for strategy and product type. initView fills both tag groups
 * from string arrays and then asks PersonalExtendInfoPresenter to load the saved values, which
 * come back through showExtendInfo and are pushed into the widgets. The return band is kept in
 * incomeRange rather than read back from the row text. Tapping the save text hands incomeRange,
 * the switch as 1 or 0, and both groups' selected index lists to the presenter. showLoading then
 * shows a saved toast and closes the screen.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectClientInfoCompleteBean;
import com.cyralor.ppw.ui.helper.PersonalExtendInfoPresenter;
import com.cyralor.ppw.ui.helper.PersonalExtendInfoView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.itemtitle.CommonItemTitle;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

import java.util.Arrays;
import java.util.List;

public class DirectCInfoCompleteActivity extends BaseActivity implements PersonalExtendInfoView {

    @BindView(R.id.itemExpectProfit)
    CommonItemTitle mItemExpectedProfit;
    @BindView(R.id.switchButtonFixed)
    SwitchButton mSwitchBtnFixed;

    @BindView(R.id.strategyPreferMultiSelectLayout)
    FlowWeightMultiSelectLayout mStrategyMultiMultiSelectLayout;
    @BindView(R.id.typePreferMultiSelectLayout)
    FlowWeightMultiSelectLayout mTypeMultiMultiSelectLayout;

    @BindView(R.id.arrowStrategy)
    ImageView mArrowStrategy;
    @BindView(R.id.arrowType)
    ImageView mArrowType;

    @BindView(R.id.tv_title_right_txt)
    TextView mTvSave;

    //预期收益率选择列表
    private List<String> expectedIncomeRanges = Arrays.asList(UiUtil.getStringArray(R.array.expected_income_range));

    /**
     * Selected return band, 1 to 5 from the dialog or whatever the server sent; 0 means none
     * chosen, is shown as a blank, and is sent unchanged on save.
     */
    private int incomeRange = 0;

    /**
     * Created in initView and released in onDestroy, which checks for null.
     */
    private PersonalExtendInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_c_info_complete;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_title)).setText("理财标签");

        mTvSave.setText("保存");
        mTvSave.setTextColor(UiUtil.getColor(R.color.accent));
        ViewUtils.styleTitle(((TextView) findView(R.id.titleStrategy)));
        ViewUtils.styleTitle(((TextView) findView(R.id.titleType)));
        //选中颜色
        mSwitchBtnFixed.setOnCheckedChangeListener(fixedCheckedListener);
        //标签选择项
        mStrategyMultiMultiSelectLayout.setDataList(Arrays.asList(UiUtil.getStringArray(R.array.prefer_strategy_array)));
        mTypeMultiMultiSelectLayout.setDataList(Arrays.asList(UiUtil.getStringArray(R.array.prefer_type_array)));
        //获取信息
        presenter = new PersonalExtendInfoPresenter(this);
        // Loading starts only after both tag groups have their data lists, because showExtendInfo
        // checks items in them by position.
        presenter.loadExtendInfo();
    }

    @OnClick({R.id.iv_title_left_1, R.id.itemExpectProfit,
              R.id.itemTitleStrategyPrefer, R.id.itemTitleTypePrefer, R.id.tv_title_right_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.itemExpectProfit:
                showExpectedProfitDialog();
                break;
            case R.id.itemTitleStrategyPrefer:
                //标签选择
                mStrategyMultiMultiSelectLayout.setVisibility(mStrategyMultiMultiSelectLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mArrowStrategy.setImageResource(mStrategyMultiMultiSelectLayout.getVisibility() == View.VISIBLE ?
                        R.drawable.search_icon_arrow_up : R.drawable.search_icon_arrow_down);
                break;
            case R.id.itemTitleTypePrefer:
                mTypeMultiMultiSelectLayout.setVisibility(mTypeMultiMultiSelectLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mArrowType.setImageResource(mTypeMultiMultiSelectLayout.getVisibility() == View.VISIBLE ?
                        R.drawable.search_icon_arrow_up : R.drawable.search_icon_arrow_down);
                break;
            // The band comes from incomeRange, so a value loaded from the server is saved again
            // even if the dialog was never opened.
            case R.id.tv_title_right_txt:
                //保存
                presenter.applyExtendInfo(incomeRange, mSwitchBtnFixed.isChecked() ? 1 : 0,
                        mStrategyMultiMultiSelectLayout.getResultIndexList(),
                        mTypeMultiMultiSelectLayout.getResultIndexList());
                break;
        }
    }

    private void showExpectedProfitDialog() {
        // The dialog is built once on first use and reused afterwards. It is built with
        // setCancelable(false), so in this code it closes only from an item tap.
        if (expectedProfitDialog == null) {
            final View view = UiUtil.inflateLayout(R.layout.dialog_menu_expected_profit);
            view.findViewById(R.id.item1).setOnClickListener(expectedProfitClickListener);
            view.findViewById(R.id.item2).setOnClickListener(expectedProfitClickListener);
            view.findViewById(R.id.item3).setOnClickListener(expectedProfitClickListener);
            view.findViewById(R.id.item4).setOnClickListener(expectedProfitClickListener);
            view.findViewById(R.id.item5).setOnClickListener(expectedProfitClickListener);
            expectedProfitDialog = new CommonDialog.AlertDialogBuilder(this)
                    .setCustomView(view)
                    .setCancelable(false)
                    .create();
        }

        expectedProfitDialog.show();
    }

    /**
     * Null until showExpectedProfitDialog first runs.
     */
    private CommonDialog expectedProfitDialog;
    private View.OnClickListener expectedProfitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps item1..item5 to bands 1..5. For example, item3 sets incomeRange to 3, and
            // showExtendInfo later maps a stored 3 back to expectedIncomeRanges.get(2).
            switch (v.getId()) {
                case R.id.item1:
                    incomeRange = 1;
                    break;
                case R.id.item2:
                    incomeRange = 2;
                    break;
                case R.id.item3:
                    incomeRange = 3;
                    break;
                case R.id.item4:
                    incomeRange = 4;
                    break;
                case R.id.item5:
                    incomeRange = 5;
                    break;
            }

            // The row text is copied from the tapped item, so each item view must be a TextView or
            // this cast fails.
            mItemExpectedProfit.setRightText(((TextView) v).getText().toString());
            expectedProfitDialog.dismiss();
        }
    };

    @Override
    public void showExtendInfo(DirectClientInfoCompleteBean bean) {
        final DirectClientInfoCompleteBean.DataBean data = bean.getData();
        // Overwrites any band picked before the load finished with the server's value.
        incomeRange = data.getIncome_range();
        String expectProfit = " ";
        if (incomeRange != 0) {
            // The server band is 1-based and the list is 0-based, so it must be between 1 and the
            // array's length. For example, band 2 reads index 1.
            expectProfit = expectedIncomeRanges.get(data.getIncome_range() - 1);
        }
        mItemExpectedProfit.setRightText(expectProfit);
        // Only status 1 checks the switch; any other value leaves it unchecked.
        mSwitchBtnFixed.setChecked(data.getFixed_investment_status() == 1);
        //策略
        final List<Integer> strategic_preference_list = data.getStrategic_preference_list();
        // Server ids are 1-based and checkItem takes positions, so [1, 3] checks the first and
        // third tags. A null or empty list checks nothing.
        if (strategic_preference_list != null && strategic_preference_list.size() > 0) {
            for (int i = 0; i < strategic_preference_list.size(); i++) {
                //索引转换
                mStrategyMultiMultiSelectLayout.checkItem(strategic_preference_list.get(i) - 1);
            }
        }
        //投资品种
        final List<Integer> financial_preference_list = data.getFinancial_preference_list();
        if (financial_preference_list != null && financial_preference_list.size() > 0) {
            for (int i = 0; i < financial_preference_list.size(); i++) {
                // Same 1-based to position conversion as the strategy list.
                mTypeMultiMultiSelectLayout.checkItem(financial_preference_list.get(i) - 1);
            }
        }
    }

    @Override
    public void showLoadError(Exception e) {
        UserUtils.showThrowableMessage(e);
    }

    @Override
    public void showLoading() {
        // Here this reports a finished save: it shows the saved toast, then closes the activity.
        UiUtil.showToast("保存成功");
        finish();
    }

    @Override
    public void showApplyError(Exception e) {
        UserUtils.showThrowableMessage(e);
    }

    /**
     * Recolors the switch track on every change: accent when on, grey when off.
     */
    private CompoundButton.OnCheckedChangeListener fixedCheckedListener = (buttonView, isChecked) -> {
        if (isChecked) {
            mSwitchBtnFixed.setBackColorRes(R.color.accent);
        } else {
            mSwitchBtnFixed.setBackColorRes(R.color._ccc);
        }
    };

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
