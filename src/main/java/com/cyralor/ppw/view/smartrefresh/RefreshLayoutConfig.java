package com.cyralor.ppw.view.smartrefresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshLayoutConfig
{

    private RefreshLayoutConfig(){

    }

    public static void applyDefaults( SmartRefreshLayout refreshLayout ){

        // A null layout is silently ignored here.
        if( refreshLayout != null ){
            refreshLayout.d(0.5f);
            refreshLayout.c( true );
            refreshLayout.d( true );
            refreshLayout.h( true );
            refreshLayout.g( true );
            refreshLayout.i( false );
            refreshLayout.j( true );
            refreshLayout.k(false);
            refreshLayout.e( false );
            refreshLayout.f( false );
            refreshLayout.f( false );
        }
    }

    public static void applyHomeHeader( SmartRefreshLayout refreshLayout ){
         // Unlike applyDefaults, a null layout throws here because it is used after this call. The
         // header-specific calls follow the defaults so they are applied last.
         applyDefaults( refreshLayout );
         refreshLayout.a( false );
         refreshLayout.b( true );
         refreshLayout.a( new HomePullHeaderView( refreshLayout.getContext()) );
    }
}
