/*
 * Binds DirectChatActivity's fields to views in its layout: the content frame, title views, head
 * bar, change-phone text, attention button, message list and ChatInput panel. Four views get a
 * debounced listener that forwards to the activity's onclick: the right and left title icons, the
 * attention button and the change-phone container. unbind clears all eight fields, detaches those
 * listeners, and throws if called twice.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.tencent.qcloud.ui.ChatInput;

public class DirectChatActivity_ViewBinding implements Unbinder {
  private DirectChatActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; two of them also back
   * activity fields.
   */
  private View titleRightView;
  private View attentionView;
  private View titleLeftView;
  private View changePhoneView;

  @UiThread
  public DirectChatActivity_ViewBinding(DirectChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectChatActivity_ViewBinding(final DirectChatActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are resolved with findRequiredViewAsType, which finds and casts in one step and
    // throws if the id is missing or the type differs.
    target.frContent = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'frContent'", FrameLayout.class);
    // The right title icon is both stored in a field and given a click listener, so it goes
    // through findRequiredView and castView separately.
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "field 'ivTitleRight1' and method 'onclick'");
    target.ivTitleRight1 = Utils.castView(view, R.id.iv_title_right_1, "field 'ivTitleRight1'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llDirectHead = Utils.findRequiredViewAsType(source, R.id.ll_direct_head, "field 'llDirectHead'", LinearLayout.class);
    target.tvChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'tvChangePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onclick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input'", ChatInput.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The change-phone container receives the click, while tvChangePhone is bound on its own as a
    // field without a listener.
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onclick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectChatActivity target = this.target;
    // Without this guard a second call would fail on the views already set to null; instead it
    // throws with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frContent = null;
    target.ivTitleRight1 = null;
    target.tvTitle = null;
    target.llDirectHead = null;
    target.tvChangePhone = null;
    target.tvAttention = null;
    target.listView = null;
    target.input = null;

    // Each forwarding listener holds the activity, so clearing them lets the activity be released
    // along with its views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
  }
}
