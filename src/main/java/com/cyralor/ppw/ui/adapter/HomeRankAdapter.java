/*
 * Lists fund rankings on the home screen through a ListView adapter. Each row gets an alternating
 * background and a rank icon chosen by its sort number. It also shows the fund name and two value
 * columns. Those columns show net value and income only when the cached login state is -1;
 * otherwise they show the login or risk-test hint. refresh re-reads the state after a login
 * change. A tap runs the risk-test check and, on success, opens FundDetailActivity with the fund
 * id; tracking runs on every tap, and statistics cover the first five rows.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseListViewAdapter;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.ImageUtil;
import com.cyralor.ppw.util.IntentLauncher;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeRankAdapter extends BaseListViewAdapter<HomeBean.FundRankingEntity> {

    /**
     * Icons for ranks 1 to 5, looked up by sort_no - 1. The constructor fills the list in rank
     * order, so its size of 5 bounds the valid ranks.
     */
    private List<Integer> rankIcons = new ArrayList<>();
    /**
     * Holds STATE_NOT_LOGIN, STATE_FORCED or -1, and is written only by updateLoginState.
     */
    private int loginState;

    private static final int STATE_NOT_LOGIN = 0x01;//未登录
    private static final int STATE_FORCED = 0x02;

    /**
     * Colors and hint strings are resolved once when the class loads and shared by every instance.
     */
    private static final int redColor = UiUtil.getColor(R.color.red);
    private static final int textColor = UiUtil.getColor(R.color.text_333);
    private static final String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private static final String riskTestHint = UiUtil.getString(R.string.hint_see_after_risktest);

    public HomeRankAdapter(BaseActivity activity) {
        super(activity);

        rankIcons.add(R.drawable.rank_sn_1);
        rankIcons.add(R.drawable.rank_sn_2);
        rankIcons.add(R.drawable.rank_sn_3);
        rankIcons.add(R.drawable.rank_sn_4);
        rankIcons.add(R.drawable.rank_sn_5);

        // Runs after the icon list is filled, so the first bind already sees a state taken from
        // the stored login info.
        updateLoginState();
    }

    /**
     * Re-reads the login state and rebinds the visible rows, so the value columns switch between
     * hints and real values.
     */
    public void refresh() {
        updateLoginState();
        notifyDataSetChanged();
    }

    /**
     * No info or no data gives STATE_NOT_LOGIN, a set force status gives STATE_FORCED, and
     * anything else gives -1.
     */
    private void updateLoginState() {
        LoginUserInfo info = Util.loadLoginUserInfo();

        if (info != null && info.getData() != null) {
            if (info.getData().isForce_status()) {
                loginState = STATE_FORCED;
            } else {
                loginState = -1;
            }
        } else {
            loginState = STATE_NOT_LOGIN;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_rank;
    }

    @Override
    protected void bindView(View view, int position) {
        final HomeBean.FundRankingEntity item = getItem(position);

        TextView item1 = (TextView) ViewHolder.findCachedView(view, R.id.item1);
        TextView item2 = (TextView) ViewHolder.findCachedView(view, R.id.item2);
        TextView item3 = (TextView) ViewHolder.findCachedView(view, R.id.item3);

        // Even positions use the deepwindow white selector and odd positions use the ranking
        // selector, so the backgrounds alternate.
        view.setBackgroundResource(position % 2 == 0 ? R.drawable.selector_item_deepwindow_white : R.drawable.selector_item_ranking);

        // sort_no is 1-based. Values outside 1 to 5, for example 0 or 6, fall outside the index
        // range, so any icon is cleared here.
        int rankIndex = item.getSort_no() - 1;
        if (rankIndex >= 0 && rankIndex < rankIcons.size()) {
            ImageUtil.setCompoundDrawables(item1, UiUtil.getDrawable(rankIcons.get(rankIndex)), null, null, null);
        } else {
            item1.setCompoundDrawables(null, null, null, null);
        }

        item1.setText(item.getFund_name());

        // Both value columns are reset to red before the branch, so a reused row starts from the
        // same color in every state. Only the logged-in branch switches item2 to text_333.
        item2.setTextColor(redColor);
        item3.setTextColor(redColor);

        if (loginState == STATE_NOT_LOGIN) {

            item2.setText(loginHint);
            item3.setText(loginHint);

        } else if (loginState == STATE_FORCED) {

            item2.setText(riskTestHint);
            item3.setText(riskTestHint);

        } else {

            item2.setTextColor(textColor);
            // When StringUtil.isEmpty reports the net value empty, the R.string.temp text is shown
            // instead.
            item2.setText(StringUtil.isEmpty(item.getNav()) ? UiUtil.getString(R.string.temp) : item.getNav());

            // The income text and its styling for item3 are left to StringUtil.setIncomeText.
            StringUtil.setIncomeText(item3, item.getIncome());
        }
    }

    @Override
    protected void onItemClick(View view, final int position) {
        final HomeBean.FundRankingEntity entity = getItem(position);
        // Navigation runs only on a successful check. It passes the fund id, not a key id, to
        // FundDetailActivity.
        EasyActionManager2.checkRiskTestWithJump(UrlDealForLoginAndSubriceUtils.dealUrl(URLConstant.RISK_TEST_URL), new IActionCallback() {

            @Override
            public void onResult(boolean isSuccess) {

                if (!isSuccess) {
                    return;
                }

                IntentLauncher.with(activity).launchWithData(entity.getFund_id(), FundDetailActivity.class);
            }
        });

        // Runs on every tap, whatever the check returns. Statistics cover only positions 0 to 4,
        // with names numbered from 1; later positions fall into the empty default.
        TrackManager.logAccess(Track.trackCode13131 + position);
        switch (position) {
            case 0:
                StatisticsManager.onEvent("HomeRankItem1");
                break;
            case 1:
                StatisticsManager.onEvent("HomeRankItem2");
                break;
            case 2:
                StatisticsManager.onEvent("HomeRankItem3");
                break;
            case 3:
                StatisticsManager.onEvent("HomeRankItem4");
                break;
            case 4:
                StatisticsManager.onEvent("HomeRankItem5");
                break;
            default:
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }
}
