/*
 * Binds NewHomeFragment's views by id and routes clicks to its onclick method. The constructor
 * fills the fragment's @BindView fields and attaches a DebouncingOnClickListener to the title
 * call, title search and bottom call views, keeping those views so unbind can detach the
 * listeners. unbind nulls the fragment's fields, which is why the fragment's callbacks check
 * mRefreshLayout for null.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RefreshableScrollView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * These three view references are kept only so unbind can remove the click listeners;
   * titleSearch and tv_bottom_call have no field in the fragment.
   */
  private View viewTitleCall;

  private View viewTitleSearch;

  private View viewBottomCall;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so every id here must stay in the layout.
    target.frameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frameLayoutContainer, "field 'frameLayoutContainer'", FrameLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_userNum, "field 'tvUserNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.refreshableScrollview = Utils.findRequiredViewAsType(source, R.id.refreshableScrollview, "field 'refreshableScrollview'", RefreshableScrollView.class);
    target.layoutTitleWrap = Utils.findRequiredViewAsType(source, R.id.layoutTitleWrap, "field 'layoutTitleWrap'", LinearLayout.class);
    // titleCall is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.titleCall, "field 'titleCall' and method 'onclick'");
    target.titleCall = Utils.castView(view, R.id.titleCall, "field 'titleCall'", ImageView.class);
    viewTitleCall = view;
    // The debouncing listener ignores a click that comes too quickly after one it has already
    // handled, so a double tap does not open the dialer or search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleSearch, "method 'onclick'");
    viewTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_call, "method 'onclick'");
    viewBottomCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second unbind fails at once instead of running again on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutContainer = null;
    target.tvYear = null;
    target.tvUserNum = null;
    target.llContent = null;
    target.mRefreshLayout = null;
    target.refreshableScrollview = null;
    target.layoutTitleWrap = null;
    target.titleCall = null;

    // Removing the listeners means the views no longer hold the fragment after unbinding.
    viewTitleCall.setOnClickListener(null);
    viewTitleCall = null;
    viewTitleSearch.setOnClickListener(null);
    viewTitleSearch = null;
    viewBottomCall.setOnClickListener(null);
    viewBottomCall = null;
  }
}
