/*
 * Connects the search list's feedback footer to its holder. The constructor finds the
 * search_feedback text view, stores it as the holder's content field and routes its clicks to the
 * holder's onClick. unbind undoes both.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundCompareSearchListAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
  private FundCompareSearchListAdapter.FeedbackViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View searchFeedbackView;

  @UiThread
  public FundCompareSearchListAdapter$FeedbackViewHolder_ViewBinding(final FundCompareSearchListAdapter.FeedbackViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_feedback, "field 'content' and method 'onClick'");
    target.content = Utils.castView(view, R.id.search_feedback, "field 'content'", TextView.class);
    searchFeedbackView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareSearchListAdapter.FeedbackViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    searchFeedbackView.setOnClickListener(null);
    searchFeedbackView = null;
  }
}
