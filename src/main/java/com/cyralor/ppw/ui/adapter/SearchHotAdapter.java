/*
 * Lists hot search keywords in a RecyclerView and opens the target of a tapped keyword, chosen by
 * its numeric search_type. Type 0 opens a web page directly with search_id as the URL. Every other
 * type first goes through EasyActionManager2.checkRiskTestWithJump and opens a screen only when
 * the callback reports a login. Binding and clicks both read the items list inherited from
 * BaseRecyclerViewAdapter by position. Unlike SearchAllDataListAdapter, a tap here records no
 * search history or statistics.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseItemViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.bean.SearchAllHotBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;

public class SearchHotAdapter extends BaseRecyclerViewAdapter<SearchAllHotBean.ListEntity, BaseItemViewHolder> {

    public SearchHotAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hot, parent, false));
    }

    @Override
    protected void bindItemViewHolder(BaseItemViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // items.get throws for a position outside the list rather than returning null.
        SearchAllHotBean.ListEntity entity = items.get(position);
        viewHolder.title.setText(entity.getSearch_title());
    }

    @Override
    protected void onItemClick(View v, int position) {
        final SearchAllHotBean.ListEntity entry = items.get(position);
        // Type 0 skips the risk-test check and the login gate. search_title becomes the page title
        // and search_id is passed as the page URL.
        if (entry.getSearch_type() == 0) {
            Intent intent = new Intent(activity, CommonWebActivity.class);
            intent.putExtra("CommonWebActivity_KEY_TITLE", entry.getSearch_title());
            intent.putExtra("CommonWebActivity_KEY_URL", entry.getSearch_id());
            activity.startActivity(intent);
        } else {
            // The "hotSearchKeyList" tag goes into the risk-test URL, and the screen to open is
            // chosen only inside onResult, after a login has been reported.
            EasyActionManager2.checkRiskTestWithJump(
                    UrlDealForLoginAndSubriceUtils.buildUrl(URLConstant.RISK_TEST_URL,
                            "hotSearchKeyList"),
                    new IActionCallback() {
                        @Override
                        public void onResult(boolean isLogin) {
                            if (!isLogin) {
                                return;
                            }
                            Intent intent;
                            // Type 1 opens a notice by msgID, and types 2 to 4 pass the raw id
                            // under "key_intent_jump_data". Type 5 wraps the id in a
                            // RoadshowClickEvent, type 6 opens news, and type 7 opens a topic by
                            // title and id.
                            switch (entry.getSearch_type()) {
                                case 1:
                                    intent = new Intent(activity, MsgNoticeDetailActivity.class);
                                    intent.putExtra("msgID", entry.getSearch_id());
                                    break;
                                case 2:
                                    intent = new Intent(activity, FundDetailActivity.class);
                                    intent.putExtra("key_intent_jump_data", entry.getSearch_id());
                                    break;
                                case 3:
                                    intent = new Intent(activity, ManagerDetailActivity.class);
                                    intent.putExtra("key_intent_jump_data", entry.getSearch_id());
                                    break;
                                case 4:
                                    intent = new Intent(activity, CompanyDetailActivity.class);
                                    intent.putExtra("key_intent_jump_data", entry.getSearch_id());
                                    break;
                                case 5:
                                    intent = new Intent(activity, RoadshowDetailActivity.class);
                                    intent.putExtra("key_intent_jump_data", new RoadshowClickEvent(entry.getSearch_id()));
                                    break;
                                case 6:
                                    intent = new Intent(activity, NewsDetailActivity.class);
                                    // Hot news always opens with isOpen true and the literal
                                    // newsType 2. Search results instead take isOpen from the item
                                    // and use NewsDetailActivity.TYPE_NEWS_ID.
                                    boolean isOpen = true;
                                    intent.putExtra("isOpen", isOpen);
                                    intent.putExtra("newsType", 2);
                                    intent.putExtra("newsId", entry.getSearch_id());
                                    intent.putExtra("newsTitle", entry.getSearch_title());
                                    break;
                                case 7:
                                    intent = new Intent(activity, TopicActivity.class);
                                    intent.putExtra("KEY_TOPIC_TITLE", entry.getSearch_title());
                                    intent.putExtra("KEY_TOPIC_ID", entry.getSearch_id());
                                    break;
                                default:
                                    // Types other than 1 to 7 return here without starting any
                                    // screen. Type 0 never gets this far.
                                    return;
                            }
                            activity.startActivity(intent);
                        }
                    }
            );
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Long presses return true and do nothing else.
        return true;
    }

    class ItemViewHolder extends BaseItemViewHolder {
        @BindView(R.id.title)
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
