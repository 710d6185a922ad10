/*
 * Connects FundCompareOptionalListActivity to its layout: it finds the title text, close icon,
 * recycler view and empty-state container by id and stores them in the activity's fields. The
 * close icon is stored as a field and also gets a click handler that calls the activity's onclick.
 * The one-argument constructor searches the window's decor view. unbind clears every field and the
 * click listener, and throws if called a second time.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RefreshableRecyclerView;

public class FundCompareOptionalListActivity_ViewBinding implements Unbinder {
  private FundCompareOptionalListActivity target;

  private View ivTitleLeft1View;

  @UiThread
  public FundCompareOptionalListActivity_ViewBinding(FundCompareOptionalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundCompareOptionalListActivity_ViewBinding(final FundCompareOptionalListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    ivTitleLeft1View = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRecyclerView'", RefreshableRecyclerView.class);
    target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'rlNoDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareOptionalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.rlNoDate = null;

    // The stored icon reference lets unbind remove its listener after the activity's field has
    // been set to null.
    ivTitleLeft1View.setOnClickListener(null);
    ivTitleLeft1View = null;
  }
}
