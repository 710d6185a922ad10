/*
 * Feeds a RecyclerView with product rows of one of four kinds, chosen by the list type given at
 * construction, plus an optional ad row and a trailing footer. setData and appendData fill a
 * shared items list in which null entries mark the ad slot at index 3 and the footer at the end.
 * getItemViewType reads those nulls back, createItemViewHolder inflates the matching layout, and
 * bindItem routes to a per-type bind method. Each bind reads marketStatus, refreshed by
 * updateMarketStatus, to swap figures for login or authorization hints. A shared click listener
 * turns the position stored on each row into a route or an auth dialog.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ProductListGroupBean.DataBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.constant.TrackCode;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.OnItemLongClickListener;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.ScreenUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {

    /**
     * Last value from UserStateHelper.currentState(). A value of 1 makes the bind methods show
     * hintLogin instead of figures, and values for which isIncomplete is true show hintAuth in the
     * preferred, equity and regular rows.
     */
    protected int marketStatus;
    protected BaseActivity activity;
    /**
     * First element of ScreenUtil.getScreenSize, read once in the constructor; the title binders
     * pass it with a fraction to cap the title width.
     */
    private float screenWidth;
    /**
     * Backing rows. Null entries stand for the ad slot at index 3 and the footer at the end, so
     * getItem can return null at those positions.
     */
    private List<DataBean.ListBean> items = new ArrayList<>();
    /**
     * Starts true and turns false when a batch shorter than 20 entries, or an empty appended
     * batch, arrives; only setHasMore can set it back.
     */
    private boolean hasMore = true;
    private OnItemLongClickListener longClickListener;
    /**
     * Ad data from the last non-empty setData; hasAd counts it only when it carries a non-empty
     * image.
     */
    private DataBean.AdsenseDicBean adsenseDic;
    /**
     * Selects the row layout and bind method: 0 preferred, 1 equity, 2 current, 3 regular. On
     * click, only 2 lets a logged-in user be routed directly.
     */
    private int listType;

    /**
     * View type codes returned by getItemViewType and switched on in createItemViewHolder.
     */
    protected static final int TYPE_NORMAL = 0;
    /**
     * Looked up once per adapter instance and reused for every row that shows the login or
     * authorization hint.
     */
    protected String hintLogin = UiUtil.getString(R.string.hint_see_after_login);
    protected String hintAuth = UiUtil.getString(R.string.hint_see_after_auth);
    protected static final int TYPE_AD = 1;
    protected static final int TYPE_FOOTER = 2;
    /**
     * Shared by all non-footer rows. The position comes from the tag that bindItem stores under
     * the row's own id, so it is the position at bind time.
     */
    private View.OnClickListener onClickListener = (view) -> {
        int pos = (int) view.getTag(view.getId());
        DataBean.ListBean item = getItem(pos);

        // Index 3 is the ad slot only while hasAd() holds. Its items entry is null, so the ad
        // route comes from adsenseDic rather than from item.
        if (hasAd() && pos == 3) {
            TrackManager.addPageIn(TrackCode.code119017);
            RouteUtil.route(activity, adsenseDic.getRoute_port(), adsenseDic.getRoute_key());
        } else {
            TrackManager.addPageIn(TrackCode.code119016);
            // Only list type 2 with a logged-in user routes straight to the product; every other
            // case hands the same route port and key to AuthDialogHelper.showMessage.
            if (UserState.isLoggedIn() && listType == 2) {
                RouteUtil.route(activity, item.getRoute_dic().getRoute_port(), item.getRoute_dic().getRoute_key());
            } else {
                AuthDialogHelper.showMessage(activity, item.getRoute_dic().getRoute_port(), item.getRoute_dic().getRoute_key());
            }
        }
    };

    public ProductListAdapter(final BaseActivity activity, int type) {
        super();
        this.activity = activity;
        this.listType = type;
        // Screen size is read once here, so screenWidth keeps this value for the adapter's
        // lifetime.
        int[] widthHeight = ScreenUtil.getScreenSize(this.activity);
        screenWidth = widthHeight[0];
        // Runs last so marketStatus is set before any row is bound.
        updateMarketStatus();
    }

    /**
     * Re-reads the user state and rebinds every row, since each bind method picks hint or figure
     * text from marketStatus.
     */
    public void updateMarketStatus() {
        marketStatus = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Only stores the flag; it adds or removes no footer entry and sends no change notification.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    /**
     * Replaces all rows. Example: 10 products with an ad image give 12 entries: products at 0–2,
     * the ad placeholder at 3, products at 4–10, and a footer null at 11 because 10 is under 20.
     */
    public void setData(List<DataBean.ListBean> list, DataBean.AdsenseDicBean adsenseDic) {
        items.clear();
        // An empty or null list leaves items cleared, notifies the view and returns before
        // adsenseDic is replaced.
        if (list == null || list.size() == 0) {
            notifyDataSetChanged();
            return;
        }

        this.adsenseDic = adsenseDic;
        items.addAll(list);
        // The size check keeps add(3, null) within bounds; with exactly 3 products the ad entry is
        // appended, giving [a, b, c, ad, footer].
        if (list.size() >= 3 && hasAd()) {
            items.add(3, null);
        }
        // A page shorter than 20 is taken as the last one, so paging stops and a null footer entry
        // is appended.
        if (list.size() < 20) {
            hasMore = false;
            items.add(null);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a further page after the current entries and reports only the inserted range; the ad
     * slot at index 3 stays as setData left it.
     */
    public void appendData(List<DataBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            // An empty page ends paging by appending a single footer null. Example: with 21
            // entries, the footer lands at index 21 and one insertion at 21 is reported.
            hasMore = false;
            items.add(null);
            notifyItemRangeInserted(items.size() - 1, 1);
            return;
        }
        // Example: 30 entries followed by a page of 5 gives 5 products plus a footer, so the
        // insertion covers positions 30 to 35, a count of 6.
        int originalSize = items.size();
        items.addAll(list);

        if (list.size() < 20) {
            hasMore = false;
            items.add(null);
        }
        notifyItemRangeInserted(originalSize, items.size() - originalSize);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on createItemViewHolder building BaseViewHolder subclasses for this
        // adapter's rows.
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder vh = null;
        // Ad and footer layouts are shared by all list types; normal rows take the layout that
        // matches listType.
        if (viewType == TYPE_AD) {
            vh = new AdItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_ad_layout, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            vh = new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_footer_layout, parent, false));
        } else {
            switch (listType) {
                case 0:
                    vh = new PreferredItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_preferred_layout, parent, false));
                    break;
                case 1:
                    vh = new EquityItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_equity_layout, parent, false));
                    break;
                case 2:
                    vh = new CurrentItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_current_layout, parent, false));
                    break;
                case 3:
                    vh = new RegularItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_regular_layout, parent, false));
                    break;
                default:
                    break;
            }

        }
        return vh;
    }

    public void bindItem(@NonNull BaseViewHolder baseHolder, final int position) {
        // Footers get no tag, no click or long-click listener and no data binding.
        if (getItemViewType(position) == TYPE_FOOTER) return; //footer

        DataBean.ListBean item = getItem(position);
        // Stores the position under the row view's id as the key, the same key onClickListener
        // reads back with view.getId().
        baseHolder.itemView.setTag(baseHolder.itemView.getId(), position);
        baseHolder.itemView.setOnClickListener(onClickListener);
        // The ad row loads adsenseDic's image, because its items entry is null. It gets the shared
        // click listener but no long-click listener.
        if (getItemViewType(position) == TYPE_AD) {
            AdItemViewHolder holder = (AdItemViewHolder) baseHolder;
            ImageLoader2.loadImage(adsenseDic.getAd_image(), holder.ivAd);
            ViewSizeUtil.setCoverHeight(holder.ivAd);
        } else {
            // The instanceof checks keep a holder of another class from being cast to the wrong
            // row type.
            if (listType == 0 && baseHolder instanceof PreferredItemViewHolder) {
                bindPreferredItem((PreferredItemViewHolder) baseHolder, position);
            } else if (listType == 1 && baseHolder instanceof EquityItemViewHolder) {
                bindEquityItem((EquityItemViewHolder) baseHolder, position);
            } else if (listType == 2 && baseHolder instanceof CurrentItemViewHolder) {
                bindCurrentItem((CurrentItemViewHolder) baseHolder, position);
            } else if (listType == 3 && baseHolder instanceof RegularItemViewHolder) {
                bindRegularItem((RegularItemViewHolder) baseHolder, position);
            }
            // Captures the bind-time position and returns true even with no listener set, so a
            // long press is consumed and does not also fire the click listener.
            baseHolder.itemView.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(baseHolder.itemView, position);
                }
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public DataBean.ListBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first, then a null last entry is the footer, and everything else is
        // normal. Example: [a, b, c, ad, footer] gives types 0, 0, 0, 1, 2.
        return hasAd() && position == 3 ? TYPE_AD : position == getItemCount() - 1 && getItem(position) == null ? TYPE_FOOTER : TYPE_NORMAL;
    }

    private boolean hasAd() {
        // An ad counts only when adsenseDic exists and has a non-empty image; without one, setData
        // inserts no ad slot and index 3 stays a normal row.
        return adsenseDic != null && !TextUtils.isEmpty(adsenseDic.getAd_image());
    }

    /**
     * Fills a list type 0 row. Branches set visibility, size and text on both sides because
     * RecyclerView reuses holders, and a value set for one product would otherwise stay on the
     * next.
     */
    private void bindPreferredItem(PreferredItemViewHolder holder, int position) {
        ViewUtils.applyStyle(holder.tvFundTitle);
        ViewUtils.applyStyle(holder.tvLeftUpper);
        DataBean.ListBean item = getItem(position);
        DataBean.ListBean.InfoDicGroupBean info = item.getInfo_dic();

        // When both tags are 0, the tag bar is hidden but keeps its space (INVISIBLE); otherwise
        // each icon shows only when its flag is exactly 1.
        if (item.getTag_dic().getHot_tag() == 0 && item.getTag_dic().getExcellent_tag() == 0) {
            holder.layoutTopTag.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutTopTag.setVisibility(View.VISIBLE);
            holder.ivTagHot.setVisibility(item.getTag_dic().getHot_tag() == 1 ? View.VISIBLE : View.GONE);
            holder.ivTagExcellent.setVisibility(item.getTag_dic().getExcellent_tag() == 1 ? View.VISIBLE : View.GONE);
        }
        // Caps the title using 0.54 of screenWidth; the equity and regular rows use 0.66 and 0.6.
        ViewUtils.setTextWithMaxWidth(holder.tvFundTitle, info.getTitle(), screenWidth, 0.54F);
        if (TextUtil.isEmptyOrNull(info.getTag_name())) {
            holder.tvTagManagerName.setVisibility(View.GONE);
        } else {
            holder.tvTagManagerName.setVisibility(View.VISIBLE);
            // Only the first comma-separated name is shown; for example, "A,B" shows A.
            holder.tvTagManagerName.setText(info.getTag_name().split(",")[0]);
        }
        // strategy_tag indexes PRODUCT_PREFERRED_FILTERS. A value of 0 hides the label, and so
        // does any value at or past the list size, which keeps get() from reading past the end.
        if (item.getTag_dic().getStrategy_tag() == 0 || item.getTag_dic().getStrategy_tag() >= AppConstants.PRODUCT_PREFERRED_FILTERS.size()) {
            holder.tvTagStrategy.setVisibility(View.GONE);
        } else {
            holder.tvTagStrategy.setVisibility(View.VISIBLE);
            holder.tvTagStrategy.setText(AppConstants.PRODUCT_PREFERRED_FILTERS.get(item.getTag_dic().getStrategy_tag()));
        }

        holder.tvLeftLower.setText(info.getLower_label());
        // nav_type 1 picks one fixed caption for the NAV column; any other value picks the other
        // one.
        if (info.getNav_type() == 1) {
            holder.tvRightLower.setText("最新净值");
        } else {
            holder.tvRightLower.setText("累计净值");
        }

        if (TextUtil.isEmptyOrNull(info.getSlogan())) {
            holder.tvComment.setVisibility(View.GONE);
        } else {
            holder.tvComment.setVisibility(View.VISIBLE);
            // The slogan is wrapped in font markup with a bold fixed prefix and rendered through
            // HtmlUtils.fromHtml.
            String temp = "<font><b>" + "点评：" + "</b>" + info.getSlogan() + "</font>";
            holder.tvComment.setText(HtmlUtils.fromHtml(temp));
        }

        holder.tvLeftUpper.setTextColor(UiUtil.getColor(R.color.accent));
        // marketStatus 1 and incomplete states replace the figure with a hint at 18sp, show the
        // R.string.temp text for the NAV, and hide the NAV date.
        if (marketStatus == 1) {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.tvLeftUpper.setText(hintLogin);
            holder.tvRightUpper.setText(UiUtil.getString(R.string.temp));
            holder.tvNavDate.setVisibility(View.GONE);
        } else if (UserStateHelper.isIncomplete(marketStatus)) {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.tvLeftUpper.setText(hintAuth);
            holder.tvRightUpper.setText(UiUtil.getString(R.string.temp));
            holder.tvNavDate.setVisibility(View.GONE);
        } else {
            // label_type 1 shows upper_label as a signed percent at 22sp; other values show it as
            // plain text at 18sp.
            if (info.getLabel_type() == 1) {
                holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
                TextUtil.setSignedPercent(holder.tvLeftUpper, info.getUpper_label());
            } else {
                holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                holder.tvLeftUpper.setText(info.getUpper_label());
            }
            holder.tvRightUpper.setText(info.getNav());

            String navDate = info.getNav_date();
            // Only a value longer than 5 characters that is not "--" is shown, with its first 5
            // characters dropped; a yyyy-MM-dd value becomes (MM-dd).
            if (!TextUtils.isEmpty(navDate) && !navDate.equals("--")
                    && navDate.length() > 5) {
                holder.tvNavDate.setText("(" + navDate.substring(5) + ")");
                holder.tvNavDate.setVisibility(View.VISIBLE);
            } else {
                holder.tvNavDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a list type 1 row; a null item returns right after the style calls and leaves the rest
     * of the holder untouched.
     */
    private void bindEquityItem(EquityItemViewHolder holder, int position) {
        ViewUtils.applyStyle(holder.tvTitle);
        ViewUtils.applyStyle(holder.tvLeftUpper);
        ViewUtils.applyStyle(holder.tvMiddleUpper);
        DataBean.ListBean item = getItem(position);
        if (item == null)
            return;

        int textGray = UiUtil.getColor(R.color._aaa);
        int textPurple = UiUtil.getColor(R.color.accent);

        DataBean.ListBean.InfoDicGroupBean info = item.getInfo_dic();

        holder.tvLeftUpper.setTextColor(UiUtil.getColor(R.color.income_red));
        // Both hint states put "--" in the middle figure, while the right figure is still filled
        // further down.
        if (marketStatus == 1) {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.tvLeftUpper.setText(hintLogin);
            holder.tvMiddleUpper.setText("--");
        } else if (UserStateHelper.isIncomplete(marketStatus)) {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.tvLeftUpper.setText(hintAuth);
            holder.tvMiddleUpper.setText("--");
        } else {
            // When figures are visible, one fixed tag_name value greys the term value; any other
            // tag uses R.color.gray_cc4b5064.
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
            if ("募集完成".equals(info.getTag_name())) {
                holder.tvLeftUpper.setTextColor(textGray);
            } else {
                holder.tvLeftUpper.setTextColor(UiUtil.getColor(R.color.gray_cc4b5064));
            }
            holder.tvLeftUpper.setText(info.getTerm_value());
        }
        // The same tag_name check greys the title, tag, middle and right figures and swaps the tag
        // background; other rows get the accent and R.color._22 colours with the pink background.
        if ("募集完成".equals(info.getTag_name())) {
            holder.tvTitle.setTextColor(textGray);
            holder.tvTagStrategy.setTextColor(textGray);
            holder.tvRightUpper.setTextColor(textGray);
            holder.tvMiddleUpper.setTextColor(textGray);
            holder.tvTagStrategy.setBackground(UiUtil.getDrawable(R.drawable.circle_corner_bg_fill_gray));
        } else {
            holder.tvTagStrategy.setTextColor(textPurple);
            holder.tvTitle.setTextColor(UiUtil.getColor(R.color._22));
            holder.tvRightUpper.setTextColor(textPurple);
            holder.tvMiddleUpper.setTextColor(UiUtil.getColor(R.color._22));
            holder.tvTagStrategy.setBackground(UiUtil.getDrawable(R.drawable.circle_corner_bg_pink));
        }
        if (TextUtil.isEmptyOrNull(info.getSlogan())) {
            holder.tvComment.setVisibility(View.GONE);
        } else {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(info.getSlogan());
        }
        holder.tvRightUpper.setText(info.getRight_value());
        ViewUtils.setTextWithMaxWidth(holder.tvTitle, info.getTitle(), screenWidth, 0.66F);
        holder.tvLeftLower.setText(info.getLower_label());

        // term_type 1 gives the day suffix, 30 the month suffix, and any other value the year
        // suffix.
        String postfix = (info.getTerm_type() == 1) ? "(日)"
                : (info.getTerm_type() == 30) ? "(月)"
                : "(年)";

        holder.tvLeftLower.setText("存续期限" + postfix);
        if (TextUtil.isEmptyOrNull(info.getTag_name())) {
            holder.tvTagStrategy.setVisibility(View.GONE);
        } else {
            holder.tvTagStrategy.setVisibility(View.VISIBLE);
            holder.tvTagStrategy.setText(info.getTag_name());
        }

        holder.tvMiddleUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        holder.tvMiddleUpper.setText(info.getPurchase_amount());
        // Example: amount_unit 2 with currency code CNY appends (万元); amount_unit 1 with another
        // code appends only that code's amount_currency_title.
        StringBuffer sb = new StringBuffer("起投金额");
        sb.append("(");
        sb.append(info.getAmount_unit() == 1 ? "" : "万");
        sb.append("CNY".equals(info.getAmount_currency_code()) ? "元" : info.getAmount_currency_title());
        sb.append(")");
        holder.tvMiddleLower.setText(sb.toString());

        if (item.getTag_dic().getHot_tag() == 0 && item.getTag_dic().getExcellent_tag() == 0) {
            holder.layoutTopTag.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutTopTag.setVisibility(View.VISIBLE);
            holder.ivTagHot.setVisibility(item.getTag_dic().getHot_tag() == 1 ? View.VISIBLE : View.GONE);
            holder.ivTagExcellent.setVisibility(item.getTag_dic().getExcellent_tag() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.tvRightLower.setText(info.getRight_title());
        String temp = "<font><b>" + "点评：" + "</b>" + info.getSlogan() + "</font>";
        holder.tvComment.setText(HtmlUtils.fromHtml(temp));
    }

    /**
     * Fills a list type 2 row. Unlike the other row kinds it has no comment or tag label, and only
     * marketStatus 1 hides the figures.
     */
    private void bindCurrentItem(CurrentItemViewHolder holder, int position) {
        ViewUtils.applyStyle(holder.tvFundTitle);
        ViewUtils.applyStyle(holder.tvLeftUpper);
        ViewUtils.applyStyle(holder.tvMiddleUpper);
        DataBean.ListBean item = getItem(position);
        DataBean.ListBean.InfoDicGroupBean info = item.getInfo_dic();
        if (item.getTag_dic().getHot_tag() == 0 && item.getTag_dic().getExcellent_tag() == 0) {
            holder.layoutTopTag.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutTopTag.setVisibility(View.VISIBLE);
            holder.ivTagHot.setVisibility(item.getTag_dic().getHot_tag() == 1 ? View.VISIBLE : View.GONE);
            holder.ivTagExcellent.setVisibility(item.getTag_dic().getExcellent_tag() == 1 ? View.VISIBLE : View.GONE);
        }

        holder.tvFundTitle.setText(info.getTitle());

        holder.tvLeftLower.setText("七日年化");
        holder.tvMiddleLower.setText("万份收益(元)");
        holder.tvRightUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
        String minM = info.getPurchase_amount_str();
        String unit = "元";
        // When the amount string contains 元 or 万, its last character is split off as the unit:
        // 1000元 shows 1000 with unit 元, and 5万 shows 5 with unit 万. Otherwise the unit stays 元.
        if (!TextUtils.isEmpty(minM) && (minM.contains("元") || minM.contains("万"))) {
            holder.tvRightUpper.setText(minM.substring(0, minM.length() - 1));
            unit = minM.substring(minM.length() - 1);
        } else {
            holder.tvRightUpper.setText(minM);
        }
        holder.tvRightLower.setText("起购金额(" + unit + ")");

        holder.tvLeftUpper.setTextColor(UiUtil.getColor(R.color.accent));
        // Only marketStatus 1 swaps in the login hint here; any other status, incomplete ones
        // included, shows the seven-day rate and the ten-thousand income.
        if (marketStatus == 1) {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.tvLeftUpper.setText(hintLogin);
            holder.tvMiddleUpper.setText("--");
        } else {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
            TextUtil.setPercentTextSized(holder.tvLeftUpper, info.getSeven_days_income_rate(), false);
            holder.tvMiddleUpper.setText(info.getTen_thousand_income());
        }
    }

    /**
     * Fills a list type 3 row. The title is capped at 0.6 of screenWidth, and the tag shows the
     * first comma-separated tag_name entry.
     */
    private void bindRegularItem(RegularItemViewHolder holder, int position) {
        ViewUtils.applyStyle(holder.tvFundTitle);
        ViewUtils.applyStyle(holder.tvLeftUpper);
        ViewUtils.applyStyle(holder.tvMiddleUpper);
        DataBean.ListBean item = getItem(position);
        DataBean.ListBean.InfoDicGroupBean info = item.getInfo_dic();

        if (item.getTag_dic().getHot_tag() == 0 && item.getTag_dic().getExcellent_tag() == 0) {
            holder.layoutTopTag.setVisibility(View.INVISIBLE);
        } else {
            holder.layoutTopTag.setVisibility(View.VISIBLE);
            holder.ivTagHot.setVisibility(item.getTag_dic().getHot_tag() == 1 ? View.VISIBLE : View.GONE);
            holder.ivTagExcellent.setVisibility(item.getTag_dic().getExcellent_tag() == 1 ? View.VISIBLE : View.GONE);
        }
        ViewUtils.setTextWithMaxWidth(holder.tvFundTitle, info.getTitle(), screenWidth, 0.6F);
        if (TextUtil.isEmptyOrNull(info.getTag_name())) {
            holder.tvTagPlan.setVisibility(View.GONE);
        } else {
            holder.tvTagPlan.setVisibility(View.VISIBLE);
            holder.tvTagPlan.setText(info.getTag_name().split(",")[0]);
        }

        // Visibility follows the slogan, but the HTML text is set either way, so a hidden comment
        // view still holds the formatted string.
        holder.tvComment.setVisibility(TextUtil.isEmptyOrNull(info.getSlogan()) ? View.GONE : View.VISIBLE);
        String temp = "<font><b>" + "点评：" + "</b>" + info.getSlogan() + "</font>";
        holder.tvComment.setText(HtmlUtils.fromHtml(temp));

        holder.tvLeftUpper.setTextColor(UiUtil.getColor(R.color.accent));
        // The hint branches set text and an 18sp size; only the figure branch shows income_value
        // at 22sp. The middle and right figures are set in every state.
        if (marketStatus == 1) {
            holder.tvLeftUpper.setText(hintLogin);
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        } else if (UserStateHelper.isIncomplete(marketStatus)) {
            holder.tvLeftUpper.setText(hintAuth);
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        } else {
            holder.tvLeftUpper.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
            holder.tvLeftUpper.setText(info.getIncome_value());
        }
        holder.tvMiddleUpper.setText(info.getCycle_num_str());
        holder.tvRightUpper.setText(info.getPurchase_amount_str());
        holder.tvLeftLower.setText(info.getIncome_title());
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class AdItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ad)
        public ImageView ivAd;

        public AdItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Has no bound fields; bindItem returns before touching a footer.
     */
    public static class FooterViewHolder extends BaseViewHolder {

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views for list type 0 rows; ButterKnife fills them through the matching ViewBinding class,
     * so a field renamed here must match the binding's assignments.
     */
    public static class PreferredItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_right_lower)
        TextView tvRightLower;
        @BindView(R.id.tv_left_lower)
        TextView tvLeftLower;
        @BindView(R.id.nav_date)
        TextView tvNavDate;
        @BindView(R.id.tv_right_upper)
        TextView tvRightUpper;
        @BindView(R.id.tv_left_upper)
        TextView tvLeftUpper;
        @BindView(R.id.tv_tag_strategy)
        TextView tvTagStrategy;
        @BindView(R.id.tv_tag_manager_name)
        TextView tvTagManagerName;
        @BindView(R.id.tv_title)
        TextView tvFundTitle;
        @BindView(R.id.iv_tag_hot)
        ImageView ivTagHot;
        @BindView(R.id.iv_tag_excellent)
        ImageView ivTagExcellent;
        @BindView(R.id.layout_tag)
        View layoutTopTag;

        public PreferredItemViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Views for list type 1 rows; the title field is tvTitle here, not tvFundTitle as in the other
     * row holders.
     */
    public static class EquityItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_right_lower)
        TextView tvRightLower;
        @BindView(R.id.tv_middle_lower)
        TextView tvMiddleLower;
        @BindView(R.id.tv_left_lower)
        TextView tvLeftLower;
        @BindView(R.id.tv_right_upper)
        TextView tvRightUpper;
        @BindView(R.id.tv_middle_upper)
        TextView tvMiddleUpper;
        @BindView(R.id.tv_left_upper)
        TextView tvLeftUpper;
        @BindView(R.id.tv_tag_strategy)
        TextView tvTagStrategy;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_tag_hot)
        ImageView ivTagHot;
        @BindView(R.id.iv_tag_excellent)
        ImageView ivTagExcellent;
        @BindView(R.id.layout_tag)
        View layoutTopTag;

        public EquityItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views for list type 2 rows; this holder has no comment or tag label views.
     */
    public static class CurrentItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_right_lower)
        TextView tvRightLower;
        @BindView(R.id.tv_middle_lower)
        TextView tvMiddleLower;
        @BindView(R.id.tv_left_lower)
        TextView tvLeftLower;
        @BindView(R.id.tv_right_upper)
        TextView tvRightUpper;
        @BindView(R.id.tv_middle_upper)
        TextView tvMiddleUpper;
        @BindView(R.id.tv_left_upper)
        TextView tvLeftUpper;

        @BindView(R.id.tv_title)
        TextView tvFundTitle;
        @BindView(R.id.iv_tag_hot)
        ImageView ivTagHot;
        @BindView(R.id.iv_tag_excellent)
        ImageView ivTagExcellent;
        @BindView(R.id.layout_tag)
        View layoutTopTag;


        public CurrentItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Views for list type 3 rows; tvTagPlan is the only tag label this holder has.
     */
    public static class RegularItemViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_right_lower)
        TextView tvRightLower;
        @BindView(R.id.tv_middle_lower)
        TextView tvMiddleLower;
        @BindView(R.id.tv_left_lower)
        TextView tvLeftLower;
        @BindView(R.id.tv_right_upper)
        TextView tvRightUpper;
        @BindView(R.id.tv_middle_upper)
        TextView tvMiddleUpper;
        @BindView(R.id.tv_left_upper)
        TextView tvLeftUpper;

        @BindView(R.id.tv_title)
        TextView tvFundTitle;
        @BindView(R.id.iv_tag_hot)
        ImageView ivTagHot;
        @BindView(R.id.iv_tag_excellent)
        ImageView ivTagExcellent;
        @BindView(R.id.layout_tag)
        View layoutTopTag;
        @BindView(R.id.tv_tag_plan)
        TextView tvTagPlan;

        public RegularItemViewHolder(View view) {
            super(view);
        }
    }
}
