package com.cyralor.ppw.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewScrollHelper {

    // 将下一项定位到偏移为 (列表高度 - 当前项高度) 的位置
    public static void scrollToNextPage(RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager. A null manager is skipped, and a missing last
        // view makes the offset the full list height.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int lastVisiblePos = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            View lastView = linearLayoutManager.findViewByPosition(lastVisiblePos);
            int offsetY = lastView != null ? lastView.getHeight() : 0;
            offsetY = recyclerView.getHeight() - offsetY;
            linearLayoutManager.scrollToPositionWithOffset(lastVisiblePos + 1, offsetY);
        }
    }

}
