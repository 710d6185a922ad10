/*
 * Shows a paged list of insurance products in a RecyclerView, with a trailing footer row once no
 * more pages exist. setItems replaces the list and appendItems adds a page. Either one marks the
 * end of the data by appending a null entry when a page has fewer than 20 items, and
 * getItemViewType treats a null in the last slot as the footer. The style string chooses between a
 * full detail row and an image-only row when holders are created. Taps open either a routed screen
 * or CommonWebActivity with a URL extra.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.InsuranceCommonListBean;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductInsuranceCommonListAdapter extends RecyclerView.Adapter {

    /**
     * These are the view types returned by getItemViewType. Only TYPE_FOOTER gets its own holder;
     * TYPE_ITEM splits again by style.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Activity activity;
    /**
     * The backing list may end with a null entry that marks the footer row, so lookups at the last
     * index can return null.
     */
    private List<InsuranceCommonListBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Starts true and turns false inside setItems or appendItems when a short or empty page
     * arrives. Within this class, only setHasMore sets it back.
     */
    private boolean hasMore = true;
    /**
     * Read when holders are created. The value "simple" yields image-only rows; any other value,
     * including null, yields full rows.
     */
    private String style;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by buildViewHolder extends BaseViewHolder, so this cast holds for
        // holders from this adapter.
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second argument is the view type chosen by getItemViewType, passed on unchanged.
        return buildViewHolder(parent, position);
    }

    public ProductInsuranceCommonListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @NonNull
    public BaseViewHolder buildViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_footer_layout, parent, false));
        }

        // Style is read only at creation time. Changing it later affects only holders created
        // afterwards; recycled holders keep their earlier layout.
        return "simple".equals(style)
                ? new OverseaItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_insurance_overseas_list_layout, parent, false))
                : new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_insurance_common_list_layout, parent, false));
    }

    public void bindViewHolder(@NonNull BaseViewHolder _holder, int position) {
        // Footer rows show only the text hint; the image hint is hidden on every bind.
        if (getItemViewType(position) == TYPE_FOOTER) {
            FooterItemViewHolder holder = (FooterItemViewHolder) _holder;
            holder.ivHint.setVisibility(View.GONE);
            holder.tvHint.setVisibility(View.VISIBLE);

        } else {
            InsuranceCommonListBean.DataBean.ListBean item = getItem(position);

            // This branches on the holder's class rather than on style, so a holder is always
            // filled according to the layout it was inflated with.
            if (_holder instanceof ItemViewHolder) {  // 如果是普通 item
                ItemViewHolder holder = (ItemViewHolder) _holder;
                ViewUtils.applyTextStyle(holder.btnGotoInsurance);

                ImageLoader2.loadImage(item.getImage_url(), holder.ivAdImg);

                // The tag shows only for a non-empty hot tag. It is hidden otherwise, so a
                // recycled row does not keep a previous item's tag.
                if (!TextUtil.isEmptyOrNull(item.getHot_tag())) {
                    holder.tvTag.setVisibility(View.VISIBLE);
                    holder.tvTag.setText(item.getHot_tag());
                } else {
                    holder.tvTag.setVisibility(View.GONE);
                }

                holder.tvTitle.setText(item.getTitle());

                // A null remark list counts as zero. The instruction lines are cleared first; only
                // counts of 1 to 3 fill them, and any other count leaves them all empty.
                int remarkCount = 0;
                List<String> remark_list = item.getRemark_list();
                if (remark_list != null) {
                    remarkCount = remark_list.size();
                }

                holder.tvInstr1.setText("");
                holder.tvInstr2.setText("");
                holder.tvInstr3.setText("");
                // For example, two remarks "A" and "B" put "· A" and "· B" on the first two lines
                // and leave the third empty. Four remarks leave all three empty.
                if (remarkCount == 1) { // one line
                    holder.tvInstr1.setText("\u00b7 " + remark_list.get(0));
                } else if (remarkCount == 2) {
                    holder.tvInstr1.setText("\u00b7 " + remark_list.get(0));
                    holder.tvInstr2.setText("\u00b7 " + remark_list.get(1));
                } else if (remarkCount == 3) {
                    holder.tvInstr1.setText("\u00b7 " + remark_list.get(0));
                    holder.tvInstr2.setText("\u00b7 " + remark_list.get(1));
                    holder.tvInstr3.setText("\u00b7 " + remark_list.get(2));
                }

                // Concatenating with an empty string turns the price into text, whatever type
                // getPrice returns.
                holder.tvBuyAmount.setText(item.getPrice() + "");

                // A null or empty remark leaves the sale count empty.
                holder.tvSaleCount.setText(item.getRemark());

                // Listeners are reassigned on every bind, so each lambda captures the item at this
                // position rather than one from the holder's previous use.
                holder.btnSeeTestRisk.setOnClickListener(v ->
                        com.cyralor.ppw.ui.extra.RouteDispatcher.dispatch(activity, item.getRoute_port(), item.getRoute_key()));

                // Opens the web screen with the product URL under the CommonWebActivity_KEY_URL
                // extra.
                holder.btnGotoInsurance.setOnClickListener(v ->
                        ActivityNavigator.with(activity).putExtra("CommonWebActivity_KEY_URL", item.getProduct_url())
                        .start(CommonWebActivity.class));

            } else { // overseas item
                // Image-only rows load the image, set its height through ViewSizeUtil, and make
                // the whole row the tap target.
                OverseaItemViewHolder holder = (OverseaItemViewHolder) _holder;
                ImageLoader2.loadImage(item.getImage_url(), holder.imageView);
                ViewSizeUtil.setBadgeHeight(holder.imageView);

                // The tap passes the item's route key, not its product URL, as the URL extra.
                holder.itemView.setOnClickListener(v ->
                        ActivityNavigator.with(activity).putExtra("CommonWebActivity_KEY_URL", item.getRoute_key())
                                .start(CommonWebActivity.class));
            }
        }
    }

    /**
     * Replaces all rows. A null or empty page just clears the list, with no footer and no change
     * to hasMore. A page of 20 or more items leaves hasMore as it was. A shorter page, for example
     * 7 items, sets hasMore to false and appends the null footer entry, giving 8 rows.
     */
    public void setItems(List<InsuranceCommonListBean.DataBean.ListBean> items) {
        this.items.clear();

        if (items == null || items.size() == 0) {
            notifyDataSetChanged();
            return;
        }

        this.items.addAll(items);

        // Fewer than 20 items counts as the last page.
        if (items.size() < 20) {
            hasMore = false;
            this.items.add(null);
        }

        notifyDataSetChanged();
    }

    /**
     * Adds a page after the current rows and notifies only the inserted range, so existing rows
     * are not rebound. A null or empty page ends the list at once: it appends the footer entry and
     * reports one insertion at the new last index.
     */
    public void appendItems(List<InsuranceCommonListBean.DataBean.ListBean> items) {
        if (items == null || items.size() == 0) {
            hasMore = false  ;
            this.items.add(null);
            notifyItemRangeInserted(this.items.size() - 1, 1);
        } else {
            // oldCount is captured before adding. For example, with 20 rows and a page of 5, the
            // list grows to 26 including the footer, and positions 20 to 25 (count 6) are reported
            // inserted.
            int oldCount = this.items.size();
            this.items.addAll(items);
            if (items.size() < 20) {
                hasMore = false;
                this.items.add(null);
            }
            notifyItemRangeInserted(oldCount, this.items.size() - oldCount);
        }

    }

    @Override
    public int getItemCount() {
        // The count includes the footer entry when one is present.
        return items.size();
    }

    public InsuranceCommonListBean.DataBean.ListBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // A row is the footer only when it is both at the last position and null; a non-null last
        // item stays a normal row. With 8 rows whose last entry is null, position 7 gives
        // TYPE_FOOTER and positions 0 to 6 give TYPE_ITEM.
        return position == getItemCount() - 1 && getItem(position) == null ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Holder for the full product row. bindViewHolder writes the image, tag, title, three remark
     * lines, price and sale text into these views, and sets listeners on the two actions.
     */
    public static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_ad_img) ImageView ivAdImg;
        @BindView(R.id.tv_tag) TextView tvTag;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_instr_1) TextView tvInstr1;
        @BindView(R.id.tv_instr_2) TextView tvInstr2;
        @BindView(R.id.tv_instr_3) TextView tvInstr3;
        @BindView(R.id.tv_buy_amount) TextView tvBuyAmount;
        @BindView(R.id.tv_sale_count) TextView tvSaleCount;

        // 测测风险承受能力 去投保
        @BindView(R.id.tv_see_test_risk) TextView btnSeeTestRisk;
        @BindView(R.id.tv_goto_insurance) TextView btnGotoInsurance;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the image-only row, created when style is "simple".
     */
    public static class OverseaItemViewHolder extends BaseViewHolder {

        @BindView(R.id.item_image_view)
        ImageView imageView;

        public OverseaItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the trailing footer row, reached through a null last entry.
     */
    public static class FooterItemViewHolder extends BaseViewHolder {

        // 底部没有更多保险品种了
        @BindView(R.id.iv_hint) ImageView ivHint;
        @BindView(R.id.tv_hint) TextView tvHint;

        public FooterItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
