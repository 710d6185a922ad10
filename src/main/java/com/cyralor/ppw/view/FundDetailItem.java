/*
 * A settings-style row with left and right labels, an optional arrow on the right label and an
 * optional divider, all configured from XML attributes. initView inflates the row, applies the
 * fdi_ attributes and adds the row to this layout. The click setters then attach a listener to
 * that inflated row, which either passes the clicked view or passes a position fixed when the
 * listener is set.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextUtil;

public class FundDetailItem extends RelativeLayout {
    private TextView rightView;
    private TextView leftView;
    private TextView lineView;
    private View contentView;

    public FundDetailItem(Context context) {
        super(context);
        initView(context, null);
    }

    public FundDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FundDetailItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating against this with attachToRoot false lets the XML root's layout params be
        // built for a RelativeLayout parent before addView attaches the row.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_fund_detail_item, this, false);
        RelativeLayout content = contentView.findViewById(R.id.content);
        leftView = contentView.findViewById(R.id.tv_left);
        rightView = contentView.findViewById(R.id.tv_right);
        lineView = contentView.findViewById(R.id.tv_line);
        // Views created in code pass null attrs, so the arrow, divider and texts keep whatever the
        // layout file sets.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FundDetailItem);
            String leftText = ta.getString(R.styleable.FundDetailItem_fdi_leftText);
            String rightText = ta.getString(R.styleable.FundDetailItem_fdi_rightText);
            // Both flags default to true when the attribute is absent, so a row shows an arrow and
            // a divider unless told otherwise.
            Boolean arrowVisible = ta.getBoolean(R.styleable.FundDetailItem_fdi_arrowVisible, true);
            Boolean hasLine = ta.getBoolean(R.styleable.FundDetailItem_fdi_hasLine, true);
            if (arrowVisible) {
                Drawable drawableRight = getResources().getDrawable(R.drawable.arrow_more_ic_new_small);
                // setCompoundDrawables draws the drawable at its current bounds, so they are set
                // to its minimum size first; with empty bounds the arrow would not appear.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                rightView.setCompoundDrawables(null, null, drawableRight, null);
                content.setClickable(true);
            }else {
                rightView.setCompoundDrawables(null, null, null, null);
                content.setClickable(false);
            }
            if (hasLine) {
                lineView.setVisibility(VISIBLE);
            }else {
                lineView.setVisibility(GONE);
            }

            // Empty or null attribute texts are skipped so the layout's default text stays.
            if (!TextUtil.isEmptyOrNull(leftText)) {
                leftView.setText(leftText);
            }
            if (!TextUtil.isEmptyOrNull(rightText)) {
                rightView.setText(rightText);
            }
            // The TypedArray is recycled only after every attribute has been read, as the
            // styled-attribute API requires.
            ta.recycle();
        }
        addView(contentView);
    }

    /**
     * This and setItemClickListener(listener, position) both set contentView's listener, so whichever is called last
     * wins.
     */
    public void setItemClickListener(final ItemClickListener listener) {
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v);
            }
        });
    }

    /**
     * position is captured when the listener is set, and that value is what onItemClick receives,
     * not anything read from the clicked view.
     */
    public void setItemClickListener(final FundDetailItemClickListener listener, final int position) {
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    // The same setter under the names other callers use.
    public void setClickListener(FundDetailItemClickListener listener, int position) {
        setItemClickListener(listener, position);
    }

    public void setOnItemClickListener(FundDetailItemClickListener listener, int position) {
        setItemClickListener(listener, position);
    }

    public interface ItemClickListener {
        void onItemClick(View view);
    }

    public interface FundDetailItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Adds no methods, so any OnItemClickListener can be passed to the position-based setters.
     */
    public interface OnItemClickListener extends FundDetailItemClickListener {
    }

    public void setRightTextContent(String content) {
        // Overwrites any right text taken from the fdi_rightText attribute.
        rightView.setText(content);
    }
}
