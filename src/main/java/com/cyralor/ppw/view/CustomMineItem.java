/*
 * Settings-style row that reads its XML attributes first, inflates a separate content view, and
 * configures icon, title, arrow, divider, right-hand text and red dot on it. Only then is that
 * view added as the single child. Clicks are caught on the content view and forwarded with the
 * position stored by setClickListener, so a caller must register listener and position before taps
 * are reported. The right-hand text and red-dot views are kept in fields for later updates through
 * the public setters.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class CustomMineItem extends RelativeLayout {
    private ClickListener itemClickListener;
    private TextView rightTextView;
    private TextView redPointView;
    /**
     * Index handed back to the ClickListener; it stays 0 until setClickListener is called.
     */
    private int position;

    public CustomMineItem(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomMineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomMineItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Every constructor ends here, so attribute reading and view setup run once per instance.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }

        // When attrs is null, the defaults given below apply.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomMineItem);
        Drawable ico = array.getDrawable(R.styleable.CustomMineItem_cmi_icon);
        String title = array.getString(R.styleable.CustomMineItem_cmi_title);
        boolean arrowShow = array.getBoolean(R.styleable.CustomMineItem_cmi_arrowShow, false);
        int lineStyle = array.getInt(R.styleable.CustomMineItem_cmi_lineStyle, 1);
        String rightText = array.getString(R.styleable.CustomMineItem_cmi_rightText);
        int textColor = array.getColor(R.styleable.CustomMineItem_cmi_textColor, Color.GRAY);
        // The default size is 14sp converted to pixels with the current display metrics; for
        // example a scaled density of 2.0 gives 28px.
        float textSize = array.getDimension(R.styleable.CustomMineItem_cmi_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        boolean redPointShow = array.getBoolean(R.styleable.CustomMineItem_cmi_redPointShow, false);
        array.recycle();


        // Inflated with attachToRoot false so it can be configured fully before addView places it
        // under this layout; passing this as root still makes its layout params
        // RelativeLayout.LayoutParams, which the casts below depend on.
        View contentView = LayoutInflater.from(context).inflate(R.layout.customview_mine_item, this, false);

        //设置icon
        ImageView ivIcon = contentView.findViewById(R.id.ivIcon);
        if (ico != null) {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageDrawable(ico);
        } else {
            ivIcon.setVisibility(GONE);
        }

        //设置title
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        LayoutParams titleLayoutParams = (LayoutParams) tvTitle.getLayoutParams();
        // Without an icon the icon view is GONE, so the title gets a fixed 15dp left margin
        // instead.
        if (ico == null) {
            // 如果没有左边的icon， 就改变一下间距
            titleLayoutParams.leftMargin = UiUtil.dpToPx(15f);
            tvTitle.setLayoutParams(titleLayoutParams);
        }
        tvTitle.setText(title);

        //设置右箭头
        ImageView ivArror = contentView.findViewById(R.id.ivArror);
        // This only switches the arrow on; when arrowShow is false the view keeps the visibility
        // the layout file gives it.
        if (arrowShow) {
            ivArror.setVisibility(VISIBLE);
        }

        //设置分割线
        View lineView = contentView.findViewById(R.id.line);
        // Values other than 0, 1 and 2 leave the divider as inflated.
        switch (lineStyle) {
            case 0:
                //不显示横线
                lineView.setVisibility(GONE);
                break;
            case 1:
                //左边不缩进
                lineView.setVisibility(VISIBLE);
                break;
            case 2:
                //左边缩进
                lineView.setVisibility(VISIBLE);
                LayoutParams lineParams = (LayoutParams) lineView.getLayoutParams();
                // Starting the divider right of the icon indents it past the icon instead of
                // spanning the full width.
                lineParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivIcon);
                lineView.setLayoutParams(lineParams);
                break;
        }


        //设置右边文字内容
        rightTextView = contentView.findViewById(R.id.tv_rightContent);
        rightTextView.setText(rightText);
        rightTextView.setTextColor(textColor);
        // The size is read in pixels, so it is applied in pixels.
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        //设置小红点
        redPointView = contentView.findViewById(R.id.tv_about_red_point);
        if (redPointShow) {
            redPointView.setVisibility(VISIBLE);
        } else {
            redPointView.setVisibility(GONE);
        }

        addView(contentView);
        setLayoutClickListener(contentView);
    }

    private void setLayoutClickListener(final View contentView) {

        // The listener sits on the inner content view and reads itemClickListener and position at
        // click time, so later setClickListener calls take effect without re-registering.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener, int position) {
        this.itemClickListener = clickListener;
        this.position = position;
    }

    public interface ClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置红点显示状态
     */
    public void setReadPointStatus(int status) {
        if (redPointView != null) {
            redPointView.setVisibility(status);
        }
    }

    /**
     * 设置右边的文字内容
     */
    public void setPinCeContent(String pinceContent) {
        if (rightTextView != null) {
            rightTextView.setText(pinceContent);
        }
    }

    public TextView getRightTextView() {
        return rightTextView;
    }
}
