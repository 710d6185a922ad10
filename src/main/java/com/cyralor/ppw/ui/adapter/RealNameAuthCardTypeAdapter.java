/*
 * Lists card type names as plain strings and colours the currently selected one differently. A tap
 * reports only the row position to the CardTypeSelectListener, leaving the caller to map it back
 * to a type. The selected type is compared during binding, so after setSelectedType the rows show
 * the new choice only once they are rebound.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.interf.CardTypeSelectListener;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class RealNameAuthCardTypeAdapter extends BaseRecyclerViewAdapter {

    /**
     * Compared with each row's string through equals, so it must be non-null whenever a non-empty
     * row binds.
     */
    private String selectedType;
    private CardTypeSelectListener listener;

    public RealNameAuthCardTypeAdapter(BaseActivity activity, CardTypeSelectListener listener, String selectedType) {
        super(activity);
        this.selectedType = selectedType;
        this.listener = listener;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Passes the adapter position, not the card type string.
        listener.onCardTypeSelected(position);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity as context rather than the parent's.
        return new ViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_real_name_auth_sel_card, parent, false));
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Items are read as raw strings. A null or empty string leaves the row's text and colour
        // as they were.
        String cardType = (String) items.get(position);

        if (!TextUtil.isEmptyOrNull(cardType)) {
            // For example, with selectedType "A", row "A" gets income_red and row "B" gets _4f.
            if (selectedType.equals(cardType)) {
                holder.tvCardTypeName.setTextColor(UiUtil.getColor(R.color.income_red));
            } else {
                holder.tvCardTypeName.setTextColor(UiUtil.getColor(R.color._4f));
            }

            holder.tvCardTypeName.setText(cardType);
        }
    }


    /**
     * Holder for one card type row, holding just its name text.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_card_type_name) TextView tvCardTypeName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
