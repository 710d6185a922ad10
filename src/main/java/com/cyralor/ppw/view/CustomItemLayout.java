/*
 * Compound list row that inflates its own layout into itself, then applies XML attributes (icon,
 * title style, title, subtitle, red dot, arrow) to the child views once in the constructor. The
 * subtitle and red-dot views are kept in fields so the public setters can change them later. The
 * other children are touched only during construction. The one- and two-argument constructors
 * chain to the three-argument one, so all setup happens there.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ViewUtils;

public class CustomItemLayout extends RelativeLayout {

    private TextView subTitleView;
    private View redPointView;

    public CustomItemLayout(Context context) {
        this(context, null);
    }

    public CustomItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaching to this (true) makes the inflated children direct children of this
        // RelativeLayout, which is why findViewById on this works right after.
        LayoutInflater.from(context).inflate(R.layout.layout_item_view_custom, this, true);

        ImageView iconView = findViewById(R.id.icon);
        TextView titleView = findViewById(R.id.title);
        redPointView = findViewById(R.id.redPoint);
        View redPoint = redPointView;
        subTitleView = findViewById(R.id.subTitle);
        ImageView arrowView = findViewById(R.id.arrow);

        // 初始化自定义属性
        if (attrs != null) {
            // All attributes are skipped when the view is created from code with no AttributeSet,
            // leaving the layout's own defaults and no clickability.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomItemLayout);

            Drawable ico = array.getDrawable(R.styleable.CustomItemLayout_cil_icon);
            String title = array.getString(R.styleable.CustomItemLayout_cil_title);
            boolean redShow = array.getBoolean(R.styleable.CustomItemLayout_cil_redShow, false);

            String subTitle = array.getString(R.styleable.CustomItemLayout_cil_subTitle);
            boolean arrowShow = array.getBoolean(R.styleable.CustomItemLayout_cil_arrowShow, true);
            // A style value of -1 selects the app's custom typeface; any other value is passed on
            // as a Typeface style such as NORMAL or BOLD.
            int typeValue = array.getInt(R.styleable.CustomItemLayout_cil_textStyle, Typeface.NORMAL);
            // Every value is read out before recycle, since the TypedArray must not be used
            // afterwards.
            array.recycle();
            if (typeValue == -1) {
                ViewUtils.applyCustomTypeface(titleView);
            } else {
                titleView.setTypeface(titleView.getTypeface(), typeValue);
            }

            if (ico != null) {
                iconView.setImageDrawable(ico);
            }

            if (title != null) {
                titleView.setText(title);
            }

            int redVisible = redShow ? View.VISIBLE : View.GONE;
            redPoint.setVisibility(redVisible);

            if (subTitle != null) {
                subTitleView.setText(subTitle);
            }

            int arrowVisible = arrowShow ? View.VISIBLE : View.GONE;
            arrowView.setVisibility(arrowVisible);
            // The arrow defaults to shown, so a row is clickable unless the XML sets cil_arrowShow
            // to false; hiding the arrow does not call setClickable(false).
            if (arrowShow) {
                setClickable(true);
            }
        }

    }

    /**
     * 设置是否显示小红点
     *
     * @param visibility
     */
    public void setRedPointVisibility(int visibility) {
        if (redPointView != null) {
            redPointView.setVisibility(visibility);
        }
    }

    /**
     * 设置副标题的内容
     */
    public void setSubTitleContent(String subContent) {
        if (subTitleView != null) {
            // Unlike the XML subtitle, which is set as plain text, text passed here is parsed as
            // HTML first.
            subTitleView.setText(HtmlUtils.fromHtml(subContent));
        }
    }

    /**
     * 设置副标题颜色
     * @param color
     */
    public void setSubTitleColor(@ColorInt int color) {
        if (subTitleView != null) {
            subTitleView.setTextColor(color);
        }
    }

    /**
     * 设置副标题的内容和颜色
     * @param subContent
     * @param color
     */
    public void setSubTitleContentAndColor(String subContent, @ColorInt int color) {
        if (subTitleView != null) {
            subTitleView.setText(HtmlUtils.fromHtml(subContent));
            subTitleView.setTextColor(color);
        }
    }

    /**
     * 获取副标题显示的内容
     */
    public String getSubTextContent() {
        // Returns the displayed characters as a plain string, so spans from HTML markup set by the
        // setters are not part of the result.
        return subTitleView.getText().toString();
    }
}
