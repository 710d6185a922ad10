/*
 * A horizontal title row built from an inflated layout: a left icon or accent bar, a left title, a
 * container for extra views, a right text, a right arrow and a divider. The constructor inflates
 * the layout and calls setupViews so subclasses can adjust views and preset fields. It then reads
 * the XML attributes with those fields as defaults, applies them to the views, calls onPostInit
 * and only then adds the inflated root to itself. The public setters afterwards change the child
 * views directly.
 */
package com.cyralor.ppw.view.itemtitle.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class BaseItemTitle extends LinearLayout {

    protected Context context;

    protected View rootView;

    protected ImageView iconView;

    protected TextView leftTextView;

    protected LinearLayout containerLayout;

    protected TextView rightTextView;

    protected ImageView rightArrowView;

    protected View dividerView;

    // 是否开启左侧图标
    protected boolean iconVisible = false;
    // 是否开启右角箭头
    protected boolean rightArrowVisible = false;

    protected Drawable iconDrawable;

    protected boolean leftTextBold = false;
    protected int leftTextSize = 14;
    protected int leftTextColor = 0xff4f4f4f;

    protected int rightTextSize = 12;
    protected int rightTextColor = 0xff929292;
    // 1: end, -1: start, otherwise centered
    protected int rightTextGravity = 1;

    protected boolean dividerVisible = true;

    public BaseItemTitle(Context context) {
        this(context, null);
    }

    public BaseItemTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // Inflated without attaching so the child views can be configured first; the root is added
        // at the end of the constructor whether or not attributes were read.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.view_base_item_title, this, false);

        iconView = rootView.findViewById(R.id.iv_icon);

        leftTextView = rootView.findViewById(R.id.tv_left);

        containerLayout = rootView.findViewById(R.id.ll_container);

        rightTextView = rootView.findViewById(R.id.tv_right);

        rightArrowView = rootView.findViewById(R.id.iv_right_arrow);

        dividerView = rootView.findViewById(R.id.dividerLine);

        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.BaseItemTitle, defStyleAttr, 0);
        if (tArray != null) {

            // Called before the attributes are read, so field values set in an override become the
            // defaults below; it runs before the subclass's own constructor body and field
            // initializers.
            setupViews();

            iconVisible = tArray.getBoolean(R.styleable.BaseItemTitle_bit_iconVisible, iconVisible);
            rightArrowVisible = tArray.getBoolean(R.styleable.BaseItemTitle_bit_rightArrowVisible, rightArrowVisible);

            iconDrawable = tArray.getDrawable(R.styleable.BaseItemTitle_bit_iconDrawable);

            leftTextSize = tArray.getInteger(R.styleable.BaseItemTitle_bit_leftTextSize, leftTextSize);
            // Unlike most attributes here, bold and right gravity fall back to fixed values rather
            // than the current fields, so setupViews cannot preset them.
            leftTextBold = tArray.getBoolean(R.styleable.BaseItemTitle_bit_leftTextBold, false);
            leftTextColor = tArray.getColor(R.styleable.BaseItemTitle_bit_leftTextColor, leftTextColor);

            rightTextSize = tArray.getInteger(R.styleable.BaseItemTitle_bit_rightTextSize, rightTextSize);
            rightTextColor = tArray.getColor(R.styleable.BaseItemTitle_bit_rightTextColor, rightTextColor);
            rightTextGravity = tArray.getInteger(R.styleable.BaseItemTitle_bit_rightTextGravity, 1);

            dividerVisible = tArray.getBoolean(R.styleable.BaseItemTitle_bit_dividerVisible, dividerVisible);

            String leftText = tArray.getString(R.styleable.BaseItemTitle_bit_leftText);
            String rightText = tArray.getString(R.styleable.BaseItemTitle_bit_rightText);

            iconView.setVisibility(iconVisible ? VISIBLE : GONE);
            // The arrow becomes INVISIBLE rather than GONE, so it keeps its width and the right
            // text stays put; the icon, by contrast, is removed from the layout.
            rightArrowView.setVisibility(rightArrowVisible ? VISIBLE : INVISIBLE);
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, leftTextSize);
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, rightTextSize);
            rightTextView.setTextColor(rightTextColor);

            // With a drawable the icon is a 20x20dp image; without one it becomes a dark bar 2dp
            // wide and 14dp tall, drawn by its background colour.
            if (iconDrawable != null) {
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.height = dpToPx(20);
                params.width = dpToPx(20);
                iconView.setImageDrawable(iconDrawable);
            } else {
                ViewGroup.LayoutParams params = iconView.getLayoutParams();
                params.height = dpToPx(14);
                params.width = dpToPx(2);
                iconView.setLayoutParams(params);
                iconView.setBackgroundColor(0xff333333);
            }


            if (leftTextBold) {
                ViewUtils.setBold(leftTextView);
            }
            // An absent or empty attribute leaves the inflated text unchanged.
            if (!TextUtils.isEmpty(leftText)) {
                leftTextView.setText(leftText);
            }
            if (!TextUtils.isEmpty(rightText)) {
                rightTextView.setText(rightText);
            }

            // Gravity is applied only here, so changing rightTextGravity after construction does
            // not move the text.
            rightTextView.setGravity(rightTextGravity == 1 ? Gravity.END
                    : rightTextGravity == -1 ? Gravity.START : Gravity.CENTER);

            dividerView.setVisibility(dividerVisible ? VISIBLE : INVISIBLE);

            // A hook for subclasses that runs after every attribute is applied, before the typed
            // array is recycled and before the root is added.
            onPostInit();
            tArray.recycle();
        }

        addView(rootView);
    }

    protected void onPostInit() {
    }

    protected void setupViews() {

    }

    public void setRightText(String text) {
        this.rightTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setLeftText(String text) {
        this.leftTextView.setText(text);
    }

    /**
     * Each view is appended after any already in the container and wrapped to its content, with a
     * 3dp left margin.
     */
    public void addContent(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = UiUtil.dpToPx(3f);
        containerLayout.addView(view, params);
    }

    public void setRightArrowVisible(boolean rightArrowVisible) {
        // Keeps the field in step with the view and, like the constructor, uses INVISIBLE so the
        // arrow's space stays.
        this.rightArrowVisible = rightArrowVisible;
        rightArrowView.setVisibility(rightArrowVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * Rounds by adding 0.5 before truncating: at density 2.0, 15dp gives 30.5, which becomes 30
     * pixels; at 1.5, 5dp gives 8.0 and thus 8.
     */
    public int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
