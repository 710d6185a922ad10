/*
 * Lists asset ledgers (book entries) on top of BaseRecyclerViewAdapter, which supplies items
 * through getItem and calls the hooks overridden here. Rows show the fund name, the current asset
 * value, the current income as signed text, and the last nav value with its month-day date. A tap
 * opens LedgerInfoActivity in edit mode for that ledger's book id. A long press asks for
 * confirmation, then deletes the ledger remotely; on success it removes the row, posts a
 * ResetEvent and shows a success dialog, and on failure it shows a failure dialog.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.MyAssetLedgersBean;
import com.cyralor.ppw.event.ResetEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.LedgerInfoActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;

public class MyAssetLedgerListAdapter extends BaseRecyclerViewAdapter {

    public MyAssetLedgerListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * Every view type inflates the same item_ledger row layout.
     */
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger, parent, false));
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        // Items held by the base adapter must be BookListBean, or this cast throws a
        // ClassCastException.
        final MyAssetLedgersBean.DataBean.BookListBean bookListBean = (MyAssetLedgersBean.DataBean.BookListBean) getItem(position);
        holder.name.setText(bookListBean.getFund_name());
        holder.assets.setText(bookListBean.getNow_asset());
        // Uses the now_ fields of the ledger, unlike the holdings list, which shows asset and
        // income directly.
        TextUtil.setSignedText(holder.income, bookListBean.getNow_income(), "");
        TextUtil.setHighlightedText(holder.nav, bookListBean.getLast_nav());
        holder.navTime.setText("(" + DateUtils.formatDate(bookListBean.getLast_nav_timestamp(), "MM-dd") + ")");
    }

    @Override
    protected void onItemClick(View v, int position) {
        MyAssetLedgersBean.DataBean.BookListBean bookListBean = (MyAssetLedgersBean.DataBean.BookListBean) getItem(position);
        Intent intent = new Intent(activity, LedgerInfoActivity.class);
        // TYPE_EDIT together with the book id tells LedgerInfoActivity to load and edit an
        // existing ledger.
        intent.putExtra("KEY_TYPE", LedgerInfoActivity.TYPE_EDIT);
        intent.putExtra("KEY_QUERY_ID", bookListBean.getBook_id());
        activity.startActivity(intent);
    }

    @Override
    protected boolean onItemLongClick(View v, final int position) {
        // The bean and position are captured at press time. The delete request therefore uses the
        // book id of the row that was pressed, and removal uses the position it had then.
        final MyAssetLedgersBean.DataBean.BookListBean bookListBean = (MyAssetLedgersBean.DataBean.BookListBean) getItem(position);
        // The cancel button gets a null listener; only the confirm button starts the delete.
        DialogHelper.showTwoButtonDialog(activity, UiUtil.getString(R.string.ledgers_hint_delete_title), UiUtil.getString(R.string.ledgers_hint_delete_content), UiUtil
                .getString(R.string.cancel), null, UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The loading indicator is shown before the request and hidden first thing in the
                // callback, whatever the result.
                activity.showLoading();
                EasyActionManager.deleteLedger(bookListBean.getBook_id(), new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean success) {
                        activity.hideLoading();
                        if (!success) {
                            DialogHelper.showActionDialog(R.drawable.smw_icon_action_failed, "删除失败", null);
                        } else {
                            // The row is removed through the base adapter's removeItem at the
                            // captured position, and only after the server reports success.
                            removeItem(position);
                            // ResetEvent is posted only after a successful delete, once the local
                            // row has already been removed.
                            EventManager.post(new ResetEvent());
                            DialogHelper.showActionDialog("删除成功", null, 1500L);
                        }
                    }
                });
            }
        });
        // Returning true marks the long press as handled.
        return true;
    }

    /**
     * The annotated fields are filled by the generated
     * MyAssetLedgerListAdapter$ItemViewHolder_ViewBinding; dividerLine is bound but not used by
     * this adapter.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.assets)
        TextView assets;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.nav)
        TextView nav;
        @BindView(R.id.navTime)
        TextView navTime;
        @BindView(R.id.dividerLine)
        View dividerLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
