/*
 * Wraps the view_input_layout layout, which holds a title label and an InputEditText, adding it as
 * this view's only child and setting the title from the ilv_name attribute. The inner
 * InputEditText is exposed so callers can configure it.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

/**
 * 输入框布局，包含提示标题和输入框
 */

public class InputLayoutView extends LinearLayout {
    private InputEditText inputView;
    private TextView nameView;
    private Context context;
    public InputLayoutView(Context context) {
        super(context);
        initView(context, null);
    }

    public InputLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InputLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    private void initView(Context context, @Nullable AttributeSet attrs){
        this.context = context;
        // With null attrs, as from the one-argument constructor, the title comes back null and the
        // label shows no text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputLayoutView);
        // Inflated with no root, so the layout's own root layout_ attributes are not applied;
        // addView then gives it default parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_input_layout, null);
        LinearLayout llName = view.findViewById(R.id.ll_name);

        String name = typedArray.getString(R.styleable.InputLayoutView_ilv_name);
        nameView = view.findViewById(R.id.tv_name);
        inputView = view.findViewById(R.id.inputEditText);

        nameView.setText(name);

        addView(view);
        typedArray.recycle();
    }
    public int measureTextWidth(TextView view, String text){
        // Width in pixels of the text drawn with the view's paint, truncated, so 57.8 becomes 57.
        return (int) view.getPaint().measureText(text);
    }

    public InputEditText getInputEditText() {
        return inputView;
    }
}
