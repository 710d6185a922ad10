/*
 * A title row with a container for extra views on its right: each constructor inflates the layout,
 * keeps the title view and container, adds it at full width and applies itl_title and itl_divider.
 * setRightView builds a hint/more view and appends it through addContent; setters return this for
 * chaining.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * 公用标题栏控件
 */
public class ItemTitleLayoutNew extends LinearLayout {
    private LinearLayout container;
    private TextView titleView;

    public ItemTitleLayoutNew(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemTitleLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemTitleLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_itemtitlelayoutnew, this, false);
        container = contentView.findViewById(R.id.layout_container);
        titleView = contentView.findViewById(R.id.title);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Without an AttributeSet the layout's own title and divider visibility stay in place.
        if (context != null && attrs != null) {
            TypedArray taTitleLayoutStyle = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleLayoutStyle);
            String title = taTitleLayoutStyle.getString(R.styleable.ItemTitleLayoutStyle_itl_title);
            // The int is used directly as a visibility value; absent means INVISIBLE, so the
            // divider keeps its space.
            int divider = taTitleLayoutStyle.getInt(R.styleable.ItemTitleLayoutStyle_itl_divider,
                    INVISIBLE);
            titleView.setText(title);
            setDividerVisible(divider);
            taTitleLayoutStyle.recycle();
        }
    }

    public ItemTitleLayoutNew setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public ItemTitleLayoutNew setDividerVisible(int dividerVisible) {
        findViewById(R.id.dividerLine).setVisibility(dividerVisible);
        return this;
    }

    public ItemTitleLayoutNew addContent(View childView){
        if(container != null && childView != null){
            // Unlike ItemTitleLayout, children fill the container in both directions and get no
            // padding here.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            container.addView(childView, params);
        }
        return this;
    }

    public void setRightView(String text, boolean showImage, String content) {
        // Each call inflates and appends a new right view, so calling it twice leaves two in the
        // container.
        View rightView = UiUtil.inflateLayout(R.layout.layout_itemtitlelayout_right_view);
        TextView textHint = rightView.findViewById(R.id.textHint);
        ImageView btnMore = rightView.findViewById(R.id.btnMore);
        TextView btnMoreTxt = rightView.findViewById(R.id.btnMoreTxt);
        // An empty hint text keeps the text from the inflated layout.
        if (!TextUtils.isEmpty(text)) {
            textHint.setText(text);
        }
        // The icon and its label are shown or hidden together by showImage; content only sets the
        // label's text.
        btnMore.setVisibility(showImage ? View.VISIBLE : View.GONE);
        btnMoreTxt.setVisibility(showImage ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(content)) {
            btnMoreTxt.setText(content);
        }
        addContent(rightView);
    }

}
