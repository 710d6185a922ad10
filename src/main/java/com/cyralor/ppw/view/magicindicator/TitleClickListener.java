/*
 * Handles a tap on an OptionalLineAdapter title: it moves that adapter's pager to the stored index
 * and then, if a listener is set, reports the index to it directly.
 */
package com.cyralor.ppw.view.magicindicator;

import android.view.View;

class TitleClickListener implements View.OnClickListener {
    final OptionalLineAdapter adapter;
    final int position;

    TitleClickListener(OptionalLineAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The pager moves first, so its own page listeners have run before the direct report
        // below.
        adapter.pager.setCurrentItem(position);
        if (adapter.listener != null) {
            adapter.listener.onPageSelected(position);
        }
    }
}
