/*
 * Shows an authentication state as a text view with a status icon on its left side and a matching
 * text color.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class StatusAuthTextView extends AppCompatTextView {
    private int status;

    public StatusAuthTextView(Context context) {
        super(context);
    }

    public StatusAuthTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusAuthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0： 未认证
     * 其他值：显示为已认证
     */
    public void setStatus(int status) {
        this.status = status;
        // Only zero counts as unauthenticated. Any other value, negative ones included, shows the
        // authenticated icon and color. The stored status is not read anywhere else in this class.
        if (this.status == 0) {
            setCompoundDrawablesWithIntrinsicBounds(UiUtil.getDrawable(R.drawable.icon_auth_error), null, null, null);
            setTextColor(UiUtil.getColor(R.color._9b));
        } else {
            setCompoundDrawablesWithIntrinsicBounds(UiUtil.getDrawable(R.drawable.icon_auth_ok), null, null, null);
            setTextColor(UiUtil.getColor(R.color._03));
        }
    }

}
