/*
 * A button with three looks picked by setState: normal shows the first text on the normal border,
 * loading hides the label and spins an icon, and selected shows the second text in gold on the
 * selected border. getStatus does not read a stored state; it infers the state from the label's
 * visibility and from comparing its text with the first text passed to the latest setState.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class LoadingButton extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SELECTED = 2;

    /**
     * Kept so setState can load the rotate animation.
     */
    private Context context;
    private AttributeSet attributeSet;
    private LinearLayout contentLayout;
    private ImageView loadingIcon;
    private TextView textLabel;
    private Animation rotateAnimation;
    private String statusText;
    private int status; //状态

    public LoadingButton(Context context) {
        super(context);
        initView(context,null);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Inflated with no parent, so the root's XML layout params are dropped and addView gives it
     * this layout's default params.
     */
    public void initView(Context context, AttributeSet attributeSet) {
        this.context = context;
        this.attributeSet = attributeSet;
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_loading_button, null);
        contentLayout = view.findViewById(R.id.ll_content);
        loadingIcon = view.findViewById(R.id.iv_loading);
        textLabel = view.findViewById(R.id.tv_text);
        addView(view);
    }

    public void setState(int state, String firstStateText, String secondText) {
        // Saved on every call, including loading and selected, because getStatus compares the
        // label against it; callers should pass the same first text each time. Example:
        // setState(STATE_SELECTED, "Subscribe", "Subscribed") shows "Subscribed", which differs
        // from "Subscribe", so getStatus gives STATE_SELECTED.
        statusText = firstStateText;
        switch (state) {
            case STATE_NORMAL:
                //普通状态
                loadingIcon.clearAnimation();
                loadingIcon.setVisibility(View.GONE);
                textLabel.setVisibility(View.VISIBLE);
                textLabel.setText(firstStateText);
                textLabel.setTextColor(UiUtil.getColor(R.color._35));
                contentLayout.setBackground(UiUtil.getDrawable(R.drawable
                        .border_roadshow_subscribe_normal));
                break;
            // Loading changes only visibility and the animation; background and label text stay,
            // so the next normal or selected call restores them.
            case STATE_LOADING:
                loadingIcon.setVisibility(View.VISIBLE);
                textLabel.setVisibility(View.GONE);
                // A new Animation is loaded on each loading call and replaces the icon's current
                // one.
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim
                        .loading_roate);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                loadingIcon.startAnimation(rotateAnimation);
                break;
            case STATE_SELECTED:
                loadingIcon.clearAnimation();
                loadingIcon.setVisibility(View.GONE);
                textLabel.setVisibility(View.VISIBLE);
                textLabel.setText(secondText);
                textLabel.setTextColor(UiUtil.getColor(R.color.gold));
                contentLayout.setBackground(UiUtil.getDrawable(R.drawable
                        .border_roadshow_subscribe_select));
                break;
        }
    }

    public int getStatus() {
        // A visible label means normal or selected; if both texts were equal, a selected button
        // would read back as STATE_NORMAL.
        if (textLabel.getVisibility() == View.VISIBLE) {
            String text = textLabel.getText().toString();
            if (text.equals(statusText)) {
                return STATE_NORMAL;
            } else {
                return STATE_SELECTED;
            }
        }
        return STATE_LOADING;
    }
}
