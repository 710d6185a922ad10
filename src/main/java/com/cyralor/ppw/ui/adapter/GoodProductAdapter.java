/*
 * Renders product cards in a RecyclerView and opens a detail screen when one is tapped. The
 * adapter caches a login state read from the stored login info. bindItem uses that state to fill
 * the info field with a login hint, a risk-test hint or the product's upper banner. After the
 * login info changes, refreshLoginState must be called; it also redraws the rows itself. A tap
 * first goes through the risk-test check, and only a successful result builds an Intent from the
 * product type; tracking and statistics events are logged for the first twenty positions.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseItemViewHolder;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.bean.GoodProductBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.cyralor.ppw.util.HtmlUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;

public class GoodProductAdapter extends BaseRecyclerViewAdapter<GoodProductBean.ListEntity, BaseItemViewHolder> {

    /**
     * Codes compared in bindItem. Any other value, such as the -1 set by refreshLoginState, means
     * the real banner values are shown.
     */
    private static final int STATE_NOT_LOGIN = 0x01;//未登录
    private static final int STATE_FORCED = 0x02;

    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static final String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private static final String riskTestHint = UiUtil.getString(R.string.hint_see_after_risktest);

    /**
     * Holds STATE_NOT_LOGIN, STATE_FORCED or -1, and is written only by refreshLoginState.
     */
    private int loginState;

    /**
     * No info or no data gives STATE_NOT_LOGIN, a set force status gives STATE_FORCED, and
     * anything else gives -1. refreshItems then redraws the list so every bound row picks up the
     * new state.
     */
    public void refreshLoginState() {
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

        refreshItems();
    }

    /**
     * Sets the state before the first bind. Without this call the field would stay 0, which
     * matches neither state code, so banner values would be shown.
     */
    public GoodProductAdapter(BaseActivity activity) {
        super(activity);
        refreshLoginState();
    }

    @Override
    protected BaseItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createProductHolder(parent, viewType);
    }

    /**
     * Every view type inflates the same item_product layout, and viewType is not used.
     */
    protected ItemViewHolder createProductHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindItem(BaseItemViewHolder holder, int position) {
        // The cast holds because onCreateItemViewHolder only ever creates ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    protected void bindItem(ItemViewHolder holder, final int position) {
        final GoodProductBean.ListEntity item = getItem(position);
        holder.subject.setText(HtmlUtil.fromHtml(item.getTitle()));

        // Only the -1 state reaches the branch that shows the upper banner.
        if (loginState == STATE_NOT_LOGIN) {
            holder.info.setText(loginHint);
        } else if (loginState == STATE_FORCED) {
            holder.info.setText(riskTestHint);
        } else {

            String info = item.getUpper_banner();
            holder.info.setText(info);
            // Red is the default. A banner that starts with "-" and ends with "%", such as
            // "-3.2%", turns green_light, while "5.1%" stays red.
            holder.info.setTextColor(UiUtil.getColor(R.color.red));

            // TextUtils.isEmpty is true for null, so startsWith is never called on a null banner.
            if (!TextUtils.isEmpty(info)) {
                if (info.startsWith("-") && info.endsWith("%")) {
                    holder.info.setTextColor(UiUtil.getColor(R.color.green_light));
                }
            }

        }

        // All three labels are hidden first and shown again only when their text is non-empty, so
        // a reused row never keeps a label from an earlier item.
        holder.label1.setVisibility(View.GONE);
        holder.label2.setVisibility(View.GONE);
        holder.label3.setVisibility(View.GONE);

        String label1 = item.getLabel1();
        if (!TextUtils.isEmpty(label1)) {
            holder.label1.setVisibility(View.VISIBLE);
            holder.label1.setText(label1);
        }

        String label2 = item.getLabel2();
        if (!TextUtils.isEmpty(label2)) {
            holder.label2.setVisibility(View.VISIBLE);
            holder.label2.setText(label2);
        }

        String label3 = item.getLabel3();
        if (!TextUtils.isEmpty(label3)) {
            holder.label3.setVisibility(View.VISIBLE);
            holder.label3.setText(label3);
        }

        // Like the title, the lower banner and remark go through HtmlUtil.fromHtml before display.
        holder.infoTitle.setText(HtmlUtil.fromHtml(item.getLower_banner()));
        holder.oneWord.setText(HtmlUtil.fromHtml(item.getRemark()));

    }

    @Override
    protected void onItemClick(View view, final int position) {
        final GoodProductBean.ListEntity entity = getItem(position);
        // Navigation happens inside the callback and only when checkRiskTest reports success. A
        // false result returns without opening anything.
        EasyActionManager2.checkRiskTest(new IActionCallback() {

            @Override
            public void onResult(boolean isSuccess) {

                if (!isSuccess) {
                    return;
                }

                Intent intent = null;

                // The product type is matched case-insensitively. "fund" opens FundDetailActivity
                // with the key id, and "subject" opens TopicActivity with the id and title. Any
                // other type leaves intent null, so nothing starts.
                if ("fund".equalsIgnoreCase(entity.getProduct_type())) {
                    intent = new Intent(activity, FundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", entity.getKey_id());
                } else if ("subject".equalsIgnoreCase(entity.getProduct_type())) {
                    intent = new Intent(activity, TopicActivity.class);
                    intent.putExtra("KEY_TOPIC_ID", entity.getKey_id());
                    intent.putExtra("KEY_TOPIC_TITLE", entity.getTitle());
                }

                if (intent != null) {
                    activity.startActivity(intent);
                }

            }
        });

        // This runs outside the callback, whatever the check's result. Only positions 0 to 19 are
        // logged. The track code uses the 0-based position, while the event name uses position +
        // 1; for example, position 0 logs event GoodFundItem1.
        if (position < 20) {
            TrackManager.logAccess(Track.trackCode13201 + position);
            StatisticsManager.onEvent("GoodFundItem" + (position + 1));
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    static class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.info)
        TextView info;

        @BindView(R.id.label1)
        TextView label1;
        @BindView(R.id.label2)
        TextView label2;
        @BindView(R.id.label3)
        TextView label3;

        @BindView(R.id.infoTitle)
        TextView infoTitle;
        @BindView(R.id.oneWord)
        TextView oneWord;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
