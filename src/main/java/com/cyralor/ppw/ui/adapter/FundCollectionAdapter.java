/*
 * A RecyclerView adapter for the user's collected funds, each row showing title, latest net value,
 * rate change and date. setItems replaces the rows and addItems appends them. Zebra colouring is
 * chosen once per view holder through the view type: even positions get type 1 and odd ones type
 * 0. A tap opens the fund detail unless the item's status is 0. A long press asks for
 * confirmation, sends a cancel request through EasyActionManager2 and removes the row locally. The
 * context must be a CollectionAttentionActivity, which is also a BaseActivity, because the
 * long-press path casts it to both.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundCollectionAttionBean;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.ui.activity.CollectionAttentionActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class FundCollectionAdapter extends RecyclerView.Adapter<FundCollectionAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; incoming lists are copied in, never kept by reference.
     */
    private List<FundCollectionAttionBean.ListBean> items = new ArrayList<>();
    /**
     * Holds the dialog currently shown, so the button handlers can cancel it through this field.
     */
    private CustomDialog dialog;
    /**
     * The last value getItemViewType returned, read back when a holder is created.
     */
    private int viewType;
    public FundCollectionAdapter(Context context) {
        this.context = context;
        init();
    }

    public void setItems(List<FundCollectionAttionBean.ListBean> collectionLogs) {
        // A null or empty list returns early and leaves the current rows in place, so this cannot
        // be used to clear the list.
        if (collectionLogs == null || collectionLogs.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(collectionLogs);
        notifyDataSetChanged();
    }

    public void addItems(List<FundCollectionAttionBean.ListBean> collectionLogs) {
        if (collectionLogs == null || collectionLogs.size() == 0) {
            return;
        }
        items.addAll(collectionLogs);
        // Notifies a full data change rather than a ranged insert, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    public void init() {
        // Called from the constructor while items is still empty; it only issues a change
        // notification.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_collection, parent, false);
        //设置斑马色
        if (this.viewType == 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_window_deep));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives type 1 (white) and position 3 gives type 0 (bg_window_deep).
        // The result is also stored in the field that createItemViewHolder reads.
        viewType = position % 2 == 0 ? 1 : 0;
        return viewType;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_collection_title)
        TextView tvTitle;
        @BindView(R.id.tv_new_income)
        TextView tvNewIncome;
        @BindView(R.id.tv_income_change)
        TextView tvIncomeChange;
        @BindView(R.id.tv_new_income_date)
        TextView tvNewIncomeDate;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView, so the layout must contain all
            // four ids.
            ButterKnife.bind(this, itemView);
        }

    }

    public void bindItem(ItemViewHolder holder, int position) {
        FundCollectionAttionBean.ListBean item = getItem(position);
        // getItem returns null for positions past the end; such a row is left as it was last
        // bound.
        if (item == null) {
            return;
        }
        holder.tvTitle.setText(item.getCollect_title());
        holder.tvNewIncome.setText(item.getCollect_nav());
        holder.tvIncomeChange.setText(StringUtil.formatRate(item.getCollect_rate_change()));
        // The date is shown in parentheses after the value; a date D reads " (D)".
        holder.tvNewIncomeDate.setText(" (" + item.getCollect_nav_date() + ")");

        // The position is stored under the tv_collection_title id key for both listeners and
        // refreshed on every bind.
        holder.itemView.setTag(R.id.tv_collection_title, position);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.itemView.setOnLongClickListener(itemLongClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public FundCollectionAttionBean.ListBean getItem(int position) {
        // Bounds-checks only the upper end; a negative position still reaches List.get.
        return position < items.size() ? items.get(position) : null;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tv_collection_title);
            FundCollectionAttionBean.ListBean item = getItem(position);
            if (null != item) {
                // A status of 0 shows a toast instead of opening the detail screen; any other
                // status opens FundDetailActivity with the collected fund id.
                if (item.getCollect_status() == 0 ) {
                    UiUtil.showToast("抱歉，私募公司设置不展示该项内容");
                }else {
                    Activity contextH = MyApp.getInstance().getCurrentActivity();
                    Intent intent = new Intent(contextH, FundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", item.getCollect_fund_id());
                    contextH.startActivity(intent);
                }
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Final so the dialog's button handlers below can use the position and item captured
            // at the moment of the long press.
            final int position = (int) v.getTag(R.id.tv_collection_title);
            final FundCollectionAttionBean.ListBean item = getItem(position);
            // Casts the adapter's context, so the constructor must have been given a
            // CollectionAttentionActivity.
            CustomDialog.AlertBuilder customBuilder = new CustomDialog.AlertBuilder((CollectionAttentionActivity)context);
            customBuilder.setMessageGravity(Gravity.CENTER);
            customBuilder.setTitleText(UiUtil.getString(R.string.dialog_collection_delete_title));
            customBuilder.setMessageText(UiUtil.getString(R.string.dialog_collection_delete_content));
            customBuilder.setTitleVisibility(View.VISIBLE);
            customBuilder.setCancelable(false);
            customBuilder.setMessageTextColor(UiUtil.getColor(R.color.text_666));

            customBuilder.setNegativeButton(UiUtil.getString(R.string.cancle),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancels through the field rather than the callback's own dialog
                            // parameter; the field was set when this dialog was created below.
                            FundCollectionAdapter.this.dialog.cancel();
                        }
                    });

            customBuilder.setPositiveButton(UiUtil.getString(R.string.sure),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FundCollectionAdapter.this.dialog.cancel();
                            final BaseActivity activity = (BaseActivity) context;
                            // The loading indicator is shown before the request and hidden in
                            // onResult, and only while the activity is not finishing.
                            activity.showLoading();
                            // Sends the collected fund id of the long-pressed row; the outcome
                            // comes back only as a success flag, shown as a toast.
                            EasyActionManager2.performAction(String.valueOf(2), item.getCollect_fund_id(), 1, new IActionCallback() {
                                @Override
                                public void onResult(boolean isSuccess) {
                                    if (!activity.isFinishing() && !activity.isFinishing()) {
                                        activity.hideLoading();
                                        if (isSuccess) {
                                            UiUtil.showToast("取消成功");
                                        } else {
                                            UiUtil.showToast("取消失败");
                                        }
                                    }
                                }
                            });
                            // The row is removed right after the request is sent, without waiting
                            // for onResult, so it disappears whatever the outcome.
                            items.remove(position);
                            notifyItemRemoved(position);
                        }
                    });

            // create() must run before show(), and it is stored first so both button handlers can
            // reach it.
            dialog = customBuilder.create();
            dialog.show();
            // Returning true consumes the long press, so the click listener does not also run when
            // the finger lifts.
            return true;
        }
    };
}
