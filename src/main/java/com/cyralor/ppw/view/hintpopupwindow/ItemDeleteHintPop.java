/*
 * Shows a delete hint popup that closes on a tap anywhere on its content and reports true to an
 * optional CompletionCallback. Callers chain setArrowUp and setOnCompletedListener, then display
 * it through the base class's showAsAnchored.
 */
package com.cyralor.ppw.view.hintpopupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.util.UiUtil;

/**
 * 项目删除小提示
 */
public class ItemDeleteHintPop extends RelativePopupWindow {
    private LinearLayout layoutRoot;
    private CompletionCallback listener;

    public ItemDeleteHintPop() {
        View rootView = UiUtil.inflateLayout(R.layout.layout_hint_pop_option_fund_delete);
        layoutRoot = rootView.findViewById(R.id.layoutRoot);
        // The downward arrow is the default; setArrowUp later swaps the background of this same
        // view to point the arrow up or down.
        layoutRoot.setBackgroundResource(R.drawable.bg_pop_delete_arrow_down);
        setContentView(rootView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        applyPopupStyle(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // dismiss runs first, so the popup is already closed when the callback runs. A
                // null listener is allowed and simply skipped.
                if (listener != null) {
                    listener.onCompleted(true);
                }
            }
        });
    }

    public ItemDeleteHintPop setArrowUp(boolean isUp) {
        layoutRoot.setBackgroundResource(isUp
                ? R.drawable.bg_pop_delete_arrow_up
                : R.drawable.bg_pop_delete_arrow_down);
        return this;
    }

    public ItemDeleteHintPop setOnCompletedListener(CompletionCallback listener) {
        this.listener = listener;
        return this;
    }
}
