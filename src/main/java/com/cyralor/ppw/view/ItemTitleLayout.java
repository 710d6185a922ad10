/*
 * A white title row: each constructor inflates the title layout, keeps its title view and content
 * container, adds it at full width and applies the itl_title, itl_divider, itl_rightWord and
 * itl_leftArrowShow attributes. Setters return this so calls can be chained, and addContent
 * appends caller views to the container.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * 公用标题栏控件
 */
public class ItemTitleLayout extends LinearLayout {
    private LinearLayout container;
    private View contentView;
    private TextView titleView;

    public ItemTitleLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setBackgroundColor(Color.WHITE);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_itemtitlelayout, this
                , false);
        container = contentView.findViewById(R.id.layout_container);
        titleView = contentView.findViewById(R.id.title);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Attributes are read only when an AttributeSet exists; a view built in code keeps the
        // inflated layout's default texts and visibilities.
        if (context != null && attrs != null) {
            TypedArray taTitleLayoutStyle = context.obtainStyledAttributes(attrs, R.styleable
                    .ItemTitleLayoutStyle);
            String title = taTitleLayoutStyle.getString(R.styleable.ItemTitleLayoutStyle_itl_title);
            // The value is passed straight to setVisibility, so it must be VISIBLE (0), INVISIBLE
            // (4) or GONE (8); absent means GONE.
            int divider = taTitleLayoutStyle.getInt(R.styleable.ItemTitleLayoutStyle_itl_divider,
                    GONE);
            String rightWord = taTitleLayoutStyle.getString(R.styleable.ItemTitleLayoutStyle_itl_rightWord);
            boolean leftArrowShow = taTitleLayoutStyle.getBoolean(R.styleable.ItemTitleLayoutStyle_itl_leftArrowShow, false);
            titleView.setText(title);
            setDividerVisible(divider);
            // A non-empty itl_rightWord goes to the arrow-side text, and titleRightWord is cleared
            // with null; in that case itl_leftArrowShow is ignored.
            if (!TextUtils.isEmpty(rightWord)) {
                setRightWords(null, rightWord);
            } else {
                TextView textView = findViewById(R.id.arrowLeftWord);
                textView.setVisibility(leftArrowShow ? VISIBLE : GONE);
            }
            taTitleLayoutStyle.recycle();
        }
    }

    public ItemTitleLayout setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public ItemTitleLayout addContent(View childView){
        if(container != null && childView != null){
            // Overwrites the child's own padding: 10 dp left and right, 0 top and bottom.
            childView.setPadding(UiUtil.dpToPx(10.0F),0,UiUtil.dpToPx(10.0F),0);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            container.addView(childView, params);
        }
        return this;
    }

    public ItemTitleLayout setDividerVisible(int dividerVisible) {
        // Looked up on every call rather than stored in a field.
        View lineVertical = findViewById(R.id.lineVertical);
        lineVertical.setVisibility(dividerVisible);
        return this;
    }

    /**
     * 设置item右侧字
     */
    public ItemTitleLayout setRightWords(String rightText, String leftArrowText) {
        TextView rightWordView = findViewById(R.id.titleRightWord);
        TextView arrowLeftWord = findViewById(R.id.arrowLeftWord);
        // A null rightText clears the right-hand text.
        rightWordView.setText(rightText);
        // An empty leftArrowText leaves the arrow text's visibility and content as they were; this
        // method never hides it.
        if (!TextUtils.isEmpty(leftArrowText)) {
            arrowLeftWord.setVisibility(View.VISIBLE);
            arrowLeftWord.setText(leftArrowText);
        }
        return this;
    }
    /**
     * 设置右侧字
     */
    public ItemTitleLayout setRightText(String rightText) {
        TextView rightWordView = findViewById(R.id.titleRightWord);
        rightWordView.setText(rightText);
        return this;
    }
    /**
     * 设置左侧字
     */
    public ItemTitleLayout setArrowLeftText(String leftText) {
        // An empty leftText changes nothing, so this can show the arrow text but never hide it.
        if (!TextUtils.isEmpty(leftText)) {
            TextView arrowLeftWord = findViewById(R.id.arrowLeftWord);
            arrowLeftWord.setVisibility(VISIBLE);
            arrowLeftWord.setText(leftText);
        }
        return this;
    }

}
