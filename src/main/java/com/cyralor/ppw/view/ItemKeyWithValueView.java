/*
 * A label/value row: each constructor inflates a row layout, takes its name and value text views,
 * applies the eln_name, eln_value and eln_weight attributes, then adds the row to itself. The
 * public setters change the texts and the value colour afterwards.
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
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class ItemKeyWithValueView extends LinearLayout {

    private TextView nameView;
    private TextView valueView;
    /**
     * Layout weight given to the name view when eln_weight is absent.
     */
    private float defaultWeight = 1.4f;

    public ItemKeyWithValueView(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemKeyWithValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemKeyWithValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching; the row is added at the end of initView, after its name
        // view's weight has been set.
        View view = LayoutInflater.from(context).inflate(R.layout.view_element_notice, this,
                false);
        nameView = view.findViewById(R.id.tv_item_name);
        valueView = view.findViewById(R.id.tv_item_value);
        //布局属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ElementNotice);
        String name = ta.getString(R.styleable.ElementNotice_eln_name);
        String value = ta.getString(R.styleable.ElementNotice_eln_value);
        float weight = ta.getFloat(R.styleable.ElementNotice_eln_weight, defaultWeight);
        ta.recycle();
        // An empty or null attribute leaves whatever text the inflated layout already has.
        if (!TextUtil.isEmptyOrNull(name)) {
            nameView.setText(name);
        }
        if (!TextUtil.isEmptyOrNull(value)) {
            valueView.setText(value);
        }
        // The cast requires the name view's parent in the inflated layout to be a LinearLayout;
        // the weight only affects the name view, not the value view.
        LayoutParams nameParams = (LayoutParams) nameView.getLayoutParams();
        nameParams.weight = weight;
        nameView.setLayoutParams(nameParams);
        addView(view);
    }

    public void setItemValue(String value) {
        valueView.setText(value);
    }

    public void setItemName(String name) {
        nameView.setText(name);
    }

    /**
     * Takes a colour resource id, resolved through UiUtil.getColor, not a packed ARGB value.
     */
    public void setValueColor(int color) {
        valueView.setTextColor(UiUtil.getColor(color));
    }
}
