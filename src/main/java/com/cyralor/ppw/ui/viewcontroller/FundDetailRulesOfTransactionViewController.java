/*
 * Renders the fund's trading-rules block: bindData fills a measured list with the rule entries and
 * makes the title row open a full rules screen, sending the quiz record's more-link as the extra.
 * A null record or a missing rule list returns early, leaving the list and the click handler
 * unset.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.TradeRulesActivity;
import com.cyralor.ppw.ui.adapter.RulesTranslationAdapter;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailRulesOfTransactionViewController extends ViewController<FundDetailBean.DataBean.QuizDicBean> {

    @BindView(R.id.measure_list_trade)
    MeasuredListView measureListTrade;
    @BindView(R.id.trade_item_layout)
    ItemTitleLayout tradeItemLayout;
    /**
     * Used to start the rules screen, while the adapter gets getContext() from the base
     * controller.
     */
    private Context context;

    public FundDetailRulesOfTransactionViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_rules_of_transactions;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FundDetailBean.DataBean.QuizDicBean quizDic) {
        if (quizDic == null || quizDic.getRule_list() == null)
            return;
        RulesTranslationAdapter adapter = new RulesTranslationAdapter(getContext(), quizDic.getRule_list());
        measureListTrade.setAdapter(adapter);
        // The lambda captures this quizDic, so a later bindData replaces the listener and the link
        // it sends.
        tradeItemLayout.setOnClickListener(v -> {
            TrackManager.addEvent(AppRoutes.code101019);
            Intent intent = new Intent(context, TradeRulesActivity.class);
            intent.putExtra("key_intent_jump_data", quizDic.getMore_link());
            context.startActivity(intent);
        });
    }

}
