/*
 * Wires RoadshowLiveChatFragment's view fields and its click handler to the inflated layout in
 * ButterKnife's generated binding form. The constructor looks up five required views and casts
 * each one to its field type. The input field and both buttons get a debouncing click listener
 * that calls onClickOfBtns. unbind nulls the fields, removes the listeners, and may run only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.ChatEditText;
import com.cyralor.ppw.R;

public class RoadshowLiveChatFragment_ViewBinding implements Unbinder {
    private RoadshowLiveChatFragment target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View viewInputContent;
    private View viewBtnEmoji;
    private View viewBtnSend;

    @UiThread
    public RoadshowLiveChatFragment_ViewBinding(final RoadshowLiveChatFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is missing from the layout, and the message
        // names the field.
        target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.inputContent, "field 'mInputContent' and method 'onClickOfBtns'");
        target.mInputContent = Utils.castView(view, R.id.inputContent, "field 'mInputContent'", ChatEditText.class);
        viewInputContent = view;
        // The debouncing listener ignores a click that comes too soon after the previous one,
        // which guards the send button against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnEmoji, "field 'mBtnEmoji' and method 'onClickOfBtns'");
        target.mBtnEmoji = Utils.castView(view, R.id.btnEmoji, "field 'mBtnEmoji'", ImageView.class);
        viewBtnEmoji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
        target.mBtnSend = Utils.castView(view, R.id.btnSend, "field 'mBtnSend'", TextView.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.mEmojiListView = Utils.findRequiredViewAsType(source, R.id.emojiListView, "field 'mEmojiListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowLiveChatFragment target = this.target;
        // A second call throws, so the owner must unbind exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMsgListView = null;
        target.mInputContent = null;
        target.mBtnEmoji = null;
        target.mBtnSend = null;
        target.mEmojiListView = null;

        // Removing the listeners keeps the views from calling into the fragment after the binding
        // is cleared.
        viewInputContent.setOnClickListener(null);
        viewInputContent = null;
        viewBtnEmoji.setOnClickListener(null);
        viewBtnEmoji = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
