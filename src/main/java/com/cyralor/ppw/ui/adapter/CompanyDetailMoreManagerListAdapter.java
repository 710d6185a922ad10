/*
 * Lists a company's fund managers in a list that starts empty, because the constructor passes no
 * items to the base adapter. Rows use item_company_detail_manger and are filled from
 * CompanyDetailMoreManagerBean.DataBean.ListBean. inflateViewHolder and onBindHolder forward to
 * the typed helpers. onItemClick starts the manager detail screen by manager id, without a
 * tracking event, and onItemLongClick returns true with no other action.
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
import com.cyralor.ppw.bean.CompanyDetailMoreManagerBean;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;

public class CompanyDetailMoreManagerListAdapter extends BaseRecyclerViewAdapter {
    public CompanyDetailMoreManagerListAdapter(BaseActivity activity) {
       super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected CompanyDetailMoreManagerListAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_detail_manger, parent, false);
        return new CompanyDetailMoreManagerListAdapter.ItemViewHolder(view);
    }

    protected void bindItemViewHolder(CompanyDetailMoreManagerListAdapter.ItemViewHolder holder, int position) {
        CompanyDetailMoreManagerBean.DataBean.ListBean bean = (CompanyDetailMoreManagerBean.DataBean.ListBean) getItem(position);
        // Unlike the company manager list, which calls loadAvatar, this passes smw_default_avatar
        // as an explicit placeholder.
        ImageLoader2.loadAvatarWithPlaceholder(bean.getImg_src(), holder.avatar, R.drawable.smw_default_avatar);
        holder.name.setText(bean.getManager_name());
        // Each part is used only when its value is non-empty and not "--"; null counts as empty
        // for TextUtils.isEmpty.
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
        // The two parts are joined with no separator of their own, because the work-life part ends
        // in spaces. With an empty working_life and fund_count "3" the text is "旗下3只产品". With
        // working_life "8" and fund_count "--" it is "从业8年   " with its trailing spaces kept.
        fundCount=workLike+fundCount;
        holder.worklife_fundcount.setText(fundCount);
        TextUtil.setIncomeText(holder.incomeTotal, bean.getCumulative_income());
        // The bound views get no divider handling: this holder has no divider field.
        TextUtil.setIncomeText(holder.incomeYear, bean.getYear_income());
    }


    @Override
    protected void onItemClick(View view, int position) {
        CompanyDetailMoreManagerBean.DataBean.ListBean bean=(CompanyDetailMoreManagerBean.DataBean.ListBean) getItem(position);
        // The element must be a CompanyDetailMoreManagerBean.DataBean.ListBean; the manager id is
        // passed to startWithId as the target screen's id.
        ActivityNavigator.from(activity).startWithId(bean.getManager_id(), ManagerDetailActivity.class);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    @Override
    protected void onBindHolder(BaseViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds every holder this adapter uses.
        bindItemViewHolder((CompanyDetailMoreManagerListAdapter.ItemViewHolder) holder, position);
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

        public ItemViewHolder(View itemView) {
            super(itemView);

        }

    }
}
