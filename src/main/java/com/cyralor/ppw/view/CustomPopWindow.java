/*
 * Drop-down menu popup built through its nested Builder. Items, listener, alpha and width are
 * collected first, create() builds the PopupWindow with a ListView of icon-and-title rows, and
 * showAtView() shows it under an anchor while dimming the host activity's window. The window
 * attributes captured in create() are shared between showAtView, which lowers their alpha, and the
 * dismiss listener, which sets it back to 1. Row clicks dismiss the popup, then report the row
 * index. create() must run before showAtView, since the popup and window attributes are only
 * assigned there.
 */
package com.cyralor.ppw.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CustomPopWindow extends PopupWindow {

    public CustomPopWindow(Context context) {
        super(context);
    }

    public CustomPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Builder {
        /**
         * Held weakly so the builder does not keep a finished activity alive; create() falls back
         * to the app's top activity if it has been cleared.
         */
        private WeakReference<Activity> activityRef;
        private CustomPopWindow popupWindow;
        private LayoutInflater inflater;
        private PopItemClickListener itemClickListener;
        private List<Integer> iconIds = new ArrayList<>();
        private List<String> titles = new ArrayList<>();
        private WindowManager.LayoutParams windowParams;
        /**
         * Window alpha applied while the popup shows; 0.7 leaves the activity at 70% opacity
         * behind the menu.
         */
        private float alpha = 0.7f;
        private int width = UiUtil.dpToPx(150.0f);

        public Builder(Activity activity) {
            activityRef = new WeakReference<>(activity);
            // The inflater comes from the activity given here, even if create() later switches to
            // another activity.
            inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Titles decide the row count; icons are used only when both lists have the same size.
         */
        public Builder setItems(List<Integer> iconIds, List<String> titles) {
            this.iconIds = iconIds;
            this.titles = titles;
            return this;
        }

        public Builder setOnItemClickListener(PopItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @SuppressLint("InflateParams")
        public Builder create() {
            Activity activity = activityRef.get();
            if (activity == null) {
                activity = MyApp.getInstance().getTopActivity();
                activityRef = new WeakReference<>(activity);
            }
            popupWindow = new CustomPopWindow(activity);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_custom_popwindow_content, null);
            ListView lv = layout.findViewById(R.id.pop_listview);
            lv.setAdapter(new ItemsAdapter());
            popupWindow.setContentView(layout);
            popupWindow.setWidth(width);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A transparent background drawable together with outside-touchable lets taps outside
            // the popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
            windowParams = activity.getWindow().getAttributes();
            final Activity pa = activity;
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity on every dismiss, whether from an item click, an
                    // outside tap or the re-show in showAtView.
                    windowParams.alpha = 1;
                    pa.getWindow().setAttributes(windowParams);
                }
            });
            popupWindow.setAnimationStyle(R.style.popuWindowAnimStyle);
            return this;
        }

        public void showAtView(View anchor) {
            // Dismissing first keeps the popup from being shown twice; its dismiss listener resets
            // alpha to 1 just before it is lowered again below.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // 这里设置显示PopupWindow之后在窗口的背景处显示黑色蒙层
            this.popupWindow.showAsDropDown(anchor);
            windowParams.alpha = alpha;
            this.activityRef.get().getWindow().setAttributes(windowParams);
        }

        private class ItemsAdapter extends BaseAdapter {

            @Override
            public Object getItem(int position) {
                return getTitle(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            public String getTitle(int position) {
                return titles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.layout_custom_popwindow_content_item, parent, false);
                }
                ImageView icon = (ImageView) ViewCache.findCachedView(convertView, R.id.popitem_icon);
                TextView title = (TextView) ViewCache.findCachedView(convertView, R.id.popitem_title);
                if (getCount() > 0) {
                    // When the two lists differ in length only the title is bound; for example 3
                    // titles and 2 icons give 3 rows with no icon set.
                    if (titles.size() == iconIds.size()) {
                        icon.setImageResource(iconIds.get(position));
                        title.setText(titles.get(position));
                    } else {
                        title.setText(titles.get(position));
                    }
                    // The row index is stored as a tag so the one shared click listener can tell
                    // which row was tapped.
                    convertView.setTag(R.id.popitem_title, position);
                    convertView.setOnClickListener(itemViewClickListener);
                }
                return convertView;
            }

            private View.OnClickListener itemViewClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag(R.id.popitem_title);
                    // The popup is dismissed before the callback runs, so the dimming is already
                    // undone when the listener is called.
                    popupWindow.dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            };
        }
    }

    public interface PopItemClickListener {
        void onItemClick(View view, int id);
    }
}
