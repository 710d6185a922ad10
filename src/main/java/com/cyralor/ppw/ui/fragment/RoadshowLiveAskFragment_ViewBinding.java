/*
 * Binds the ask fragment's message list, input field and send button, and routes send-button
 * clicks through a debouncing listener to onClickOfBtns; unbind clears these fields and the
 * listener once and throws on a second call.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowLiveAskFragment_ViewBinding implements Unbinder {
    private RoadshowLiveAskFragment target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on, after the
     * fragment's field is nulled.
     */
    private View viewBtnSend;

    @UiThread
    public RoadshowLiveAskFragment_ViewBinding(final RoadshowLiveAskFragment target, View source) {
        this.target = target;

        target.mMsgListView = Utils.findRequiredViewAsType(source, R.id.msgListView, "field 'mMsgListView'", RecyclerView.class);
        target.mInputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'mInputContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSend, "field 'mBtnSend' and method 'onClickOfBtns'");
        target.mBtnSend = Utils.castView(view, R.id.btnSend, "field 'mBtnSend'", TextView.class);
        viewBtnSend = view;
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
        RoadshowLiveAskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMsgListView = null;
        target.mInputContent = null;
        target.mBtnSend = null;

        // Removing the listener drops the captured target, so the button no longer holds a path
        // back to the fragment.
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
