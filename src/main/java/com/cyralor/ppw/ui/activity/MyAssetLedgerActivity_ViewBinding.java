/*
 * Connects MyAssetLedgerActivity to its layout. The constructor finds each required view in
 * source, casts it into the matching activity field, and adds click listeners that forward to
 * onclick for the back button, both add buttons and the info icon. The clickable views are kept in
 * fields so that unbind can remove their listeners. unbind then sets every bound field to null and
 * may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class MyAssetLedgerActivity_ViewBinding implements Unbinder {
  private MyAssetLedgerActivity target;

  /**
   * These four views are kept only so that unbind can remove the listeners set in the constructor.
   */
  private View viewAssetInfo;

  private View viewTitleLeft;

  private View viewAddAssetBook;

  private View viewAddAccountBook;

  @UiThread
  public MyAssetLedgerActivity_ViewBinding(MyAssetLedgerActivity target) {
    // With no root given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAssetLedgerActivity_ViewBinding(final MyAssetLedgerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception whose message includes the description string if the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    // The same view is stored in the field and also serves as a click source, so it is checked
    // against ImageView.
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewTitleLeft = view;
    // Each listener forwards to onclick, which chooses the action by view id; the debouncing
    // wrapper filters out repeated quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRightTxt = Utils.findRequiredViewAsType(source, R.id.tv_title_right_txt, "field 'tvTitleRightTxt'", TextView.class);
    // mLayoutNoData is bound as a plain View, so its type is not checked.
    target.mLayoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", RelativeLayout.class);
    target.mListUI = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListUI'", RecyclerView.class);
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.totalAssets, "field 'tvTotalAssets'", TextView.class);
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.totalCost, "field 'tvTotalCost'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_account_book, "method 'onclick'");
    viewAddAccountBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_asset_book, "method 'onclick'");
    viewAddAssetBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_asset_info, "method 'onclick'");
    viewAssetInfo = view;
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
    MyAssetLedgerActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds these views after unbinding.
    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvTitleRightTxt = null;
    target.mLayoutNoData = null;
    target.mLayoutData = null;
    target.mListUI = null;
    target.tvTotalAssets = null;
    target.tvTotalCost = null;
    target.tvTotalIncome = null;
    target.smartRefreshLayout = null;

    // Each listener is removed before its saved view is dropped, so no later click reaches
    // onclick.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewAddAccountBook.setOnClickListener(null);
    viewAddAccountBook = null;
    viewAddAssetBook.setOnClickListener(null);
    viewAddAssetBook = null;
    viewAssetInfo.setOnClickListener(null);
    viewAssetInfo = null;
  }
}
