/*
 * Base for search panels. The constructor calls the subclass's initView before the subclass
 * constructor body or its field initializers run. show makes the panel visible; refresh,
 * onResultsLoaded and onGroupsLoaded do nothing unless overridden.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cyralor.ppw.bean.SearchGroupBean;

import java.util.List;

public abstract class SearchLayout extends FrameLayout {

    public SearchLayout(Context context) {
        super(context);
        initView();
    }

    protected abstract void initView();

    public void show() {
        if (getVisibility() != View.VISIBLE)
            setVisibility(View.VISIBLE);
    }

    public void refresh() {

    }

    public void onResultsLoaded(int keyCount, List<SearchGroupBean> groups) {

    }

    /**
     * 加载组数据
     */
    public void onGroupsLoaded(List<SearchGroupBean> groups) {

    }

}
