/*
 * A row that shows a fund name next to an add/delete button label and reports taps on either.
 * setFundInfo fills both texts and stores the fund id. The button's click handler reads its own
 * label at tap time to choose ACTION_DELETE or ACTION_ADD, then passes the stored id and the name
 * view to an ItemActionListener. setGrayText and setDarkText restyle only the name.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class FundCompareSearchView extends LinearLayout {
    private TextView fundNameView;
    private TextView addSelectView;
    /**
     * Read when the button is tapped, not when the listener is set, so setFundInfo may be called
     * before or after setAddOptionalOnclickLisentener.
     */
    private String fundId;
    public final static int ACTION_DELETE = 0;
    public final static int ACTION_ADD = 1;

    public FundCompareSearchView(Context context) {
        super(context);
        initView(context, null);
    }

    public FundCompareSearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FundCompareSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflated with a null root, so the layout's own root params are dropped; the addView
        // below supplies match-width, wrap-height params instead.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_fund_compare_search, null);
        fundNameView = contentView.findViewById(R.id.tv_fund_name);
        addSelectView = contentView.findViewById(R.id.btn_add_select);
        addSelectView.setTextColor(UiUtil.getColor(R.color.accent));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * optionalFlag becomes the button label, and that label alone decides which action a later tap
     * reports.
     */
    public void setFundInfo(String fundId, String fundName, String optionalFlag) {
        this.fundNameView.setText(fundName);
        this.addSelectView.setText(optionalFlag);
        this.fundId = fundId;
    }

    public String getFundId() {
        return fundId;
    }

    public TextView getTextView() {
        return fundNameView;
    }

    public void setGrayText() {
        if(fundNameView != null) {
            fundNameView.setTextColor(UiUtil.getColor(R.color._999));
        }
    }

    public void setDarkText() {
        if(fundNameView != null) {
            fundNameView.setTextColor(UiUtil.getColor(R.color._333));
        }
    }

    public void setTextViewOnclickLisentener(final ClickListener listener) {
        fundNameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTextClick();
            }
        });
    }

    public void setAddOptionalOnclickLisentener(final ItemActionListener listener) {
        addSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is trimmed before it is compared with the fund_compare_delete string;
                // any other label, including an empty one, counts as ACTION_ADD.
                if (UiUtil.getString(R.string.fund_compare_delete).equals(addSelectView.getText().toString().trim())) {
                    // The name view is passed along so the listener can act on it directly.
                    listener.onActionSelected(fundId, ACTION_DELETE, fundNameView);
                }else {
                    listener.onActionSelected(fundId, ACTION_ADD, fundNameView);
                }
            }
        });
    }

    public interface ClickListener {
        void onTextClick();
    }

    public interface ItemActionListener {
        void onActionSelected(String fundId, int action, TextView textView);
    }

    public String getTextViewText() {
        // Returns an empty string rather than null when the name view is absent.
        return fundNameView!=null?fundNameView.getText().toString():"";
    }

    // Names other callers use: setFund is setFundInfo; the empty (reset) slot shows gray text and
    // a chosen fund dark text.
    public void setFund(String fundId, String fundName, String optionalFlag) {
        setFundInfo(fundId, fundName, optionalFlag);
    }

    public void resetState() {
        setGrayText();
    }

    public void setActiveState() {
        setDarkText();
    }
}
