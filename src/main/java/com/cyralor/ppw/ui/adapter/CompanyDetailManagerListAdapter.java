/*
 * Shows a company's fund managers as list rows built from item_company_detail_manger. The base
 * adapter calls inflateViewHolder and onBindHolder, and both forward to the typed helpers here.
 * Binding loads the avatar and name, composes one line from working life and fund count, fills two
 * income texts and hides the divider on the last row. onItemClick starts the manager detail screen
 * for the row's manager id and adds a tracking event.
 */
package com.cyralor.ppw.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;

import java.util.List;

public class CompanyDetailManagerListAdapter extends BaseRecyclerViewAdapter {
    /**
     * Every element must be an OwnManagerDicBean.ListBean; binding and clicks cast getItem results
     * to that type.
     */
    public CompanyDetailManagerListAdapter(BaseActivity activity, List<CompanyDetailBean.DataBean.OwnManagerDicBean.ListBean> list) {
        super(activity);
        setItems(list);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected CompanyDetailManagerListAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_manger, parent, false);
        return new CompanyDetailManagerListAdapter.ItemViewHolder(view);
    }

    protected void bindItemViewHolder(CompanyDetailManagerListAdapter.ItemViewHolder holder, int position) {
        CompanyDetailBean.DataBean.OwnManagerDicBean.ListBean bean = (CompanyDetailBean.DataBean.OwnManagerDicBean.ListBean) getItem(position);
        ImageLoader2.loadAvatar(bean.getImg_src(), holder.avatar);
        holder.name.setText(bean.getManager_name());
        // Each part starts empty and is filled only when its source value is neither empty nor
        // "--". TextUtils.isEmpty also treats null as empty.
        String workLike = "";
        String workLikeS = bean.getWorking_life();
        if (!TextUtils.isEmpty(workLikeS) && !"--".equals(workLikeS)) {
            workLike = "从业" + workLikeS + "年   ";
        }
        String fundCount = "";
        String fundCountS = bean.getFund_count();
        if (!TextUtils.isEmpty(fundCountS) && !"--".equals(fundCountS)) {
            fundCount = "旗下" + fundCountS + "只产品";
        }
        // The work-life part comes first and already ends in spaces, so no separator is added.
        // With working_life "5" and fund_count "12" the text is "从业5年   旗下12只产品". With "--" and
        // "12" it is "旗下12只产品", and when both values are skipped the view is set to an empty
        // string.
        fundCount=workLike+fundCount;
        holder.worklife_fundcount.setText(fundCount);
        // Managers use setIncomeText, while the fund adapters use setFundIncomeText for the same
        // two bean fields.
        TextUtil.setIncomeText(holder.incomeTotal, bean.getCumulative_income());
        TextUtil.setIncomeText(holder.incomeYear, bean.getYear_income());
        // Only the last row hides its divider: with 3 managers, position 2 is GONE and positions 0
        // and 1 are VISIBLE. Both branches set a value, so reused rows are reset.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onItemClick(View view, int position) {
        ActivityNavigator.from(activity).startWithId(((CompanyDetailBean.DataBean.OwnManagerDicBean.ListBean) getItem(position)).getManager_id(), ManagerDetailActivity.class);
        // The tracking event is added after the navigation call on every click.
        TrackManager.addEvent(AppRoutes.code103009);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only returns this adapter's ItemViewHolder.
        bindItemViewHolder((CompanyDetailManagerListAdapter.ItemViewHolder) holder, position);
    }

    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.incomeTotal)
        TextView incomeTotal;
        @BindView(R.id.incomeYear)
        TextView incomeYear;
        @BindView(R.id.worklife_fundcount)
        TextView worklife_fundcount;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);

        }

    }
}
