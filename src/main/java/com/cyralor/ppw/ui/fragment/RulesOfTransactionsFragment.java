/*
 * Shows a fund's trading rules in a list that is filled when a FundDetailBean.DataBean.QuizDicBean
 * arrives on the event bus. Tapping the title row logs a tracking event and opens
 * TradeRulesActivity with that event's more-link.
 */
package com.cyralor.ppw.ui.fragment;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.TradeRulesActivity;
import com.cyralor.ppw.ui.adapter.RulesTranslationAdapter;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;
import com.squareup.otto.Subscribe;

//交易规则
public class RulesOfTransactionsFragment extends BaseFragment {

    @BindView(R.id.measure_list_trade)
    MeasuredListView measureListTrade;

    @BindView(R.id.trade_item_layout)
    ItemTitleLayout tradeItemLayout;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_rules_of_transactions;
    }

    @Override
    protected void setupViews() {

    }

    @Subscribe
    public void onRulesTransactionsEvent(FundDetailBean.DataBean.QuizDicBean event) {
        // An event with no rule list is ignored and leaves the previous list and click handler in
        // place; each accepted event builds a new adapter and replaces the handler with one bound
        // to its own more-link.
        if (event != null && event.getRule_list() != null) {
            RulesTranslationAdapter adapter = new RulesTranslationAdapter(getContext(), event.getRule_list());
            measureListTrade.setAdapter(adapter);
            tradeItemLayout.setOnClickListener(v -> {
                TrackManager.addEvent(AppRoutes.code101019);
                openActivityWithData(TradeRulesActivity.class, event.getMore_link());

            });
        }
    }
}
