/*
 * Callback that receives a touched label and a single float value.
 */
package com.cyralor.ppw.view.chartwrap;

/**
 * 图表内容刷新时的回调
 */
public interface OnRefreshContentListener {
    void onRefreshContent(String date, float value);
}
