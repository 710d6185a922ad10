/*
 * Binds rows of the manager ranking table, with the same row-list handling, rank badges,
 * user-state gating and selection highlight as the fund list, but with different columns. The data
 * methods replace, prepend or append rows and signal the change. Each bind resets the text colors
 * and fills the badge, avatar and name. It then shows hints or figures for the return, unit net
 * and cumulative return columns, depending on the cached state. Working years, fund count with its
 * unit suffix, and the latest product show in every state, and a click opens a dialog for the
 * row's route and records a tracking event.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RankManagerBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.hvscrollview.HVBaseViewHolder;
import com.cyralor.ppw.view.hvscrollview.HVBaseAdapter;

import java.util.List;

/**
 * Description: item adapter of the manager rank list
 */

public class RankManagerAdapter extends HVBaseAdapter<RankManagerBean.DataBean.ListBean> {

    /**
     * These colors and hint strings are resolved once, when the class is first loaded, and every
     * instance shares them.
     */
    private static final int TEXT_COLOR_DARK = UiUtil.getColor(R.color._35);
    private static final int RED_COLOR = UiUtil.getColor(R.color.wy_red);
    private static final int GRAY_COLOR = UiUtil.getColor(R.color._999);
    private static final int WHITE_COLOR = UiUtil.getColor(R.color.white);
    private static final int ACCENT_COLOR = UiUtil.getColor(R.color.accent);
    private static final String HINT_LOGIN_TEXT = UiUtil.getString(R.string.hint_see_after_login);
    private static final String HINT_AUTH_TEXT = UiUtil.getString(R.string.hint_see_after_auth);

    /**
     * This is the id of the manager drawn as selected. Every row whose manager id equals it gets
     * the highlight when it is bound.
     */
    private String selectedManagerId = null;
    /**
     * The user state is cached here and read on every bind. A value of 1 shows login hints, and
     * values that isIncomplete accepts show auth hints.
     */
    private int loginState;

    public RankManagerAdapter(BaseActivity activity, int resId) {
        super(activity, resId);
        // The state is read before any row can bind, so the first bind already uses the current
        // state.
        refreshLoginState();
    }

    /**
     * Rereads the user state and rebinds every row, because the state decides which columns show
     * real figures.
     */
    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    /**
     * Stores the new id and rebinds only the row at pos, or no row when pos is -1. Other rows pick
     * up the new id only when they are next bound.
     */
    public void setSelectedManager(int pos, String id) {
        selectedManagerId = id;
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Replaces every row and rebinds the whole list. A null or empty list returns early and leaves
     * the current rows in place.
     */
    public void setData(List<RankManagerBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows at the top in their given order, which shifts every existing row down by
     * data.size(). Null or empty input does nothing.
     */
    public void prependData(List<RankManagerBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        items.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    public void appendData(List<RankManagerBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The old size is the first new position. With 30 rows and 10 appended, the insertion
        // range starts at 30 with a count of 10.
        int locate = items.size();
        items.addAll(data);
        notifyItemRangeInserted(locate, data.size());
    }

    /**
     * Colors are reset first because the selection branch turns them white, and a reused row would
     * otherwise keep them.
     */
    @Override
    protected void onBindItem(@NonNull HVBaseViewHolder holder, int position) {
        RankManagerBean.DataBean.ListBean bean = getItem(position);

        ((TextView) holder.getView(R.id.item1)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item3)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item4)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item5)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item6)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item6_date)).setTextColor(GRAY_COLOR);

        //1.1 basic information
        //1.1.1 ranking numbers
        final TextView numberTv = (TextView) holder.getView(R.id.sn);
        // The badge style depends on the rank range, as set in bindSerialNumber.
        bindSerialNumber(numberTv, bean.getSort_no());
        //from 100 on, every fifth rank shows its number at the top left
        if (bean.getSort_no() >= 100 && bean.getSort_no() % 5 == 0) {
            ((TextView) holder.getView(R.id.sn_left_top)).setTextColor(UiUtil.getColor(R.color.accent));
            // Example: rank 110 shows No.110 in the top-left label, while rank 112 hides it.
            holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        } else {
            // The text is still set, because the selection branch may force this label visible for
            // any rank of 100 or more.
            holder.setVisibility(R.id.sn_left_top, View.GONE);
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        }
        //1.1.2 avatar
        ImageLoader2.display(bean.getImg_src(), ((ImageView) holder.getView(R.id.manager_avatar)), R.drawable.smw_default_avatar);

        //1.1.3 manager name
        ViewUtils.applyFont(((TextView) holder.getView(R.id.item1)));
        holder.setText(R.id.item1, bean.getManager_name());

        //content depends on the login state
        if (loginState == 1) {
            //the user is not logged in
            ((TextView) holder.getView(R.id.item2)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item7)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item2)).setText(HINT_LOGIN_TEXT);
            ((TextView) holder.getView(R.id.item7)).setText(HINT_LOGIN_TEXT);

            ((TextView) holder.getView(R.id.item6)).setText(UiUtil.getString(R.string.temp));
            // In state 1, only the return and cumulative return columns get the login hint. The
            // unit net shows the temp string and its date label is hidden.
            holder.setVisibility(R.id.item6_date, View.GONE);
        } else if (UserStateHelper.isIncomplete(loginState)) {
            ((TextView) holder.getView(R.id.item2)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item7)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item2)).setText(HINT_AUTH_TEXT);
            ((TextView) holder.getView(R.id.item7)).setText(HINT_AUTH_TEXT);
            ((TextView) holder.getView(R.id.item6)).setText(UiUtil.getString(R.string.temp));
            // Incomplete states hide the same values, but use the auth hint in place of the login
            // hint.
            holder.setVisibility(R.id.item6_date, View.GONE);
        } else {
            //the user has already logged in
            //1.2.1 latest return
            TextUtil.setSignedPercent(((TextView) holder.getView(R.id.item2)), bean.getIncome());

            //1.2.4 latest unit net
            TextUtil.setHighlightedText(((TextView) holder.getView(R.id.item6)), bean.getFund_nav());
            // isPlaceholderDash decides whether the date is missing. A missing date hides the
            // label, and any other value is shown in parentheses.
            if (TextUtil.isPlaceholderDash(bean.getFund_nav_date())) {
                holder.setVisibility(R.id.item6_date, View.GONE);
            } else {
                holder.setVisibility(R.id.item6_date, View.VISIBLE);
                holder.setText(R.id.item6_date, "(" + bean.getFund_nav_date() + ")");
            }

            //1.2.5 latest cumulative ROI
            TextUtil.setSignedPercent(((TextView) holder.getView(R.id.item7)), bean.getFund_cumulative_income());
        }
        //1.2.2 working years
        holder.setText(R.id.item3, TextUtil.formatRecentYears(bean.getWorking_life()));
        //1.2.3 number of fund
        holder.setText(R.id.item4, TextUtil.isPlaceholderDash(bean.getFund_count())
                ? bean.getFund_count()
                : bean.getFund_count() + "只");

        //1.2.6 latest product
        holder.setText(R.id.item5, bean.getFund_name());

        //check the selected manager item
        if (TextUtils.equals(bean.getManager_id(), selectedManagerId)) {
            // On the selected row, ranks below 100 switch the badge to red on the location
            // background. Ranks of 100 and more use the top-left label, since their badge is
            // invisible.
            holder.itemView.setBackgroundResource(R.drawable.selector_bg_deepred_red);
            if (bean.getSort_no() < 100) {
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setTextColor(RED_COLOR);
                numberTv.setBackgroundResource(R.drawable.bg_rank_sn_location);
            } else {
                // The label is forced visible even for ranks that are not a multiple of five. For
                // example, a selected rank 112 still shows No.112, in white.
                holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
                ((TextView) holder.getView(R.id.sn_left_top)).setTextColor(WHITE_COLOR);
            }
            ((TextView) holder.getView(R.id.item1)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item2)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item3)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item4)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item5)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item6)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item6_date)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item7)).setTextColor(WHITE_COLOR);
        } else {
            // An unselected row gets the default background, which replaces any red one left from
            // an earlier bind.
            holder.itemView.setBackgroundResource(R.drawable.selector_item_deepwindow_white);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        // A null item is ignored. Otherwise the dialog gets the row's route port and key, and the
        // manager-list tracking event is recorded.
        RankManagerBean.DataBean.ListBean act = getItem(position);
        if (act != null) {
            AuthDialogHelper.showMessage(activity, act.getRoute_port(), act.getRoute_key());
            TrackManager.addEvent(AppRoutes.code105004);
        }
    }

    /**
     * Top three get a highlighted badge, ranks below 100 a plain one, the rest are hidden.
     */
    private void bindSerialNumber(TextView tv, int sn) {
        // Ranks 1 to 3 get the white highlighted badge. Other ranks below 100, zero and negatives
        // included, get the gray plain badge. Ranks of 100 and up are INVISIBLE but keep their
        // space. The text is set for every rank.
        if (sn > 0 && sn <= 3) {
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.bg_rank_sn1);
        } else if (sn < 100) {
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(UiUtil.getColor(R.color._999));
            tv.setBackgroundResource(R.drawable.bg_rank_sn11);
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
        tv.setText("" + sn);
    }
}
