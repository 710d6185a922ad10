/*
 * Shows a manager's hot funds as image-only ListView rows, loading each entry's ad image with
 * ImageLoader2 into a recycled or newly inflated row.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.ManagerFundBean;
import com.cyralor.ppw.util.ImageLoader2;

import java.util.List;

public class ManagerHotFundAdapter extends BaseAdapter {

    private List<ManagerFundBean.HotListBean> hotFunds;
    private Context context;

    public ManagerHotFundAdapter(Context context,List<ManagerFundBean.HotListBean> hotFunds){
        this.hotFunds = hotFunds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return hotFunds.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the list entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The list is read directly, so it must be non-null and the position in range; it is the
        // caller's own list, held without copying.
        ManagerFundBean.HotListBean hotList = hotFunds.get(position);
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_manager_hot_fund,parent,false);
        }
        ImageView mRecommendFundIv = convertView.findViewById(R.id.iv_hot_fund);
        ImageLoader2.loadImageWithPlaceholder(hotList.getAd_image(),mRecommendFundIv,0);
        return convertView;
    }
}
