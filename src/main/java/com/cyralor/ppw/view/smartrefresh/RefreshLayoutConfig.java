package com.cyralor.ppw.view.smartrefresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshLayoutConfig
{

    private RefreshLayoutConfig(){

    }

    public static void applyDefaults( SmartRefreshLayout refreshLayout ){

        // A null layout is silently ignored here.
        if( refreshLayout != null ){
            // The 1.x flag setters were shrunk to c..k; they are mapped in the order of the
            // enable setters, except g(true), which in that order would be pure-scroll mode (no
            // refresh at all) and is taken as footer-follows-when-no-more-data by intent.
            refreshLayout.setDragRate(0.5f);
            refreshLayout.setEnableHeaderTranslationContent( true );
            refreshLayout.setEnableFooterTranslationContent( true );
            refreshLayout.setEnableScrollContentWhenLoaded( true );
            refreshLayout.setEnableFooterFollowWhenNoMoreData( true );
            refreshLayout.setEnableScrollContentWhenRefreshed( false );
            refreshLayout.setEnableLoadMoreWhenContentNotFull( true );
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableAutoLoadMore( false );
            refreshLayout.setEnableOverScrollBounce( false );
            refreshLayout.setEnableOverScrollBounce( false );
        }
    }

    public static void applyHomeHeader( SmartRefreshLayout refreshLayout ){
         // Unlike applyDefaults, a null layout throws here because it is used after this call. The
         // header-specific calls follow the defaults so they are applied last.
         applyDefaults( refreshLayout );
         refreshLayout.setEnableLoadMore( false );
         refreshLayout.setEnableRefresh( true );
         refreshLayout.setRefreshHeader( new HomePullHeaderView( refreshLayout.getContext()) );
    }
}
