/*
 * Connects FundDetailBottomViewController to its layout. Five clickable views (watchlist, tally,
 * compare, booking and hint close) each get a debounced listener that calls the controller's
 * onclick, which dispatches on view id. Four of them are also stored in controller fields. The
 * hint container and the bottom bar are stored without listeners. unbind clears every field and
 * removes each listener once, and the controller's toggleCollect callback checks llbottom to tell
 * whether unbind has happened.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundDetailBottomViewController_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private FundDetailBottomViewController target;

    /**
     * These five references exist only so unbind can remove their listeners; the close icon has no
     * controller field.
     */
    private View viewCollectionAttention;
    private View viewTally;
    private View viewCompare;
    private View viewSubscribe;
    private View viewCollectionClose;

    @UiThread
    public FundDetailBottomViewController_ViewBinding(final FundDetailBottomViewController target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming both the field and the method, if the id is missing.
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvCollectionAttentionBtn, "field 'tvCollectionAttentionBtn' and method 'onclick'");
        target.tvCollectionAttentionBtn = Utils.castView(view, R.id.tvCollectionAttentionBtn, "field 'tvCollectionAttentionBtn'", TextView.class);
        viewCollectionAttention = view;
        // All five listeners call the same controller method and rely on the view id to pick the
        // branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tally, "field 'tvTally' and method 'onclick'");
        target.tvTally = Utils.castView(view, R.id.tv_tally, "field 'tvTally'", TextView.class);
        viewTally = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_compare, "field 'tvCompare' and method 'onclick'");
        target.tvCompare = Utils.castView(view, R.id.tv_compare, "field 'tvCompare'", TextView.class);
        viewCompare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn' and method 'onclick'");
        target.tvSubscribeBtn = Utils.castView(view, R.id.tv_subscribe_Btn, "field 'tvSubscribeBtn'", TextView.class);
        viewSubscribe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // These two views take no clicks; findRequiredViewAsType checks presence and type in one
        // call.
        target.lvCollectNotice = Utils.findRequiredViewAsType(source, R.id.ll_collect_notice, "field 'lvCollectNotice'", RelativeLayout.class);
        target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_collection_close, "method 'onclick'");
        viewCollectionClose = view;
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
        FundDetailBottomViewController target = this.target;
        // Calling unbind twice throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCollectionAttentionBtn = null;
        target.tvTally = null;
        target.tvCompare = null;
        target.tvSubscribeBtn = null;
        target.lvCollectNotice = null;
        // From here on llbottom is null, which toggleCollect's callback tests, so late watchlist
        // responses no longer touch the views.
        target.llbottom = null;

        // Removing each listener drops the anonymous listener's reference to the controller.
        viewCollectionAttention.setOnClickListener(null);
        viewCollectionAttention = null;
        viewTally.setOnClickListener(null);
        viewTally = null;
        viewCompare.setOnClickListener(null);
        viewCompare = null;
        viewSubscribe.setOnClickListener(null);
        viewSubscribe = null;
        viewCollectionClose.setOnClickListener(null);
        viewCollectionClose = null;
    }
}
