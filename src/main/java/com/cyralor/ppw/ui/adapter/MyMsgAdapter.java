package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgOneListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.LastNavNoticeListActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeListActivity;
import com.cyralor.ppw.util.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMsgAdapter extends RecyclerView.Adapter<MyMsgAdapter.ItemViewHolder> {

    private List<MsgOneListBean.ListBean> items = new ArrayList<>();

    public MyMsgAdapter() {
        refresh();
    }

    public void setItems(List<MsgOneListBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<MsgOneListBean.ListBean> data) {
        if (data != null && data.size() != 0) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_msg, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MsgOneListBean.ListBean item = getItem(position);
        if (item != null) {
            holder.tvMsgTitle.setText(item.getColumn_title());
            holder.tvTime.setText(item.getColumn_time());
            holder.tvContent.setText(item.getColumn_content());
            holder.itemView.setTag(R.id.tv_msg_title, position);
            ImageLoader2.display(item.getColumn_image(), holder.ivMsgIcon);

            int column_total = item.getColumn_total();
            if (column_total != 0) {
                holder.tvRedPoint.setVisibility(View.VISIBLE);
                if (column_total > 9) {
                    holder.tvRedPoint.setText("...");
                } else {
                    holder.tvRedPoint.setText(String.valueOf(item.getColumn_total()));
                }
            } else {
                holder.tvRedPoint.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MsgOneListBean.ListBean getItem(int index) {
        if (index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                int position = (int) view.getTag(R.id.tv_msg_title);
                MsgOneListBean.ListBean item = getItem(position);
                if (item != null) {
                    int column_route = item.getColumn_route();

                    final Activity mContext = MyApp.getInstance().getTopActivity();
                    if (column_route == 121){
                        Intent intent = new Intent(mContext, LastNavNoticeListActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        final Intent intent = new Intent(mContext, MsgNoticeListActivity.class);
                        intent.putExtra("key_intent_jump_data", String.valueOf(item.getColumn_id()));
                        mContext.startActivity(intent);
                    }

                    TextView tv_red_point = view.findViewById(R.id.tv_red_point);
                    if (item.getColumn_total() != 0){
                        markColumnRead(String.valueOf(item.getColumn_id()));
                        tv_red_point.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    private void markColumnRead(String column_id){
        Map<String, String> params = new HashMap<>();
        params.put("column_id", column_id);//消息列表id
        HttpManager.post(ApiUrls.columnRead, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((BaseResponse) response);
            }

            @Override
            public void onFailure(Exception exception) {

            }

            public void handleResponse(BaseResponse response) {

            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_msg_icon)
        ImageView ivMsgIcon;
        @BindView(R.id.tv_msg_title)
        TextView tvMsgTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_red_point)
        TextView tvRedPoint;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
