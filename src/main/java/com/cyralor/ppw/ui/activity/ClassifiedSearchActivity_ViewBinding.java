/*
 * Binds ClassifiedSearchActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the back, cancel, result-action and feedback views to the activity's
 * onClickOfBtns. The constructor fills the fields and installs the listeners. unbind reverses both
 * and can run only once per binding, because it clears target and throws if target is already
 * null.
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
import com.cyralor.ppw.view.InputEditText;

@SuppressWarnings("unchecked")
public class ClassifiedSearchActivity_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private ClassifiedSearchActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's own
   * fields have been nulled.
   */
  private View viewIvBack;
  private View viewSearchCancle;
  private View viewResultAction;
  private View viewBtnFeedback;

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(ClassifiedSearchActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so every bound
    // view must be in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedSearchActivity_ViewBinding(final ClassifiedSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a layout missing any of these ids stops binding at that point.
    target.mInputSearchUI = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInputSearchUI'", InputEditText.class);
    target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutNoMatch = Utils.findRequiredView(source, R.id.layout_nomatch, "field 'mLayoutNoMatch'");
    target.mLayoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResultTitle = Utils.findRequiredView(source, R.id.layout_result_title, "field 'mLayoutResultTitle'");
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // iv_back is both a field and a click target, so one lookup serves both: castView checks its
    // type for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickOfBtns'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener is a debouncing listener, so rapid repeated taps are filtered before
    // onClickOfBtns runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.tvEmptyNotice = Utils.findRequiredViewAsType(source, R.id.tv_empty_notice, "field 'tvEmptyNotice'", TextView.class);
    target.resultType = Utils.findRequiredViewAsType(source, R.id.result_type, "field 'resultType'", TextView.class);
    target.mListResultUI = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mListResultUI'", RecyclerView.class);
    // search_cancle, result_action and btn_feedback are bound only for clicks; the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.search_cancle, "method 'onClickOfBtns'");
    viewSearchCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_action, "method 'onClickOfBtns'");
    viewResultAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClickOfBtns'");
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifiedSearchActivity target = this.target;
    // A second unbind call throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSearchUI = null;
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutNoMatch = null;
    target.mLayoutResult = null;
    target.mLayoutResultTitle = null;
    target.mResultTitle = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.tvEmptyNotice = null;
    target.resultType = null;
    target.mListResultUI = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners that
    // reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSearchCancle.setOnClickListener(null);
    viewSearchCancle = null;
    viewResultAction.setOnClickListener(null);
    viewResultAction = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
  }
}
