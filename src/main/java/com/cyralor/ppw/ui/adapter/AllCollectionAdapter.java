/*
 * Shows collection entries in a RecyclerView, each row with an HTML title, a date and a coloured
 * badge chosen by the numeric page type. Each bound row stores its position as a view tag under
 * the R.id.tv_collection_title key. Two shared listeners read that tag back. A tap opens the
 * detail screen for the entry's type. A long press shows a confirmation dialog; on confirm it
 * calls EasyActionManager2.collect with 1, and on success removes the row and posts
 * CollectionRefreshEvent. The long-press path casts the constructor context to
 * CollectionAttentionActivity and keeps the dialog in a field so the button handlers can cancel
 * it.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.AllCollectionAttionBean;
import com.cyralor.ppw.event.CollectionRefreshEvent;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.CollectionAttentionActivity;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class AllCollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing rows owned by the adapter: setData replaces them, appendData extends them and a
     * successful delete shrinks them.
     */
    private List<AllCollectionAttionBean.ListBean> items = new ArrayList<>();
    /**
     * The most recent dialog shown by a long press; both button handlers cancel whatever this
     * field holds when they run.
     */
    private CustomDialog customDialog;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The context is only used by the long-press path, which casts it to
     * CollectionAttentionActivity, so any other context type throws ClassCastException on long
     * press.
     */
    public AllCollectionAdapter(Context context) {
        this.context = context;
        refresh();
    }

    /**
     * A null or empty list is ignored and the current rows stay, so this method cannot clear the
     * adapter; otherwise the elements are copied into the adapter's own list.
     */
    public void setData(List<AllCollectionAttionBean.ListBean> items) {
        if (items != null && items.size() != 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Same null/empty rule as setData; new rows go after the existing ones and the whole list is
     * redrawn.
     */
    public void appendData(List<AllCollectionAttionBean.ListBean> items) {
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Only asks the RecyclerView to redraw; the constructor's call runs while the list is still
     * empty.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_collection, parent, false));
    }

    // Every position is treated as its own view type
    @Override
    public int getItemViewType(int position) {
        // The viewType is ignored by createItemViewHolder, so the only effect is that a recycled
        // holder can be reused only at the position that created it.
        return position;
    }

    /**
     * Binding depends on getItem, so a position at or past the end leaves the holder unchanged; a
     * null title is shown as an empty string rather than passed to Html.fromHtml.
     */
    public void bindItemViewHolder(ItemViewHolder holder, final int position) {
        AllCollectionAttionBean.ListBean item = getItem(position);
        if (item != null) {
            holder.tvCollectionTitle.setText(Html.fromHtml(item.getCollect_title() == null ? "" : item.getCollect_title()));
            holder.tvCollectionTime.setText(item.getCollect_date());
            holder.ivIcon.setVisibility(View.VISIBLE);
            // The tag is the only link from a clicked view back to its row, used by both listeners
            // below.
            holder.itemView.setTag(R.id.tv_collection_title, position);

            // The type string must be numeric: for example "5" selects the purple badge, while a
            // non-numeric value makes Integer.parseInt throw. An empty type sets no badge and
            // attaches no listeners.
            if (!StringUtil.isEmpty(item.getCollect_page_type())) {
                switch (Integer.parseInt(item.getCollect_page_type())) {
                    // Type 1 sets only the text and keeps the badge background from the layout.
                    case 1:
                        holder.ivIcon.setText("消息");
                        break;
                    case 2:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.red));
                        holder.ivIcon.setText("基金");
                        break;
                    case 3:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.red_light));
                        holder.ivIcon.setText("经理");
                        break;
                    case 4:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.main_text_yellow));
                        holder.ivIcon.setText("公司");
                        break;
                    case 5:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.purple));
                        holder.ivIcon.setText("路演");
                        break;
                    case 6:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.text_999));
                        holder.ivIcon.setText("资讯");
                        break;
                    case 7:
                        holder.ivIcon.setBackgroundColor(UiUtil.getColor(R.color.red));
                        holder.ivIcon.setText("专题");
                        break;
                    // Unknown type codes leave the badge text and colour as the layout provides
                    // them, but the row still gets both listeners.
                    default:
                        break;
                }

                // Listeners are attached only here, so the unguarded parse in the click listener
                // always sees a non-empty type.
                holder.itemView.setOnClickListener(itemClickListener);
                holder.itemView.setOnLongClickListener(itemLongClickListener);
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null instead of throwing when the position is at or past the end; a negative
     * position still reaches List.get.
     */
    public AllCollectionAttionBean.ListBean getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * Fields are filled by ButterKnife from the inflated item layout.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        TextView ivIcon;
        @BindView(R.id.tv_collection_title)
        TextView tvCollectionTitle;
        @BindView(R.id.tv_collection_time)
        TextView tvCollectionTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * A collect_status of 0 shows a toast and does not navigate; otherwise the type code picks the
     * target screen. Activities are started from MyApp's current activity, not from the adapter's
     * context.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position from the last bind; after a delete, notifyDataSetChanged
            // rebinds the rows, so the tags follow the shifted list.
            int position = (int) v.getTag(R.id.tv_collection_title);
            AllCollectionAttionBean.ListBean listBean = getItem(position);
            if (listBean != null) {
                if (listBean.getCollect_status() == 0) {
                    UiUtil.showToast("抱歉，私募公司设置不展示该项内容");
                } else {
                    int type = Integer.parseInt(listBean.getCollect_page_type());
                    Activity activity = MyApp.getInstance().getCurrentActivity();
                    switch (type) {
                        case 1:
                            Intent intent = new Intent(activity, MsgNoticeDetailActivity.class);
                            intent.putExtra("msgID", listBean.getCollect_page_id());
                            activity.startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(activity, FundDetailActivity.class);
                            intent.putExtra("key_intent_jump_data", listBean.getCollect_page_id());
                            activity.startActivity(intent);
                            break;
                        case 3:
                            intent = new Intent(activity, ManagerDetailActivity.class);
                            intent.putExtra("key_intent_jump_data", listBean.getCollect_page_id());
                            activity.startActivity(intent);
                            break;
                        case 4:
                            intent = new Intent(activity, CompanyDetailActivity.class);
                            intent.putExtra("key_intent_jump_data", listBean.getCollect_page_id());
                            activity.startActivity(intent);
                            break;
                        case 5:
                            intent = new Intent(activity, RoadshowDetailActivity.class);
                            // Roadshow screens receive the id wrapped in a RoadshowClickEvent
                            // rather than the raw id.
                            intent.putExtra("key_intent_jump_data", new RoadshowClickEvent(listBean.getCollect_page_id()));
                            activity.startActivity(intent);
                            break;
                        case 6:
                            intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("newsId", listBean.getCollect_page_id());
                            // News opens with newsType 2 and isOpen false, unlike the company news
                            // list, which uses TYPE_NEWS_ID and true.
                            intent.putExtra("newsType", 2);
                            intent.putExtra("isOpen", false);
                            activity.startActivity(intent);
                            break;
                        case 7:
                            intent = new Intent(activity, TopicActivity.class);
                            // The topic screen takes its id as a string and also receives the
                            // title.
                            intent.putExtra("KEY_TOPIC_ID", String.valueOf(listBean.getCollect_page_id()));
                            intent.putExtra("KEY_TOPIC_TITLE", listBean.getCollect_title());
                            activity.startActivity(intent);
                            break;
                    }
                }
            }
        }
    };


    /**
     * Returning true consumes the long press, so the click listener does not also fire. The button
     * labelled "cancel" is the positive button and only closes the dialog; the negative button,
     * labelled "sure", performs the delete.
     */
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Position and bean are captured when the dialog opens; the asynchronous callback
            // later removes by this captured position.
            final int position = (int) v.getTag(R.id.tv_collection_title);
            final AllCollectionAttionBean.ListBean listBean = getItem(position);
            CustomDialog.AlertBuilder builder = new CustomDialog.AlertBuilder((CollectionAttentionActivity) context);
            builder.setMessageGravity(Gravity.CENTER);
            builder.setTitleText(UiUtil.getString(R.string.dialog_collection_delete_title));
            builder.setMessageText(UiUtil.getString(R.string.dialog_collection_delete_content));
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(false);
            builder.setPositiveTextColor(UiUtil.getColor(R.color.text_666));
            builder.setPositiveButton(UiUtil.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.cancel();
                }
            });
            builder.setNegativeButton(UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    customDialog.cancel();
                    // The page type is passed as a string together with the page id and the action
                    // value 1; the result arrives through onResult.
                    EasyActionManager2.collect(String.valueOf(listBean.getCollect_page_type()), listBean.getCollect_page_id(), 1, new IActionCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                // The toast is skipped if the activity is destroyed, but the row
                                // is still removed and the event still posted.
                                if (!((CollectionAttentionActivity) context).isDestroyed()) {
                                    UiUtil.showToast("取消成功");
                                }
                                items.remove(position);
                                notifyDataSetChanged();
                                // CollectionRefreshEvent(true) tells EventManager subscribers that
                                // the collection changed after the local list was already updated.
                                EventManager.post(new CollectionRefreshEvent(true));
                            } else {
                                UiUtil.showToast("取消失败");
                            }
                        }
                    });
                }
            });
            // Stored in the field before show() so the button handlers, which run later, can
            // cancel this instance.
            customDialog = builder.create();
            customDialog.show();
            return true;
        }
    };
}
