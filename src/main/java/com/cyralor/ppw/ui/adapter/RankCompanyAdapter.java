/*
 * Binds company ranking rows through HVBaseAdapter, which supplies the items list and the
 * activity. Each bind first resets text colors, then draws the rank badge or corner label. It then
 * fills the income and NAV columns according to the cached login state; when that state restricts
 * them, it shows a login or auth hint instead. One company can be marked as selected by id, which
 * repaints its row with white text and a highlight background. Data can be replaced, appended or
 * prepended, and every such method ignores null or empty input.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RankCompanyBean;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.hvscrollview.BaseViewHolder;
import com.cyralor.ppw.view.hvscrollview.HVBaseAdapter;

import java.util.List;

public class RankCompanyAdapter extends HVBaseAdapter<RankCompanyBean.DataBean.ListBean> {
    /**
     * These colors and hint strings are resolved once, when the class is initialised, and are
     * shared by every instance.
     */
    private static final int colorDefault = UiUtil.getColor(R.color._35);
    private static final int colorRed = UiUtil.getColor(R.color.wy_red);
    private static final int colorGray = UiUtil.getColor(R.color._999);
    private static final int colorWhite = UiUtil.getColor(R.color.white);
    private static final int colorAccent = UiUtil.getColor(R.color.accent);
    private static final String hintLoginText = UiUtil.getString(R.string.hint_see_after_login);
    private static final String hintAuthText = UiUtil.getString(R.string.hint_see_after_auth);

    /**
     * Compared by value with each row's company id. Null means no row is highlighted unless a
     * row's id is also null.
     */
    private String selectedCompanyId = null;
    /**
     * Cached so that every row bound in one pass uses the same state. Call refreshLoginState after
     * the user's login or auth state changes to redraw all rows.
     */
    private int loginState;

    public RankCompanyAdapter(Activity activity, int layoutID) {
        super(activity, layoutID);
        refreshLoginState();
    }

    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    /**
     * Only the given position is redrawn, and -1 skips the redraw. The previously selected row
     * keeps its highlight until it is rebound.
     */
    public void setSelectedCompany(int position, String companyId) {
        this.selectedCompanyId = companyId;
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    /**
     * Replaces every item. A null or empty list leaves the current rows in place rather than
     * clearing them.
     */
    public void setData(List<RankCompanyBean.DataBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends at the end: with 20 items and 10 new ones, rows 20 to 29 are reported as inserted.
     */
    public void appendData(List<RankCompanyBean.DataBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            int startPosition = items.size();
            items.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    /**
     * Behaves exactly like setData.
     */
    public void resetData(List<RankCompanyBean.DataBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserting at 0 shifts every existing row down, so positions held elsewhere now point at
     * different rows.
     */
    public void prependData(List<RankCompanyBean.DataBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            items.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * Behaves exactly like appendData.
     */
    public void loadMoreData(List<RankCompanyBean.DataBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            int startPosition = items.size();
            items.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    @Override
    protected void onBindItem(@NonNull BaseViewHolder holder, int position) {
        // Colors are reset first because rows are recycled and a previously selected row may still
        // carry white text.
        RankCompanyBean.DataBean.ListBean bean = getItem(position);
        ((TextView)holder.getView(R.id.item1)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item3)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item4)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item5)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item6)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item7)).setTextColor(colorDefault);
        ((TextView)holder.getView(R.id.item7_date)).setTextColor(colorGray);

        TextView sn = (TextView) holder.getView(R.id.sn);
        setSortNoView(sn, bean.getSort_no());

        // Ranks of 100 or more have no badge, so the corner label appears only on multiples of
        // five: 105 shows "No.105" and 103 shows nothing. The hidden branch still sets the text
        // because the selected-row branch below can make the label visible again.
        if (bean.getSort_no() >= 100 && bean.getSort_no() % 5 == 0) {
            ((TextView)holder.getView(R.id.sn_left_top)).setTextColor(UiUtil.getColor(R.color.accent));
            
            holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        } else {
            holder.setVisibility(R.id.sn_left_top, View.GONE);
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        }

        ViewUtils.applyStyle(((TextView)holder.getView(R.id.item1)));

        holder.setText(R.id.item1, bean.getCompany_name());

        // 未登录
        if (loginState == 1) {
            ((TextView)holder.getView(R.id.item2)).setTextColor(colorAccent);
            ((TextView)holder.getView(R.id.item8)).setTextColor(colorAccent);
            ((TextView)holder.getView(R.id.item2)).setText(hintLoginText);
            ((TextView)holder.getView(R.id.item8)).setText(hintLoginText);

            ((TextView)holder.getView(R.id.item7)).setText(UiUtil.getString(R.string.temp));
            // The NAV column shows the temp placeholder, and its date is hidden.
            holder.setVisibility(R.id.item7_date, View.GONE);
        } else if (UserStateHelper.isIncomplete(loginState)){
            ((TextView)holder.getView(R.id.item2)).setTextColor(colorAccent);
            ((TextView)holder.getView(R.id.item8)).setTextColor(colorAccent);
            ((TextView)holder.getView(R.id.item2)).setText(hintAuthText);
            ((TextView)holder.getView(R.id.item8)).setText(hintAuthText);

            ((TextView)holder.getView(R.id.item7)).setText(UiUtil.getString(R.string.temp));
            // Same placeholder treatment as in the not-logged-in branch, but with the auth hint.
            holder.setVisibility(R.id.item7_date, View.GONE);
        } else {
            // Only in this branch do the income and NAV columns receive real values.
            TextUtil.setSignedPercent(((TextView)holder.getView(R.id.item2)), bean.getCumulative_income());
            TextUtil.setHighlightedText(((TextView)holder.getView(R.id.item7)), bean.getFund_nav());
            String navDate = bean.getFund_nav_date();
            // "--" means there is no date, so the date view is hidden; any other value X is shown
            // as "(X)".
            if (!"--".equals(navDate)) {
                holder.setVisibility(R.id.item7_date, View.VISIBLE);
                holder.setText(R.id.item7_date, "(" + navDate + ')');
            } else {
                holder.setVisibility(R.id.item7_date, View.GONE);
            }

            TextUtil.setSignedPercent(((TextView)holder.getView(R.id.item8)), bean.getFund_cumulative_income());
        }

        // 成立年限
        String years = bean.getCreate_year();
        // Placeholder dashes stay bare, and other values get a year suffix, so "8" becomes "8年".
        holder.setText(R.id.item3, TextUtil.isPlaceholderDash(years) ?
                years : years + "年");

        // 基金数量
        String counts = bean.getFund_count();
        // Same rule with the count suffix, so "12" becomes "12只".
        holder.setText(R.id.item4, TextUtil.isPlaceholderDash(counts) ?
                counts : counts + "只");

        // 城市
        holder.setText(R.id.item5, bean.getCity());

        // 基金名称
        holder.setText(R.id.item6, bean.getFund_name());

        // Selection is matched by company id rather than position, so it still finds the row after
        // prepending or reordering.
        if (TextUtils.equals(bean.getCompany_id(), selectedCompanyId)) {
            holder.itemView.setBackgroundResource(R.drawable.selector_bg_deepred_red);
            // A selected rank below 100 switches to the red location badge. A larger rank forces
            // the corner label visible in white, so rank 103 shows "No.103" even though it is not
            // a multiple of five.
            if (bean.getSort_no() < 100) {
                sn.setVisibility(View.VISIBLE);
                sn.setTextColor(colorRed);
                sn.setBackgroundResource(R.drawable.bg_rank_sn_location);
            } else {
                holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
                ((TextView) holder.getView(R.id.sn_left_top)).setTextColor(colorWhite);
            }

            ((TextView)holder.getView(R.id.item1)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item2)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item3)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item4)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item5)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item6)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item7)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item7_date)).setTextColor(colorWhite);
            ((TextView)holder.getView(R.id.item8)).setTextColor(colorWhite);
        } else {
            // Unselected rows get the normal background on every bind, which clears a highlight
            // left by reuse.
            holder.itemView.setBackgroundResource(R.drawable.selector_item_deepwindow_white);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        RankCompanyBean.DataBean.ListBean bean = getItem(position);
        if (bean != null) {
            // Passes the row's route port and key to AuthDialogHelper with the adapter's activity,
            // then records a tracking event.
            AuthDialogHelper.showMessage(activity, bean.getRoute_port(), bean.getRoute_key());
            TrackManager.addEvent(AppRoutes.code106004);
        }
    }

    private void setSortNoView(TextView view, int sortNo) {
        // Ranks 1 to 3 get the highlighted badge. All other ranks below 100, including 0 and
        // negatives, get the gray one. Ranks of 100 or more use INVISIBLE rather than GONE, so the
        // badge still takes up its space.
        if (sortNo > 0 && sortNo <= 3) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(Color.WHITE);
            view.setBackgroundResource(R.drawable.bg_rank_sn1);
        } else if (sortNo < 100) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(UiUtil.getColor(R.color._999));
            view.setBackgroundResource(R.drawable.bg_rank_sn11);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
        // The number is set even when the badge is invisible, so the view never keeps a stale
        // rank.
        view.setText(sortNo + "");
    }
}
