/*
 * Lists the user's fund ledgers in a ListView whose rows have swipe-revealed edit and delete
 * buttons, and handles both actions. getView binds each row and tags the edit button, delete
 * button and data area with the row position, keyed by each view's own id; the shared listeners
 * read that tag back through getEntity. Editing opens LedgerInfoActivity in edit mode. Deleting
 * asks for confirmation, calls EasyActionManager2.deleteFundBook, removes the row locally on
 * success and posts a LedgersListRefreshEvent. The refreshing flag blocks both actions.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LesgersBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.LedgersListRefreshEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.LedgerInfoActivity;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewHolder;
import com.cyralor.ppw.view.MyProgressBar;
import com.cyralor.ppw.view.SwipeMenuLayout;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class LedgersAdapter  extends BaseAdapter {
    
    private List<LesgersBean.DataEntity.BookListEntity> items = new ArrayList<>();
    /**
     * While true, edit and delete clicks are ignored. setEntities clears it at its end; a
     * successful delete sets it, and nothing else here clears it, so clicks stay ignored until
     * setEntities runs with a non-empty list.
     */
    private boolean refreshing = false;
    private BaseActivity activity;
    
    /**
     * Shared by the edit button and the data area; starts LedgerInfoActivity with the ledger's
     * book id, then closes the swipe menu if the tapped view sits directly inside one.
     */
    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (refreshing) {
                return;
            }
            // Each view carries its row position under its own id as tag key, as set in getView.
            final int position = (Integer)v.getTag(v.getId());
            final LesgersBean.DataEntity.BookListEntity entity = getEntity(position);
            if (entity != null) {
                Intent intent = new Intent(activity, LedgerInfoActivity.class);
                intent.putExtra("KEY_TYPE", LedgerInfoActivity.TYPE_EDIT);
                intent.putExtra("KEY_QUERY_ID",entity.getBook_id());
                activity.startActivity(intent);
                collapseSwipeMenu(v);
                TrackManager.track(Track.LEDGERS_FUND_LIST_EDIT);
                StatisticsManager.onEvent("LedgersFundListEdit");
            }
        }
    };

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (refreshing) {
                return;
            }
            final int position = (Integer)v.getTag(v.getId());
            final LesgersBean.DataEntity.BookListEntity entity = getEntity(position);
            if (entity != null) {
                // Nothing is deleted until the positive button of this dialog is pressed.
                DialogHelper.showAlertDialogForActivity(activity,
                        UiUtil.getString(R.string.ledgers_hint_delete_title),
                        UiUtil.getString(R.string.ledgers_hint_delete_content),
                        UiUtil.getString(R.string.cancle),null,
                        UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The progress dialog stays up until deleteFundBook reports back,
                                // whatever the outcome.
                                activity.showProgressDialog();
                                EasyActionManager2.deleteFundBook(entity.getBook_id(), new IActionCallback() {
                                    @Override
                                    public void onResult(boolean isSucceed) {
                                        activity.dismissProgressDialog();
                                        if (!isSucceed) {
                                            DialogHelper.showActionWithIconAndText(R.drawable.smw_icon_action_failed,"\u5220\u9664\u5931\u8d25",null);
                                        } else {
                                            // The position was captured when the row was bound, so
                                            // it is checked against the current size; e.g.
                                            // position 4 with only 3 items left skips the local
                                            // removal, but the refresh event is still posted.
                                            if(position < items.size() && position >= 0){
                                                items.remove(position);
                                                notifyDataSetChanged();
                                            }
                                            collapseSwipeMenu(v);
                                            // Set before posting the refresh event, so clicks are
                                            // ignored until setEntities runs again.
                                            refreshing = true;
                                            EventManager.post(new LedgersListRefreshEvent(true));
                                            // The success message is shown for 1500 ms.
                                            DialogHelper.showActionOkWithTextAndDelay("\u5220\u9664\u6210\u529f",null,1500L);
                                            TrackManager.track(Track.LEDGERS_FUND_LIST_DELETE);
                                            StatisticsManager.onEvent("LedgersFundListDelete");
                                        }
                                    }
                                });
                            }
                        });
            }
        }
    };

    /**
     * A long press on the data area goes straight to the delete confirmation; returning true
     * consumes the event, so no click follows.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            deleteClickListener.onClick(v);
            return true;
        }
    };

    public LedgersAdapter(BaseActivity activity){
        this.activity = activity;
    }

    /**
     * Replaces every ledger and redraws. refreshing is raised around the swap and cleared at the
     * end, which also re-enables clicks after a delete. A null or empty list returns early and
     * leaves both the items and the flag unchanged.
     */
    public void setEntities(List<LesgersBean.DataEntity.BookListEntity> fund) {
        if (fund == null || fund.size() == 0) {
            return;
        }
        refreshing = true;
        items.clear();
        items.addAll(fund);
        notifyDataSetChanged();
        refreshing = false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    /**
     * Returns null at or past the end; callers then skip the row or the click.
     */
    public LesgersBean.DataEntity.BookListEntity getEntity(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they shift when a row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ledger, parent, false);
        }
        LesgersBean.DataEntity.BookListEntity entity = getEntity(position);
        if (entity != null) {
            View mDataLayout = ViewHolder.findCachedView(convertView,R.id.layout_root_data);
            TextView nameTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.name);
            MyProgressBar ratioProgressBar = (MyProgressBar) ViewHolder.findCachedView(convertView,R.id.ratioProgress);
            TextView ratioTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.ratioText);
            TextView assetsTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.assets);
            TextView incomeTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.income);
            TextView navTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.nav);
            TextView navTimeTextView = (TextView) ViewHolder.findCachedView(convertView,R.id.navTime);
            View dividerView = ViewHolder.findCachedView(convertView,R.id.dividerLine);
            View editView = ViewHolder.findCachedView(convertView,R.id.btnEdit);
            View deleteView = ViewHolder.findCachedView(convertView,R.id.btnDelete);

            // Tags and listeners are reset on every bind because a recycled row may have shown
            // another position.
            editView.setTag(editView.getId(), position);
            editView.setOnClickListener(editClickListener);
            deleteView.setTag(deleteView.getId(), position);
            deleteView.setOnClickListener(deleteClickListener);
            mDataLayout.setTag(mDataLayout.getId(),position);
            mDataLayout.setOnClickListener(editClickListener);
            mDataLayout.setOnLongClickListener(longClickListener);

            nameTextView.setText(entity.getFund_name());
            // asset_per is a percentage string: NumberUtil.parseFloat turns it into the bar's
            // value, and the text adds a percent sign, e.g. "12.5" shows as 12.5%.
            ratioProgressBar.setProgress(NumberUtil.parseFloat(entity.getAsset_per()));
            ratioTextView.setText(String.format("%s%%", entity.getAsset_per()));
            assetsTextView.setText(entity.getNow_asset());
            StringUtil.setIncomeText(incomeTextView,entity.getNow_income());
            StringUtil.setNavText(navTextView,entity.getLast_nav());
            navTimeTextView.setText("(" + entity.getLast_nav_date() + ")");
            // The divider is hidden on the last row only; with 5 ledgers, position 4 has none.
            dividerView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Closes the menu only when the view's direct parent is a SwipeMenuLayout; otherwise it does
     * nothing.
     */
    private void collapseSwipeMenu(View view) { //关闭侧滑
        ViewParent parent = view.getParent();
        if (parent instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout)parent).smoothClose();
        }
    }

}
