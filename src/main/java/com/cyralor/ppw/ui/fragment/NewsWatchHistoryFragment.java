/*
 * Supplies a layout resource to the base fragment and configures nothing in setupViews.
 */
package com.cyralor.ppw.ui.fragment;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;

public class NewsWatchHistoryFragment extends BaseFragment {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_news_watch_history;
    }

    @Override
    protected void setupViews() {

    }
}
