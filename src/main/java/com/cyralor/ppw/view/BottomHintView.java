/*
 * A footer row of an icon and a text line whose content can contain one colored, clickable range.
 * The title and icon come from XML attributes when present; otherwise the inflated layout's own
 * values stay. showHint, and its aliases setNotice and setHint, apply a ColorClickableSpan in the
 * accent color between start and end. A tap on that range calls the listener from
 * setHintClickListener or, if none is set, starts AdviceActivity from the context given to
 * showHint.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.util.UiUtil;

public class BottomHintView extends LinearLayout {

    private TextView hintText;
    private ImageView iconView;

    private LinearLayout contentLayout;
    /**
     * Null means a tap on the hint opens AdviceActivity instead of calling a listener.
     */
    private View.OnClickListener hintClickListener = null;

    public BottomHintView(Context context) {
        super(context);
        initView(context, null);
    }

    public BottomHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BottomHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        //要取的自定义属性的值
        String title = null;
        // -1 is the value meaning no icon; getResourceId below also returns -1 when the attribute
        // is absent.
        int iconRes = -1;
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BottomHintView);
            // Title and icon are read by their R.styleable.BottomHintView names.
            title = arr.getString(R.styleable.BottomHintView_bhv_title);
            iconRes = arr.getResourceId(R.styleable.BottomHintView_bhv_icon, -1);
            // The TypedArray is recycled once both values are read, as the framework requires.
            arr.recycle();
        }

        //初始化布局
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_bottom_hint_risk, this, false);
        iconView = contentLayout.findViewById(R.id.icon);
        hintText = contentLayout.findViewById(R.id.hintRisk);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Without the icon attribute the layout's own image is kept.
        if (iconRes != -1) {
            iconView.setImageResource(iconRes);
        }

        // A missing or empty title keeps the text set in the layout.
        if (!TextUtils.isEmpty(title)) {
            hintText.setText(title);
        }
    }

    /**
     * Returns this so the call can be chained with setHintClickListener.
     */
    public BottomHintView setContentGravity(int gravity) {
        if (contentLayout != null) {
            contentLayout.setGravity(gravity);
        }
        return this;
    }

    /**
     * 设置提示语中可相应点击事件的部分
     */
    public void showHint(final Context context, String content, int start, int end) {
        ColorClickableSpan colorSpecialTextClick = new ColorClickableSpan();
        colorSpecialTextClick.applyTo(hintText, content, UiUtil.getColor(R.color.accent), start, end, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after showHint still takes effect.
                if (hintClickListener == null) {
                    context.startActivity(new Intent(context, AdviceActivity.class));
                } else {
                    hintClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * GONE, unlike INVISIBLE, also frees the icon's space in the row.
     */
    public void setmIconStatus(boolean isVisible) {
        if (isVisible) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    public BottomHintView setHintClickListener(OnClickListener clickListener) {
        hintClickListener = clickListener;
        return this;
    }

    // showHint under the names other callers use.
    public void setNotice(Context context, String content, int start, int end) {
        showHint(context, content, start, end);
    }

    public void setHint(Context context, String content, int start, int end) {
        showHint(context, content, start, end);
    }
}
