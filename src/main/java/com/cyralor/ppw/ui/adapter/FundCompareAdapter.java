/*
 * Renders one comparison row per CompareFundModel. Each row is a FundCompareItem with columnCount
 * text columns: the first holds the compared field name and the rest hold up to three fund values.
 * In displayMode 0 the values are rendered through buildPercentHtml, and in any other mode they
 * are shown as plain text in the _aaa color. Rows for the open-date field get extra handling: a
 * value too wide for its column shows a trailing icon and reveals its full text in a toast when
 * tapped.
 */
package com.cyralor.ppw.ui.adapter;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.local.CompareFundModel;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.FundCompareItem;

import java.util.List;

/**
 * 基金比较列表
 */
public class FundCompareAdapter extends BaseAdapter {

    private List<CompareFundModel> models;
    private int displayMode;
    private int columnCount;

    /**
     * mode selects percent or plain rendering. columnCount fixes how many columns each row builds
     * and must be at least 1, since it divides the screen width.
     */
    public FundCompareAdapter(int mode, int columnCount, List<CompareFundModel> models) {
        this.displayMode = mode;
        this.models = models;
        this.columnCount = columnCount;
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FundCompareItem itemView = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_fund_compare, parent, false);
        }
        itemView = (FundCompareItem) convertView;

        // 防止字段更多或变化
        if(itemView.getChildCount() != models.size()) {
            itemView.removeAllViews();
            itemView.createColumns(columnCount);
        }

        // Estimates the column width as the screen width minus 100 dp, split evenly. On a 1080 px
        // screen where 100 dp is 300 px, three columns give (1080 - 300) / 3 = 260 px each.
        int columnWidth = (DeviceInfo.screenWidthPixels - UiUtil.dpToPx(100.0F)) / columnCount;

        boolean open_date_flag = false;   // 开放日字段过长时需要缩略显示，所以单独标记此变量
        CompareFundModel model = models.get(position);
        // Columns past index 3 are left untouched by the switch.
        for (int i = 0; i < columnCount; i++) {
            TextView textView = itemView.getColumnView(i);
            switch (i) {
                case 0:
                    if(model.getCompareName().equals("开放日")) {
                        open_date_flag = true;
                    }
                    textView.setText(model.getCompareName());
                    break;
                case 1:
                    // Column 1 always gets the _aaa color. Columns 2 and 3 get it only in plain
                    // mode.
                    textView.setTextColor(UiUtil.getColor(R.color._aaa));
                    if (displayMode == 0) {
                        textView.setText(TextUtil.buildPercentHtml(model.getCompareValue1()));
                    } else {
                        textView.setText(model.getCompareValue1());
                    }
                    break;
                case 2:
                    if (displayMode == 0) {
                        textView.setText(TextUtil.buildPercentHtml(model.getCompareValue2()));
                    } else {
                        textView.setTextColor(UiUtil.getColor(R.color._aaa));
                        textView.setText(model.getCompareValue2());
                    }
                    break;
                case 3:
                    if (displayMode == 0) {
                        textView.setText(TextUtil.buildPercentHtml(model.getCompareValue3()));
                    } else {
                        textView.setTextColor(UiUtil.getColor(R.color._aaa));
                        textView.setText(model.getCompareValue3());
                    }
                    break;
                default:
                    break;
            }

            // 此处根据需要对 开放日 进行特殊处理
            if(i != 0 && open_date_flag == true) {
                Rect rect = new Rect();
                String date = textView.getText().toString();
                textView.getPaint().getTextBounds(date, 0, date.length(), rect);
                // A value counts as too long only when its drawn width exceeds the column width by
                // more than 50 px. With the 260 px example, text wider than 310 px gets the icon.
                if(columnWidth + 50 < rect.width()) {
                    Drawable mLeftDrawable = UiUtil.getDrawable(R.drawable.icon_opendate_more);
                    mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
                    textView.setCompoundDrawables(null, null, mLeftDrawable, null);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toast shows the view's current text, which holds the full value.
                            String text = ((TextView)v).getText().toString();
                            UiUtil.showToast(text);
                        }
                    });
                } else {
                    // The icon is cleared because rows are recycled, and an earlier open-date
                    // binding may have set it.
                    textView.setCompoundDrawables(null, null, null, null);
                }
            }
        }

        itemView.setClickable(false);
        return itemView;
    }
}
