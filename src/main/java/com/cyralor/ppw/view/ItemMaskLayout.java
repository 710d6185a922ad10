/*
 * A list-item overlay that inflates its mask layout straight into itself and lets callers set the
 * text of its option button.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;

public class ItemMaskLayout extends LinearLayout {
    public ItemMaskLayout(Context context) {
        this(context, null);
    }

    public ItemMaskLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMaskLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout
                .layout_product_list_item_mask, this, true);
    }

    public void setOptionText(String text) {
        // The button is looked up on every call instead of being kept in a field.
        TextView optionBtn = findViewById(R.id.btn_option);
        optionBtn.setText(text);
    }
}
