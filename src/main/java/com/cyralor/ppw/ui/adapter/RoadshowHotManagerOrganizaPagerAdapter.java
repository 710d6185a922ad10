/*
 * Provides a fixed two-page pager, where each page inflates a layout holding a horizontal
 * RecyclerView. Page 0 fills the list from the hot-manager data and page 1 from the hot-company
 * data, both read from the object given to the constructor. Each page view is added to the
 * container and returned as its own key. Because of that, isViewFromObject is an identity check
 * and destroyItem removes that same view.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowHomeBean;

public class RoadshowHotManagerOrganizaPagerAdapter extends PagerAdapter {
    private Context context;
    private RoadshowHomeBean.DataBean.HotDicBean hotDic;

    public RoadshowHotManagerOrganizaPagerAdapter(Context context, RoadshowHomeBean.DataBean.HotDicBean hotDic) {
        this.hotDic = hotDic;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always two pages, even when hotDic or its parts are null.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no root, so it must be added to the container by hand on the next line.
        View view = View.inflate(context, R.layout.view_roadshow_hot_manager_organize, null);
        container.addView(view);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Page 0 shows hot managers, page 1 shows hot companies
        if (position == 0) {

            // If hotDic or the manager data is null, the RecyclerView gets no adapter and the page
            // stays empty.
            if (hotDic != null && hotDic.getHot_manager_dic() != null) {
                // The context is cast to BaseActivity, so a non-activity context throws
                // ClassCastException.
                RoadshowHomeHotManagerAdapter managerAdapter = new RoadshowHomeHotManagerAdapter((BaseActivity) context);
                recyclerView.setAdapter(managerAdapter);
                managerAdapter.setItems(hotDic.getHot_manager_dic().getList());
            }

        } else if (position == 1) {
            if (hotDic != null && hotDic.getHot_company_dic() != null) {
                RoadshowHomeHotOrganizeAdapter organizeAdapter = new RoadshowHomeHotOrganizeAdapter((BaseActivity) context);
                recyclerView.setAdapter(organizeAdapter);
                organizeAdapter.setItems(hotDic.getHot_company_dic().getList());
            }
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes the
        // addView.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
