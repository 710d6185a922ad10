/*
 * Shows a one-time guide overlay over an activity. The constructor inflates the mask layout into
 * this frame. show() places the guide image next to an anchor view's screen position, adds the
 * frame to the activity's content view and wires the dismiss button. Tapping that button removes
 * the overlay and stores a flag under the TAG key, so every later show() returns at once.
 */
package com.cyralor.ppw.view.masklayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;

@SuppressLint("ViewConstructor")
public class HomeLedgerMask extends FrameLayout {
    private static final String TAG = "HomeLedgerMask";
    private Activity activity;
    private View anchorView;

    public HomeLedgerMask(Activity context, View anchorView) {
        super(context);
        this.activity = context;
        this.anchorView = anchorView;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.mask_home_ledger, this, true);
    }

    public void show() {
        // Returns before any layout work once the dismiss flag has been stored.
        if (SpUtil.getBoolean(TAG, false)) {
            return;
        }

        // 定位到View位置
        int[] loc = new int[2];
        // This reads the anchor's current on-screen position, so call show() after the anchor has
        // been laid out.
        anchorView.getLocationOnScreen(loc);
        ImageView imgMaskLedger = findViewById(R.id.imgMaskLedger);
        // The cast needs the image to sit inside a LinearLayout in the mask layout; if the image
        // has no params yet, wrap-content params are created instead.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgMaskLedger.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        params.leftMargin = loc[0] + UiUtil.dpToPx(2.0F);
        params.topMargin = loc[1] + UiUtil.dpToPx(12.0F);

        imgMaskLedger.setLayoutParams(params);
        this.requestLayout();

        FrameLayout fl = activity.findViewById(android.R.id.content);
        if (fl != null) {
            fl.addView(this);
        }

        findViewById(R.id.imgMaskLedgerKnow).setOnClickListener(v -> {
            if (fl != null) {
                fl.removeView(HomeLedgerMask.this);
            }
            SpUtil.setBoolean(TAG, true);
        });
    }
}
