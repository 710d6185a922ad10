// Stand-in for the R class of the Tencent IM demo module (not published): its ids are the app's
// resources of the same names.
package com.tencent.qcloud;

public final class R {
    public static final class layout {
        public static final int item_chart_useful_expressions = com.cyralor.ppw.R.layout.item_chart_useful_expressions;
    }

    public static final class id {
        public static final int iv_close = com.cyralor.ppw.R.id.iv_close;
        public static final int tv_title = com.cyralor.ppw.R.id.tv_title;
        public static final int line = com.cyralor.ppw.R.id.line;
    }
}
