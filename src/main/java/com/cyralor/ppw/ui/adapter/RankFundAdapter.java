/*
 * Binds rows of the fund ranking table and holds two pieces of display state: the selected fund id
 * and a cached user state. Callers replace, prepend or append rows through the data methods, and
 * each one signals its matching change. Each bind resets the text colors, then fills the rank
 * badge and the name. It then shows login hints, auth hints or real figures, depending on the
 * cached state. The selected fund's row is redrawn last with white text on a red background, and a
 * click opens a dialog for the row's route and records a tracking event.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RankFundBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RankRatingBar;
import com.cyralor.ppw.view.hvscrollview.HVBaseViewHolder;
import com.cyralor.ppw.view.hvscrollview.HVBaseAdapter;

import java.util.List;

/**
 * Description: item adapter of the fund rank list
 */

public class RankFundAdapter extends HVBaseAdapter<RankFundBean.DataBean.ListBean> {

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
     * This is the id of the fund drawn as selected. It is compared with each bound row's fund id,
     * so every row carrying this id gets the highlight.
     */
    private String selectedFundId = null;

    /**
     * When true, the bind step hides the rating column. setRatingHidden rebinds nothing, so rows
     * already on screen keep the old layout until they are next bound.
     */
    private boolean hideRating = false;
    /**
     * The user state is cached here and read on every bind. A value of 1 shows login hints, and
     * values that isIncomplete accepts show auth hints.
     */
    private int loginState;

    public RankFundAdapter(BaseActivity activity, int resId) {
        super(activity, resId);
        // The state is read before any row can bind, so the first bind already uses the current
        // state.
        refreshLoginState();
    }

    /**
     * Rereads the user state and rebinds every row, because that state decides which columns show
     * real figures. Call it whenever the state may have changed.
     */
    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    public void setRatingHidden(boolean hidden) {
        hideRating = hidden;
    }

    public void setSelectedFund(int pos, String id) {
        // Rows holding the previously selected fund are rebound to clear their highlight, then the
        // row at pos is rebound. A pos of -1 skips the rebind of the new row.
        String oldId = selectedFundId;
        // The field is updated before any rebind, so each rebound row already compares itself
        // against the new id.
        selectedFundId = id;
        // Example: the old id sits at rows 2 and 7 and the new pos is 5. Rows 2 and 7 are rebound
        // to clear them, then row 5 is rebound. If the old id also sits at pos, the loop skips
        // that row and it is rebound once below.
        for (int i = 0; i < items.size(); i++) {
            RankFundBean.DataBean.ListBean old = getItem(i);
            if (i != pos && old != null && TextUtils.equals(old.getFund_id(), oldId)) {
                notifyItemChanged(i);
            }
        }
        if (pos != -1) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Replaces every row and rebinds the whole list. A null or empty list returns early and leaves
     * the current rows in place.
     */
    public void setData(List<RankFundBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows at the top in their given order. For example, 10 rows added before 20
     * existing ones take positions 0 to 9 and push the old rows to 10 to 29. Null or empty input
     * does nothing.
     */
    public void prependData(List<RankFundBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        items.addAll(0, data);
        notifyItemRangeInserted(0, data.size());
    }

    public void appendData(List<RankFundBean.DataBean.ListBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // The old size is read before adding, because it is the first new position. With 20 rows
        // and 10 appended, the insertion range starts at 20 with a count of 10.
        int locate = items.size();
        items.addAll(data);
        notifyItemRangeInserted(locate, data.size());
    }

    /**
     * Colors are reset first because the selection branch at the end turns them white, and a
     * reused row would otherwise keep those colors.
     */
    @Override
    protected void onBindItem(@NonNull HVBaseViewHolder holder, int position) {
        RankFundBean.DataBean.ListBean bean = getItem(position);

        ((TextView) holder.getView(R.id.item1)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item2)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item2_date)).setTextColor(GRAY_COLOR);
        ((TextView) holder.getView(R.id.item5)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item6)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item7)).setTextColor(TEXT_COLOR_DARK);
        ((TextView) holder.getView(R.id.item8)).setTextColor(TEXT_COLOR_DARK);

        ((TextView) holder.getView(R.id.item9_tv)).setTextColor(TEXT_COLOR_DARK);
        //1.1 basic information
        //1.1.1 ranking numbers
        final TextView numberTv = (TextView) holder.getView(R.id.sn);
        // The badge style depends on the rank range, as set in bindSerialNumber.
        bindSerialNumber(numberTv, bean.getSort_no());
        //from 100 on, every fifth rank shows its number at the top left
        if (bean.getSort_no() >= 100 && bean.getSort_no() % 5 == 0) {
            ((TextView) holder.getView(R.id.sn_left_top)).setTextColor(UiUtil.getColor(R.color.accent));
            // Example: rank 105 shows No.105 in the top-left label, while rank 103 hides it.
            holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        } else {
            holder.setVisibility(R.id.sn_left_top, View.GONE);
            // The text is set even while the label is hidden, because the selection branch may
            // force this label visible for any rank of 100 or more.
            holder.setText(R.id.sn_left_top, "No." + bean.getSort_no());
        }
        //1.1.2 fund name
        ViewUtils.applyFont(((TextView) holder.getView(R.id.item1)));
        holder.setText(R.id.item1, bean.getFund_name());
        //1.1.3 rating column
        holder.setVisibility(R.id.item9_layout, hideRating ? View.GONE : View.VISIBLE);
        // State 1 hides all figures. The two return columns show the login hint in the accent
        // color, and the unit net, deviation, drawdown and Sharpe columns show the temp string.
        if (loginState == 1) {
            //the user is not logged in
            ((TextView) holder.getView(R.id.item3)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item4)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item3)).setText(HINT_LOGIN_TEXT);
            ((TextView) holder.getView(R.id.item4)).setText(HINT_LOGIN_TEXT);
            ((TextView) holder.getView(R.id.item2)).setText(UiUtil.getString(R.string.temp));
            // The date label is hidden because no date belongs with the placeholder value.
            holder.setVisibility(R.id.item2_date, View.GONE);
            ((TextView) holder.getView(R.id.item6)).setText(UiUtil.getString(R.string.temp));
            ((TextView) holder.getView(R.id.item7)).setText(UiUtil.getString(R.string.temp));
            ((TextView) holder.getView(R.id.item8)).setText(UiUtil.getString(R.string.temp));
        } else if (UserStateHelper.isIncomplete(loginState)) {
            ((TextView) holder.getView(R.id.item3)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item4)).setTextColor(ACCENT_COLOR);
            ((TextView) holder.getView(R.id.item3)).setText(HINT_AUTH_TEXT);
            ((TextView) holder.getView(R.id.item4)).setText(HINT_AUTH_TEXT);
            ((TextView) holder.getView(R.id.item2)).setText(UiUtil.getString(R.string.temp));
            // Incomplete states use the same layout as state 1, but with the auth hint in place of
            // the login hint.
            holder.setVisibility(R.id.item2_date, View.GONE);
            ((TextView) holder.getView(R.id.item6)).setText(UiUtil.getString(R.string.temp));
            ((TextView) holder.getView(R.id.item7)).setText(UiUtil.getString(R.string.temp));
            ((TextView) holder.getView(R.id.item8)).setText(UiUtil.getString(R.string.temp));
        } else {
            //the user has already logged in
            //1.2.1 unit net
            TextUtil.setHighlightedText(((TextView) holder.getView(R.id.item2)), bean.getNav());
            // A nav date of exactly "--" counts as missing and hides the label. Any other value is
            // shown wrapped in parentheses.
            if ("--".equals(bean.getNav_date())) {
                holder.setVisibility(R.id.item2_date, View.GONE);
            } else {
                holder.setVisibility(R.id.item2_date, View.VISIBLE);
                holder.setText(R.id.item2_date, "(" + bean.getNav_date() + ")");
            }
            //1.2.2 income
            TextUtil.setSignedPercent(((TextView) holder.getView(R.id.item3)), bean.getIncome());
            //1.2.3 ROI
            TextUtil.setSignedPercent(((TextView) holder.getView(R.id.item4)), bean.getCumulative_income());
            //1.2.6 standard deviation
            TextUtil.setPercentSuffix(((TextView) holder.getView(R.id.item6)), bean.getStddev());
            //1.2.7 risk withdraw
            TextUtil.setPercentSuffix(((TextView) holder.getView(R.id.item7)), bean.getDownload_rate());
            //1.2.8 sharpe ratio
            holder.setText(R.id.item8, bean.getSharp());
        }
        //1.2.4 time since creation
        if (bean.getCreate_timestamp() >= 0 && bean.getCreate_timestamp() != bean.getNow_timestamp()) {
            // The duration is shown only when the creation time is zero or more and differs from
            // the current time. For example, equal timestamps or a creation time of -1 fall
            // through to the temp placeholder.
            holder.setText(R.id.item5, DateUtils.durationBetween(bean.getNow_timestamp(), bean.getCreate_timestamp()));
        } else {
            holder.setText(R.id.item5, UiUtil.getString(R.string.temp));
        }
        //1.2.5 grade
        if (bean.getGrade() >= 0) {
            ((RankRatingBar) holder.getView(R.id.item9_rating_bar))
                    .setRating(bean.getGrade())
                    .restoreDefaultDrawables();
            // A grade of zero or more shows the rating bar. restoreDefaultDrawables first undoes
            // the white drawables a selected row may have left on this reused bar. A negative
            // grade shows the text view instead.
            holder.setVisibility(R.id.item9_rating_bar, View.VISIBLE);
            holder.setVisibility(R.id.item9_tv, View.GONE);
        } else {
            holder.setVisibility(R.id.item9_rating_bar, View.GONE);
            holder.setVisibility(R.id.item9_tv, View.VISIBLE);
        }
        //highlight the selected fund
        if (TextUtils.equals(bean.getFund_id(), selectedFundId)) {
            // On the selected row, ranks below 100 switch the badge to red text on the location
            // background. Ranks of 100 and more rely on the top-left label instead, since their
            // badge is invisible.
            holder.itemView.setBackgroundResource(R.drawable.selector_bg_deepred_red);
            if (bean.getSort_no() < 100) {
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setTextColor(RED_COLOR);
                numberTv.setBackgroundResource(R.drawable.bg_rank_sn_location);
            } else {
                // The label is forced visible even when the rank is not a multiple of five. For
                // example, a selected rank 103 still shows No.103, in white.
                holder.setVisibility(R.id.sn_left_top, View.VISIBLE);
                ((TextView) holder.getView(R.id.sn_left_top)).setTextColor(WHITE_COLOR);
            }
            ((TextView) holder.getView(R.id.item1)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item2)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item2_date)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item3)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item4)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item5)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item6)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item7)).setTextColor(WHITE_COLOR);
            ((TextView) holder.getView(R.id.item8)).setTextColor(WHITE_COLOR);
            ((RankRatingBar) holder.getView(R.id.item9_rating_bar)).applyWhiteDrawables();
            ((TextView) holder.getView(R.id.item9_tv)).setTextColor(WHITE_COLOR);
        } else {
            // An unselected row gets the default background, which replaces any red one left from
            // an earlier bind of this view.
            holder.itemView.setBackgroundResource(R.drawable.selector_item_deepwindow_white);
        }

    }

    @Override
    protected void onItemClick(View view, int position) {
        // A null item is ignored. Otherwise the dialog gets the row's route port and key, and the
        // fund-list tracking event is recorded.
        RankFundBean.DataBean.ListBean act = getItem(position);
        if (act != null) {
            AuthDialogHelper.showMessage(activity, act.getRoute_port(), act.getRoute_key());
            TrackManager.addEvent(AppRoutes.code104008);
        }
    }

    /**
     * Top three get a highlighted badge, ranks below 100 a plain one, the rest are hidden.
     */
    private void bindSerialNumber(TextView tv, int sn) {
        // Ranks 1 to 3 get the white highlighted badge. Anything else below 100, including zero or
        // negative ranks, gets the gray plain badge. Ranks of 100 and up are INVISIBLE, so the
        // badge keeps its space in the row. The text is set for every rank.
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
