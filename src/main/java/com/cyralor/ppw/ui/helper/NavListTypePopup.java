/*
 * Shows a popup that explains the net value type and dims the host activity while it is open. Each
 * show call builds a fresh PopupWindow from the layout, picks the explanation text from navType,
 * and restores full opacity when the popup is dismissed. Tapping the type row closes the popup and
 * reports true to the callback. context must be an Activity, since the dimming code casts it.
 */
package com.cyralor.ppw.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.util.UiUtil;

public class NavListTypePopup {

    private Context context;
    /**
     * 1 selects the first explanation text; any other value selects the second.
     */
    private int navType;

    public NavListTypePopup(Context context, int navType) {
        this.context = context;
        this.navType = navType;
    }

    public void setNavType(int navType) {
        this.navType = navType;
    }

    /**
     * screenWidth and screenHeight are used as raw x and y offsets, not as sizes. With
     * screenHeight 300 and a measured height of 80 px, the popup's y is 380 plus dpToPx(5).
     */
    public void show(int screenWidth,int screenHeight,CompletionCallback callback) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.view_nav_list_type, null);
        // Measuring with no constraints, before the window exists, gives the content size used for
        // the width and the y offset.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = popupView.getMeasuredHeight();
        int width = popupView.getMeasuredWidth();
        PopupWindow window = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setWidth(width + UiUtil.dpToPx(20.0F));
        window.setHeight(height);
        setWindowAlpha(0.5f);
        int xOffset = screenWidth;
        int yOffset = screenHeight;
        window.showAtLocation(popupView, Gravity.NO_GRAVITY, xOffset, height + yOffset + UiUtil.dpToPx(5.0F));
        window.setOnDismissListener(() -> setWindowAlpha(1.0f));
        TextView navExplain = popupView.findViewById(R.id.fund_income_nav_explain);
        LinearLayout llNavType = popupView.findViewById(R.id.ll_nav_type);
        bindExplainText(navExplain);
        llNavType.setOnClickListener(v -> {
            window.dismiss();
            callback.onCompleted(true);
        });
    }

    private void bindExplainText(TextView navExplain) {
        if (navType == 1) {
            navExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain1));
        } else {
            navExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain2));
        }
    }

    /**
     * Writing the changed LayoutParams back with setAttributes is what applies the alpha to the
     * window.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }

}
