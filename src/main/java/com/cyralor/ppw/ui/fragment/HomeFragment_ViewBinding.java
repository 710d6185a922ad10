/*
 * Binds the home screen fragment's view fields to views found by id inside a given root view, and
 * later clears them. The constructor looks up each id within source and assigns the result to the
 * matching field on the fragment, converting to the declared type where one is given. The quoted
 * field name appears in the error Butter Knife reports when a required view is missing. unbind
 * drops the fragment reference and nulls every bound field, so it must follow construction and may
 * run only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemTitleLayoutNew;
import com.cyralor.ppw.view.banner.HomeADBanner;
import com.cyralor.ppw.view.banner.HomeTopBanner;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // All lookups search only within source, so that layout must contain every id below; a missing
    // id or a view of the wrong class fails here instead of surfacing later as a null field.
    target.mLayoutTitleBarHome = Utils.findRequiredViewAsType(source, R.id.layoutTitleWrap, "field 'mLayoutTitleBarHome'", LinearLayout.class);
    target.mTitleLayoutSearch = Utils.findRequiredViewAsType(source, R.id.titleSearch, "field 'mTitleLayoutSearch'", TextView.class);
    target.mTitleCall = Utils.findRequiredViewAsType(source, R.id.titleCall, "field 'mTitleCall'", ImageView.class);
    // This and the section containers mLayoutSimu, mLayoutStock, mLayoutHuoqi and mLayoutDingqi
    // are fetched without a class argument, so no type conversion is done on them.
    target.mTitleDividerLine = Utils.findRequiredView(source, R.id.titleDividerLine, "field 'mTitleDividerLine'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.mTopBanner, "field 'mTopBanner'", HomeTopBanner.class);
    target.mListUIQuickNav = Utils.findRequiredViewAsType(source, R.id.listUIQuickNav, "field 'mListUIQuickNav'", RecyclerView.class);
    target.mLayoutSimu = Utils.findRequiredView(source, R.id.mLayoutSimu, "field 'mLayoutSimu'");
    target.mItemTitleLayoutSimu = Utils.findRequiredViewAsType(source, R.id.itemTitleLayoutSimu, "field 'mItemTitleLayoutSimu'", ItemTitleLayoutNew.class);
    target.mListUISimu = Utils.findRequiredViewAsType(source, R.id.mListUISimu, "field 'mListUISimu'", RecyclerView.class);
    target.mLayoutStock = Utils.findRequiredView(source, R.id.mLayoutStock, "field 'mLayoutStock'");
    target.mItemTitleLayoutStock = Utils.findRequiredViewAsType(source, R.id.itemTitleLayoutStock, "field 'mItemTitleLayoutStock'", ItemTitleLayoutNew.class);
    target.mListUIStock = Utils.findRequiredViewAsType(source, R.id.listUIStock, "field 'mListUIStock'", RecyclerView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.mAdBanner, "field 'mAdBanner'", HomeADBanner.class);
    target.mLayoutHuoqi = Utils.findRequiredView(source, R.id.mLayoutHuoqi, "field 'mLayoutHuoqi'");
    target.mItemTitleLayoutHuoqi = Utils.findRequiredViewAsType(source, R.id.itemTitleLayoutHuoqi, "field 'mItemTitleLayoutHuoqi'", ItemTitleLayoutNew.class);
    // Unlike the other lists this one is requested as a DiscreteScrollView, so the view with this
    // id must be of that class.
    target.mListUIHuoqi = Utils.findRequiredViewAsType(source, R.id.mListUIHuoqi, "field 'mListUIHuoqi'", DiscreteScrollView.class);
    target.mLayoutDingqi = Utils.findRequiredView(source, R.id.mLayoutDingqi, "field 'mLayoutDingqi'");
    target.mItemTitleLayoutDingqi = Utils.findRequiredViewAsType(source, R.id.itemTitleLayoutDingqi, "field 'mItemTitleLayoutDingqi'", ItemTitleLayoutNew.class);
    target.mListUIDingqi = Utils.findRequiredViewAsType(source, R.id.listUIDingqi, "field 'mListUIDingqi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field cleared before the views are released, so a
    // second call reaches the exception on the next line.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to the views that were bound.
    target.mLayoutTitleBarHome = null;
    target.mTitleLayoutSearch = null;
    target.mTitleCall = null;
    target.mTitleDividerLine = null;
    target.mRefreshLayout = null;
    target.mTopBanner = null;
    target.mListUIQuickNav = null;
    target.mLayoutSimu = null;
    target.mItemTitleLayoutSimu = null;
    target.mListUISimu = null;
    target.mLayoutStock = null;
    target.mItemTitleLayoutStock = null;
    target.mListUIStock = null;
    target.mAdBanner = null;
    target.mLayoutHuoqi = null;
    target.mItemTitleLayoutHuoqi = null;
    target.mListUIHuoqi = null;
    target.mLayoutDingqi = null;
    target.mItemTitleLayoutDingqi = null;
    target.mListUIDingqi = null;
  }
}
