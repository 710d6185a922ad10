/*
 * Connects MsgNoticeListActivity's annotated fields and click handler to the views of a layout
 * using ButterKnife. The constructor looks up each view by id, assigns it to the activity's field,
 * and attaches a debounced click listener forwarding to onclick for the four clickable ids. Those
 * four views are kept so unbind can detach their listeners; unbind clears every field and listener
 * and may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class MsgNoticeListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MsgNoticeListActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View backView;

  private View closeView;

  private View noticeView;

  private View titleRightView;

  @UiThread
  public MsgNoticeListActivity_ViewBinding(MsgNoticeListActivity target) {
    // With no source view given, the window's decor view is searched, so any id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeListActivity_ViewBinding(final MsgNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView family throws when the id is missing from the layout, using the quoted
    // description to name the field in the message; the AsType and castView forms also fail if the
    // view has the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivBack' and method 'onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_title_left_1, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    // ll_notice and tv_title_right_txt have no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onclick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "method 'onclick'");
    titleRightView = view;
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
    MsgNoticeListActivity target = this.target;
    // A second unbind fails fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.ivBack = null;
    target.ivClose = null;
    target.mLayoutNoDataView = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through the final target parameter.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
