/*
 * Wires the five view fields of a hot-fund row holder to child views of the row layout, and clears
 * them again on unbind. The constructor looks up each id under the given source view and assigns
 * it directly into the holder's package-visible fields. Call unbind at most once: it nulls the
 * target reference, so a second call throws IllegalStateException.
 */
package com.cyralor.ppw.view.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.SpanTextView;

public class SearchLayoutAllHotHistory$HotFundAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SearchLayoutAllHotHistory.HotFundAdapter.ItemViewHolder target;

    @UiThread
    public SearchLayoutAllHotHistory$HotFundAdapter$ItemViewHolder_ViewBinding(SearchLayoutAllHotHistory.HotFundAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is absent or
        // the view has another type. The row layout must therefore contain all five ids with these
        // view classes.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", SpanTextView.class);
        target.mIncome = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
        target.mIncomeUnit = Utils.findRequiredViewAsType(source, R.id.incomeUnit, "field 'mIncomeUnit'", TextView.class);
        target.mFocusUI = Utils.findRequiredViewAsType(source, R.id.focusUI, "field 'mFocusUI'", ImageView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchLayoutAllHotHistory.HotFundAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIncome = null;
        target.mIncomeUnit = null;
        target.mFocusUI = null;
        target.mLine = null;
    }
}
