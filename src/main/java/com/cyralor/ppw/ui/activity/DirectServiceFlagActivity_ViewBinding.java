/*
 * Connects the title bar, the label grid and the content frame to fields of
 * DirectServiceFlagActivity. It also sends debounced clicks on the back icon and the right title
 * text to the activity's onclick method. unbind nulls the five fields, removes both listeners, and
 * throws if it has already run.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectServiceFlagActivity_ViewBinding implements Unbinder {
  private DirectServiceFlagActivity target;

  private View viewIvTitleLeft1;

  private View viewTvTitleRightTxt;

  @UiThread
  public DirectServiceFlagActivity_ViewBinding(DirectServiceFlagActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectServiceFlagActivity_ViewBinding(final DirectServiceFlagActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once, and that one instance is both cast into the field and given the listener
    // that unbind later removes.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
    target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
    viewIvTitleLeft1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onclick, which tells them apart by view id.
        target.onclick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvTitleRightTxt' and method 'onclick'");
    target.tvTitleRightTxt = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvTitleRightTxt'", TextView.class);
    viewTvTitleRightTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectServiceFlagActivity target = this.target;
    // A second call finds target already null and throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft1 = null;
    target.tvTitle = null;
    target.tvTitleRightTxt = null;
    target.mRecyclerView = null;
    target.flContent = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity.
    viewIvTitleLeft1.setOnClickListener(null);
    viewIvTitleLeft1 = null;
    viewTvTitleRightTxt.setOnClickListener(null);
    viewTvTitleRightTxt = null;
  }
}
