/*
 * Callback that receives the touched label and one value string per series.
 */
package com.cyralor.ppw.view.chartwrap;

import java.util.List;

public interface OnMoreDateRefreshContentListener {
    void onRefreshContent(String date, List<String> values);
}
