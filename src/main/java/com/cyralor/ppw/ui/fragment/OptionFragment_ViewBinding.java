/*
 * Binds OptionFragment's pager, indicator, menu icon, search title and title bar from an inflated
 * view, and routes clicks on the menu icon and search title to the fragment's onClick. The two
 * clickable views are kept in fields so unbind can remove their listeners after clearing the
 * fragment's fields. A second unbind throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class OptionFragment_ViewBinding implements Unbinder {
    private OptionFragment target;

    private View ivMenuView;
    private View titleSearchView;

    @UiThread
    public OptionFragment_ViewBinding(final OptionFragment target, View source) {
        this.target = target;

        View view;
        target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.tabsContainer, "field 'mTabsContainer'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // Found as a plain view first, so the same reference can be cast into the field, kept for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        // Butter Knife's debouncing listener suppresses repeated clicks that arrive before the
        // first one is handled. It then forwards the clicked view, so onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.titleSearch, "field 'titleSearch' and method 'onClick'");
        target.titleSearch = Utils.castView(view, R.id.titleSearch, "field 'titleSearch'", TextView.class);
        titleSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The title bar is bound without a listener; its measured height places the popup menu.
        target.layoutTitleWrap = Utils.findRequiredViewAsType(source, R.id.layoutTitleWrap, "field 'layoutTitleWrap'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabsContainer = null;
        target.magicIndicator = null;
        target.ivMenu = null;
        target.titleSearch = null;
        target.layoutTitleWrap = null;

        // Listeners are removed so the views no longer reach the fragment through the forwarding
        // callbacks.
        ivMenuView.setOnClickListener(null);
        ivMenuView = null;
        titleSearchView.setOnClickListener(null);
        titleSearchView = null;
    }
}
