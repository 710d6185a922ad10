/*
 * Shows mixed search results in a list, picks an icon by query_type and, for managers, adds the
 * company short name to the title. A tap goes through EasyActionManager2.checkRiskTestWithJump
 * first. Only when its callback reports a login does the adapter build an Intent for the matching
 * detail screen, start it, save the result to the search history database and log the keyword to
 * the statistics and tracking managers. bindView and onItemClick branch on the same five
 * query_type strings, so a new type has to be added to both switches.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseListViewAdapter;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.db.original.SearchHistoryDbOpenHelper;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.HtmlUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.ViewHolder;

import java.util.HashMap;
import java.util.Map;

public class SearchAllDataListAdapter extends BaseListViewAdapter<SearchGroupBean.MatchesEntity> {

    public SearchAllDataListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_data;
    }

    @Override
    protected void bindView(View view, int position) {
        SearchGroupBean.MatchesEntity match = getItem(position);
        final TextView title = (TextView) ViewHolder.findCachedView(view, R.id.title);
        ImageView typeLogo = (ImageView) ViewHolder.findCachedView(view, R.id.typeLogo);
        View dividerLine = ViewHolder.findCachedView(view, R.id.dividerLine);
        String name = match.getQuery_name();
        String type = match.getQuery_type();
        // A switch on a String throws NullPointerException if query_type is null. Types other than
        // the five listed show no icon.
        switch (type) {
            case "fund":
                typeLogo.setImageResource(R.drawable.search_item_logo_fund);
                break;
            case "manager":
                typeLogo.setImageResource(R.drawable.search_item_logo_manager);
                if (!TextUtils.isEmpty(match.getCompany_short_name())) {
                    // A manager "Name" whose company short name is "Co" is shown as "Name(Co)".
                    // The bracket is left out when the short name is empty.
                    name += "(" + match.getCompany_short_name() + ")";
                }
                break;
            case "company":
                typeLogo.setImageResource(R.drawable.search_item_logo_company);
                break;
            case "luyan":
                typeLogo.setImageResource(R.drawable.search_item_logo_roadshow);
                break;
            case "article":
                typeLogo.setImageResource(R.drawable.search_item_logo_news);
                break;
            default:
                // The drawable is cleared so that a reused row cannot keep an icon set for an
                // earlier item.
                typeLogo.setImageDrawable(null);
                break;
        }
        // The displayed title is query_name run through StringUtil.toHtml and HtmlUtil.fromHtml.
        // onItemClick instead uses StringUtil.toPlainText of the same field for the name it passes
        // on, stores and logs.
        title.setText(HtmlUtil.fromHtml(StringUtil.toHtml(name)));
        // Only the last row hides its divider: with five results, position 4 has none and
        // positions 0 to 3 show one.
        dividerLine.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(View v, int position) {
        final SearchGroupBean.MatchesEntity match = getItem(position);
        // The URL built from RISK_TEST_URL and the "searchMoreQuery" tag goes in with the
        // callback. All navigation happens inside onResult, so nothing opens if the callback
        // reports no login or is never called.
        EasyActionManager2.checkRiskTestWithJump(
                UrlDealForLoginAndSubriceUtils.buildUrl(URLConstant.RISK_TEST_URL,
                        "searchMoreQuery"),
                new IActionCallback() {
                    @Override
                    public void onResult(boolean isLogin) {
                        if (!isLogin) {
                            return;
                        }
                        String name = StringUtil.toPlainText(match.getQuery_name());
                        String type = match.getQuery_type();
                        Intent intent;
                        switch (type) {
                            case "fund":
                                intent = new Intent(activity, FundDetailActivity.class);
                                intent.putExtra("key_intent_jump_data", match.getQuery_id());
                                break;
                            case "manager":
                                if (!TextUtils.isEmpty(match.getCompany_short_name())) {
                                    // The same suffix as in bindView is added here, so the news
                                    // title, history row and keyword logs get the combined form.
                                    name += "(" + match.getCompany_short_name() + ")";
                                }
                                intent = new Intent(activity, ManagerDetailActivity.class);
                                intent.putExtra("key_intent_jump_data", match.getQuery_id());
                                break;
                            case "company":
                                intent = new Intent(activity, CompanyDetailActivity.class);
                                intent.putExtra("key_intent_jump_data", match.getQuery_id());
                                break;
                            case "luyan":
                                intent = new Intent(activity, RoadshowDetailActivity.class);
                                // The roadshow screen gets the id wrapped in a RoadshowClickEvent,
                                // while the fund, manager and company screens get the bare id
                                // under the same key.
                                intent.putExtra("key_intent_jump_data", new RoadshowClickEvent(match.getQuery_id()));
                                break;
                            case "article":
                                intent = new Intent(activity, NewsDetailActivity.class);
                                // An is_open of 0 maps to false, and any other value maps to true.
                                boolean isOpen = match.getIs_open() != 0;
                                intent.putExtra("isOpen", isOpen);
                                intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                                intent.putExtra("newsId", match.getQuery_id());
                                intent.putExtra("newsTitle", name);
                                break;
                            default:
                                // Unknown types return before startActivity, so they also skip the
                                // history insert and keyword logging below.
                                return;
                        }
                        activity.startActivity(intent);
                        // History and logging run only after a screen has been started. They use
                        // the plain-text name, with the manager suffix when there is one, together
                        // with the raw query_id and query_type.
                        SearchHistoryDbOpenHelper
                                .SearchHistoryDbHelper
                                .getInstance()
                                .insertSearch(match.getQuery_id(), name, match.getQuery_type());
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("KeyWord", name);
                        StatisticsManager.onEvent("SearchKeyWord", map);
                        TrackManager.logSearchKeyword(name);
                    }
                }
        );
    }

    /**
     * Long presses return true and do nothing else.
     */
    @Override
    protected boolean onItemLongClick(View v, int position) {
        return true;
    }
}
