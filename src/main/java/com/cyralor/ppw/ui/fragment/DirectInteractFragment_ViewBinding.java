/*
 * Binds the twelve views of the fragment's layout to its fields and clears them again. The
 * constructor looks up each id in the inflated view and casts it, failing if any is absent or of
 * another type; unbind nulls every field and may be called only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class DirectInteractFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the fields; null marks the bindings as already released.
     */
    private DirectInteractFragment target;

    @UiThread
    public DirectInteractFragment_ViewBinding(final DirectInteractFragment target, final View view) {
        this.target = target;
        // Every id is required, so a layout missing one fails here rather than at first use; the
        // string names the field in that error.
        target.ivViewMe = Utils.findRequiredViewAsType(view, R.id.iv_view_me, "field 'ivViewMe'", ImageView.class);
        target.tvViewMe = Utils.findRequiredViewAsType(view, R.id.tv_view_me, "field 'tvViewMe'", TextView.class);
        target.llViewMe = Utils.findRequiredViewAsType(view, R.id.ll_view_me, "field 'llViewMe'", LinearLayout.class);
        target.ivAttentionMe = Utils.findRequiredViewAsType(view, R.id.iv_attention_me, "field 'ivAttentionMe'", ImageView.class);
        target.tvAttentionMe = Utils.findRequiredViewAsType(view, R.id.tv_attention_me, "field 'tvAttentionMe'", TextView.class);
        target.llAttentionMe = Utils.findRequiredViewAsType(view, R.id.ll_attention_me, "field 'llAttentionMe'", LinearLayout.class);
        target.ivNotice = Utils.findRequiredViewAsType(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        target.tvNoticeMe = Utils.findRequiredViewAsType(view, R.id.tv_notice_me, "field 'tvNoticeMe'", TextView.class);
        target.llNotice = Utils.findRequiredViewAsType(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.frContent = Utils.findRequiredViewAsType(view, R.id.fr_chathistory, "field 'frContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final DirectInteractFragment target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivViewMe = null;
        target.tvViewMe = null;
        target.llViewMe = null;
        target.ivAttentionMe = null;
        target.tvAttentionMe = null;
        target.llAttentionMe = null;
        target.ivNotice = null;
        target.tvNoticeMe = null;
        target.llNotice = null;
        target.mRecyclerView = null;
        // The fragment's presenter callbacks test this field for null to drop replies after the
        // view is gone.
        target.mSmartRefreshLayout = null;
        target.frContent = null;
    }
}
