package com.cyralor.ppw.util;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

/**
 * 文字样式: the medium-weight (fake bold) look of titles and figures, under the many names the
 * screens call it by, and the selected look of indicator titles.
 */
public class ViewUtils2 {

    private static void medium(TextView view, boolean on) {
        if (view == null) {
            return;
        }
        Paint paint = view.getPaint();
        if (paint.isFakeBoldText() != on) {
            paint.setFakeBoldText(on);
            view.invalidate();
        }
    }

    /** Medium-weight text. */
    public static void setBold(TextView view) {
        medium(view, true);
    }

    public static void applyFont(TextView view) {
        medium(view, true);
    }

    public static void setFont(TextView view) {
        medium(view, true);
    }

    public static void applyTypeface(TextView view) {
        medium(view, true);
    }

    public static void applyCustomTypeface(TextView view) {
        medium(view, true);
    }

    public static void applyTitleStyle(TextView view) {
        medium(view, true);
    }

    public static void styleTitle(TextView view) {
        medium(view, true);
    }

    public static void applyTextStyle(TextView view) {
        medium(view, true);
    }

    public static void applyStyle(TextView view) {
        medium(view, true);
    }

    public static void styleText(TextView view) {
        medium(view, true);
    }

    public static void styleTextView(TextView view) {
        medium(view, true);
    }

    public static void adjustTextStyle(TextView view) {
        medium(view, true);
    }

    public static void fitTextSize(TextView view) {
        medium(view, true);
    }

    public static void setRandomAdvText(TextView view) {
        medium(view, true);
    }

    /** Shakes the view, see {@link UiUtil#shakeView(View)}. */
    public static void shakeView(View view) {
        UiUtil.shakeView(view);
    }

    /** Indicator title chosen: selected state and medium-weight text. */
    public static void select(TextView view) {
        if (view != null) {
            view.setSelected(true);
            medium(view, true);
        }
    }

    /** Indicator title not chosen: plain state and normal-weight text. */
    public static void deselect(TextView view) {
        if (view != null) {
            view.setSelected(false);
            medium(view, false);
        }
    }
}
