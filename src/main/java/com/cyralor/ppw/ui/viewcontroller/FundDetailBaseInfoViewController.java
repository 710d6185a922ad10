/*
 * Fills the basic information block of a fund detail screen from a FundDetailBaseInfo: name,
 * status label, two percentage figures, latest net value with its date, an optional remark, and an
 * optional topic banner that routes elsewhere when tapped. bindData does all of this in one pass
 * and also keeps the company id, which the go-company click later uses to open
 * CompanyDetailActivity. When the basic sub-bean is null, no view is changed.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.bean.local.FundDetailBaseInfo;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class FundDetailBaseInfoViewController extends ViewController<FundDetailBaseInfo> {

    @BindView( R.id.tv_fund_name )
    TextView tvFundName;          //基金名称
    @BindView( R.id.tv_states )
    TextView tvStates;         //基金状态
    @BindView( R.id.tv_total_profit )
    TextView tvTotalProfit;       //累计收益
    @BindView( R.id.tv_year_profit )
    TextView tvYearProfit;        //年收益
    @BindView( R.id.tv_new_income )
    TextView tvNewIncome;         //最新净值
    @BindView( R.id.tv_new_date )
    TextView tvNewDate;           //最新净值日期
    @BindView( R.id.tv_fund_remark )
    TextView tvFundRemark;        //基金备注
    @BindView( R.id.ll_more_product )
    RelativeLayout llMoreProduct; //更多类似产品
    @BindView( R.id.iv_topic_image )
    ImageView ivTopicImage;       //主题图片
    @BindView( R.id.ll_remark )
    LinearLayout llRemark;        //基金备注整个布局

    private Context mContext;

    /**
     * Taken from the wrapper in bindData. Until a bind with a non-null basic sub-bean sets it, it
     * stays null and the go-company tap does nothing.
     */
    private String companyId;

    public FundDetailBaseInfoViewController(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_baseinfo;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * data itself must not be null; its basic and subject sub-beans may be.
     */
    @Override
    public void bindData(FundDetailBaseInfo data) {
        FundDetailBean.DataBean.BasicDicBean basicDic = data.getBasicDicBean();
        FundDetailBean.DataBean.SubjectDicBean subjectDicBean = data.getSubjectDic();
        // A null basic sub-bean skips the whole update, so the views and companyId keep whatever
        // the previous bind left.
        if (basicDic != null) {
            companyId = data.getCompanyId();
            tvFundName.setText(basicDic.getFund_full_name());

            String fundStatus = basicDic.getFund_status();
            // Each optional part sets its visibility both ways, so binding again with different
            // data hides whatever is now missing.
            if (!TextUtil.isEmptyOrNull(fundStatus)) {
                tvStates.setVisibility(View.VISIBLE);
                tvStates.setText(fundStatus);
            } else {
                tvStates.setVisibility(View.GONE);
            }

            TextUtil.setPercentText(tvTotalProfit, basicDic.getCumulative_income());
            TextUtil.setPercentText(tvYearProfit, basicDic.getLast_year_income());

            String nav_timestamp = basicDic.getNav_timestamp();
            // Placeholder used when the timestamp is empty or "0"; the label then reads "( -- )".
            String dateStr = " -- ";
            if (!TextUtil.isEmptyOrNull(nav_timestamp)
                        && !nav_timestamp.equals("0")) {
                // The timestamp is in seconds, and multiplying by 1000 gives the milliseconds the
                // formatter takes, shown as month-day. A non-numeric value makes parseLong throw
                // NumberFormatException.
                dateStr = DateUtils.formatDate(Long.parseLong(nav_timestamp) * 1000, "MM-dd");
            }

            tvNewDate.setText("(" + dateStr + ")");

            String nav = basicDic.getNav();
            // A net value containing an asterisk is drawn in the accent color; any other value,
            // null included, uses the _333 color. Both go through the same HTML builder with an
            // empty prefix.
            if (nav != null && nav.contains("*")) {
                tvNewIncome.setText(TextUtil.buildColoredHtml("",
                        UiUtil.getColor(R.color.accent), nav));
            } else {
                tvNewIncome.setText(TextUtil.buildColoredHtml("",
                        UiUtil.getColor(R.color._333), nav));
            }

            if (TextUtil.isEmptyOrNull(basicDic.getFund_remark())) {
                llRemark.setVisibility(View.GONE);
            } else {
                llRemark.setVisibility(View.VISIBLE);
                tvFundRemark.setText(basicDic.getFund_remark());
            }

            // The banner needs a subject key that is neither empty nor "0".
            if (subjectDicBean != null
                        && !TextUtil.isEmptyOrNull(subjectDicBean.getSubject_key())
                        && !subjectDicBean.getSubject_key().equals("0")) {
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                // A zero screen width would give a zero-height banner, so the banner is hidden
                // instead.
                if (width == 0) {
                    llMoreProduct.setVisibility(View.GONE);
                } else {
                    llMoreProduct.setVisibility(View.VISIBLE);
                    // The height is four ninths of the screen width in integer arithmetic: for
                    // 1080 px, 4 * 1080 / 9 = 480 px.
                    int h = 4 * width / 9;
                    ViewGroup.LayoutParams layoutParams = llMoreProduct.getLayoutParams();
                    layoutParams.height = h;
                    llMoreProduct.setLayoutParams(layoutParams);
                    ImageLoader2.load(subjectDicBean.getSubject_image(), ivTopicImage);
                    llMoreProduct.setOnClickListener(v -> {
                        TrackManager.addEvent(AppRoutes.code101000);
                        RouteUtil.route(mContext, subjectDicBean.getSubject_port(),
                                subjectDicBean.getSubject_key());
                    });
                }
            } else {
                llMoreProduct.setVisibility(View.GONE);
            }
        }


    }

    @OnClick( {R.id.tv_go_company} )
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_go_company:
                // Without a company id the tap is silently ignored.
                if (!TextUtil.isEmptyOrNull(companyId)){
                    ActivityNavigator.with(mContext)
                            .startWithId(companyId, CompanyDetailActivity.class);
                }
                break;
        }
    }
}
