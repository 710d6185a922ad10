/*
 * Shows message notices in a RecyclerView, each row with a title, a time and a "see detail" label
 * that is shown or hidden per notice. Callers replace the list with setNotices or extend it with
 * appendNotices; both ignore null or empty input, so neither can empty the list. Each bound row
 * stores its position as a view tag, and the shared click and long-click listeners read that tag
 * back to find the notice. A tap opens a web page, the login screen, the main screen or a routed
 * page, depending on the notice's type. A long press asks for confirmation, then deletes the
 * notice remotely and drops it locally; that path casts the constructor's context to BaseActivity,
 * so the context must be one.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MsgNoticeListBean.DataBean.ListDicBean.ListBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.event.EnabledEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MsgNoticeListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by getItemCount, getNotice and both listeners; only setNotices,
     * appendNotices and a successful delete change it.
     */
    private List<ListBean> notices = new ArrayList<>();
    private Context context;

    public MsgNoticeListAdapter(Context context) {
        this.context = context;
        // The list is still empty here, so this only asks the view to redraw with zero rows.
        refresh();
    }

    public void setNotices(List<ListBean> notices) {
        // An empty or null list leaves the current notices in place rather than clearing them.
        if (notices == null || notices.size() == 0) {
            return;
        }
        this.notices.clear();
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    public void appendNotices(List<ListBean> notices) {
        if (notices == null || notices.size() == 0) {
            return;
        }
        this.notices.addAll(notices);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }


    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_notice, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd positions type 1. inflateViewHolder ignores the type,
        // so both use the same layout, and the type only keeps recycled holders in two separate
        // pools.
        return position % 2 == 0 ? 0 : 1;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        ListBean notice = getNotice(position);
        if (notice != null) {
            holder.tvMsgTitle.setText(notice.getNotice_profile());
            holder.tvTime.setText(notice.getNotice_time());
            // The tag is keyed by the title view's id and holds the adapter position. The
            // listeners below depend on it, so it must be set on every bind, because a recycled
            // row may now show a different position.
            holder.itemView.setTag(R.id.tv_msg_title, position);
            holder.itemView.setOnClickListener(itemClickListener);
            holder.itemView.setOnLongClickListener(itemLongClickListener);
            // Type 0 hides the "see detail" label and every other type shows it. This matches the
            // click handler, which acts only on types 1 and 2.
            if (notice.getNotice_type() == 0) {
                holder.tvSeeDetail.setVisibility(View.GONE);
            } else {
                holder.tvSeeDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            // Reads back the position stored in bindItem; a row that was never bound has no tag
            // here.
            int position = (int) v.getTag(R.id.tv_msg_title);
            ListBean notice = getNotice(position);
            if (notice != null) {
                LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
                int type = notice.getNotice_type();
                // Intents are started from whatever activity MyApp reports as topmost, not from
                // this adapter's context.
                Activity activity = MyApp.getInstance().getTopActivity();
                if (type == 1) {
                    Intent intent;
                    // A notice whose URL contains the login source name is sent to the login
                    // screen instead of the web page when there is no login info or it has no
                    // data. Once the user is logged in, the same notice opens in
                    // CommonWebActivity.
                    if (notice.getNotice_url().contains(AppConstants.LOGIN_SOURCE_NAME) && (loginUserInfo == null || loginUserInfo.getData() == null)) {
                        intent = new Intent(activity, LoginActivity.class);
                    } else {
                        intent = new Intent(activity, CommonWebActivity.class);
                        intent.putExtra("CommonWebActivity_KEY_TITLE", notice.getNotice_profile());
                        intent.putExtra("CommonWebActivity_KEY_URL", notice.getNotice_url());
                    }
                    activity.startActivity(intent);
                } else if (type == 2) {
                    int noticePageType = notice.getNotice_page_type();
                    if (noticePageType == 11) {
                        Intent intent = new Intent(MyApp.getInstance(), MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        RouteUtil.route(context, noticePageType, notice.getNotice_page_id());
                    }
                }
            }
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Position and bean are captured now and used later by the delete callback, after the
            // network round trip.
            final int position = (int) v.getTag(R.id.tv_msg_title);
            final ListBean bean = getNotice(position);
            DialogHelper.showTwoButtonDialog(UiUtil.getString(R.string.dialog_msg_delete_content), "删除后不可恢复", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Here the adapter's own context, not the top activity, drives the loading
                    // indicator.
                    final BaseActivity activity = (BaseActivity) context;
                    activity.showLoading();
                    EasyActionManager.deleteNotice(String.valueOf(bean.getNotice_id()), new CompletionCallback() {
                        @Override
                        public void onCompleted(boolean success) {
                            // If the screen was closed while the request ran, the callback returns
                            // early, so neither the loading indicator nor the local list is
                            // touched.
                            if (activity.isDestroyed() || activity.isFinishing()) {
                                return;
                            }
                            activity.hideLoading();
                            if (!success) {
                                UiUtil.showToast("删除失败");
                            } else {
                                // The captured position is checked against the current size before
                                // removal. For example, position 5 is skipped if the list now
                                // holds 3 notices.
                                if (position < notices.size() && position >= 0) {
                                    notices.remove(position);
                                    notifyDataSetChanged();
                                }
                                UiUtil.showToast("操作成功");
                                // After a successful delete, EnabledEvent(true) is posted through
                                // EventManager.
                                EventManager.post(new EnabledEvent(true));
                            }
                        }
                    });
                }
            });
            // Returning true marks the long press as handled.
            return true;
        }
    };

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Positions at or past the end give null, which bindItem and onClick treat as no notice. A
     * negative position is not checked and reaches notices.get.
     */
    public ListBean getNotice(int position) {
        if (position < notices.size()) {
            return notices.get(position);
        } else {
            return null;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the three annotated fields through the generated
     * ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;

        @BindView(R.id.tv_see_detail)
        TextView tvSeeDetail;

        @BindView(R.id.tv_time)
        TextView tvTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
