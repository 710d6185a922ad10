/*
 * Builds a chart title row: a legend swatch, a title, an optional value and any extra end views.
 * Construction inflates the layout into this view and keeps references to the container, title,
 * value and swatch, then reads an initial title from XML attributes when they are given. The
 * setters mostly return this so calls can be chained. setTitleAndType with type 0 shrinks the
 * title text and the swatch. setTitileValue shows ": value", addEndView appends padded views at
 * the end of the container, and setRectangleViewColor picks the swatch colour from
 * UserUtils.getChartColors by index 0 to 3.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

/**
 * Descrption: 图表顶部标题栏
 */
public class ProfitChartTitleLayout extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    private int chartLegendSize = 0;

    private LinearLayout container;
    private View rectangleView;

    public ProfitChartTitleLayout(Context context) {
        super(context);
        inflateLayout(context, null);
    }

    public ProfitChartTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    public ProfitChartTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        // Inflated without attaching, then added below with explicit MATCH_PARENT width and
        // WRAP_CONTENT height, so the size is set here and not by the layout's root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_profit_chart_titlelayout, this, false);
        container = rootView.findViewById(R.id.layout_container);
        titleView = rootView.findViewById(R.id.title);
        valueView = rootView.findViewById(R.id.titleValue);
        rectangleView = rootView.findViewById(R.id.rectangle);
        addView(rootView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The title comes from ItemTitleLayoutStyle's itl_title. The single-argument constructor
        // passes null attrs, so no title is read there.
        if (context != null && attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemTitleLayoutStyle);
            titleView.setText(array.getString(R.styleable.ItemTitleLayoutStyle_itl_title));
            array.recycle();
        }
    }

    public ProfitChartTitleLayout setTitle(CharSequence charSequence) {
        // Type 1 keeps the default text size and swatch size.
        return setTitleAndType(charSequence, 1);
    }

    public ProfitChartTitleLayout setTitleAndType(CharSequence charSequence, int chartType) {
        this.chartLegendSize = chartType;
        if (titleView != null) {
            titleView.setText(charSequence);
            // No other type restores these sizes, so once a type-0 call has shrunk the title and
            // swatch they stay that way.
            if (chartType == 0) {
                // TextView.setTextSize(float) takes scaled pixels, so this is 12 sp.
                titleView.setTextSize(12.0f);
                // The existing params from inflation are changed in place to a 7 dp square and
                // then set again so the new size is applied.
                ViewGroup.LayoutParams params = rectangleView.getLayoutParams();
                params.width = UiUtil.dpToPx(7.0f);
                params.height = UiUtil.dpToPx(7.0f);
                rectangleView.setLayoutParams(params);
            }
        }
        return this;
    }

    public TextView getTextView() {
        return titleView;
    }

    public void setTitileValue(String value) {
        // A null or empty value leaves the earlier text as it is; "12.5" is shown as ": 12.5".
        if (!TextUtil.isEmptyOrNull(value)) {
            valueView.setText(String.format(": %s", value));
        }
    }

    public ProfitChartTitleLayout addEndView(View view) {
        if (container != null && view != null) {
            // Replaces the view's own padding: 10 dp on the left and right, 0 on top and bottom.
            view.setPadding(UiUtil.dpToPx(10.0f), 0, UiUtil.dpToPx(10.0f), 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // LinearLayout params: the view fills the row's height and is centred vertically at
            // the end edge.
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            container.addView(view, params);
        }
        return this;
    }

    public void setChartLengentSize(int type) {
        this.chartLegendSize = type;
    }

    public void setRectangleViewColor(int id) {
        if (rectangleView != null) {
            // Each id from 0 to 3 uses the colour at the same index of the chart colour list; any
            // other id leaves the swatch colour unchanged.
            switch (id) {
                case 0:
                    rectangleView.setBackgroundColor(UserUtils.getChartColors().get(0));
                    break;
                case 1:
                    rectangleView.setBackgroundColor(UserUtils.getChartColors().get(1));
                    break;
                case 2:
                    rectangleView.setBackgroundColor(UserUtils.getChartColors().get(2));
                    break;
                case 3:
                    rectangleView.setBackgroundColor(UserUtils.getChartColors().get(3));
                    break;
            }
        }
    }
}
