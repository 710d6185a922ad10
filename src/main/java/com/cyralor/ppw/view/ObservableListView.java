/*
 * Turns scroll callbacks into calls to up to two ListScrollListeners. Every constructor registers
 * the list as its own AbsListView.OnScrollListener. Each onScroll is then passed to the main
 * listener first and the extra one second, and either may be null. Scroll-state changes are not
 * forwarded.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Description: ListView扩展，支持滚动监听
 */
public class ObservableListView extends ListView implements AbsListView.OnScrollListener {
    private ListScrollListener scrollViewListener;
    //额外监听器
    private ListScrollListener scrollViewListenerExtra;

    public interface ListScrollListener {
        void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public ObservableListView(Context context) {
        super(context);
        initScrollListener();
    }

    public ObservableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    private void initScrollListener() {
        // AbsListView holds a single OnScrollListener, so a later setOnScrollListener call by
        // other code would replace this one and stop the forwarding.
        setOnScrollListener(this);
    }

    public void setScrollViewListener(ListScrollListener listener) {
        this.scrollViewListener = listener;
    }

    public void setScrollViewListenerExtra(ListScrollListener listener) {
        this.scrollViewListenerExtra = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (scrollViewListenerExtra != null) {
            scrollViewListenerExtra.onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
