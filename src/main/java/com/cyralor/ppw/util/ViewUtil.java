/*
 * Switches a screen between its content and a shared placeholder layout that shows loading, empty,
 * error or nothing, and adds small view helpers: drawables, a notice dialog, list height fitting
 * and RecyclerView scrolling. Every setViewState overload funnels into the six-argument version,
 * passing 0 for the default image, null for the default hint and null for no retry listener. In
 * the empty and error states, a listener turns the whole placeholder into a one-shot retry target
 * that switches back to loading before calling the listener. The placeholder must contain the
 * three views looked up by id in setViewState.
 */
package com.cyralor.ppw.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.dialog.CustomDialog;
import com.cyralor.ppw.view.dialog.GifView;

public class ViewUtil {
    /**
     * Both defaults point to the same drawable and apply when imageBackground is 0 or negative.
     */
    private static final int DEFAULT_EMPTY_IMAGE = R.drawable.smw_no_data_empty;
    private static final int DEFAULT_NO_DATA_IMAGE = R.drawable.smw_no_data_empty;

    /**
     * @param viewState   0: Loading ; 1: Empty Data ; 2: Load Error; 3: hide container
     * @param container   提示布局
     * @param contentView 显示的业务布局
     */
    public static void setViewState(int viewState, View container, View contentView) {
        setViewState(viewState, container, contentView, 0, null, null);
    }

    public static void setViewState(int viewState, View container, View contentView, View.OnClickListener onClickListener) {
        setViewState(viewState, container, contentView, 0, null, onClickListener);
    }

    public static void setViewState(int viewState, View container, View contentView, String hint) {
        setViewState(viewState, container, contentView, 0, hint, null);
    }

    public static void setViewState(int viewState, View container, View contentView, String hint, View.OnClickListener onClickListener) {
        setViewState(viewState, container, contentView, 0, hint, onClickListener);
    }

    public static void setViewState(int viewState, View container, View contentView, int imageBackground, String hint) {
        setViewState(viewState, container, contentView, imageBackground, hint, null);
    }


    /**
     * This alias and setViewStateWithRetry only pick an overload and add no behavior.
     */
    public static void setViewStateWithHint(int viewState, View container, View contentView, String hint) {
        setViewState(viewState, container, contentView, hint);
    }

    public static View inflate(int layoutResId) {
        return UiUtil.inflateLayout(layoutResId);
    }

    public static void setViewStateWithRetry(int viewState, View container, View contentView, View.OnClickListener onClickListener) {
        setViewState(viewState, container, contentView, onClickListener);
    }

    /**
     * @param viewState       0: Loading ; 1: Empty Data ; 2: Load Error; 3: hide container
     * @param container       提示布局
     * @param contentView     显示的业务布局
     * @param imageBackground ImageView的背景资源
     * @param hint            文字提示
     * @param onClickListener 点击事件
     */
    public static void setViewState(int viewState, View container, View contentView, int imageBackground, String hint, View.OnClickListener onClickListener) {
        // Does nothing unless both views are given; the three lookups assume the placeholder
        // layout holds these ids.
        if (container != null && contentView != null) {
            ImageView imgView = container.findViewById(R.id.layout_no_data_img_img);
            GifView gifView = container.findViewById(R.id.layout_no_data_img_gif);
            TextView tvHint = container.findViewById(R.id.layout_no_data_layout_hint_msg);

            // 0 shows the animated loader with fixed text; 1 (empty) and 2 (error) show the static
            // image with a hint; 3 hides the placeholder and shows the content; any other value
            // throws.
            switch (viewState) {
                case 0:
                    contentView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    imgView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                    tvHint.setText("加载中...");
                    break;
                case 1:
                    contentView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    imgView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);

                    // A positive resource id overrides the default, e.g. 0 falls back to
                    // DEFAULT_NO_DATA_IMAGE.
                    int default_img_id = imageBackground > 0 ? imageBackground : DEFAULT_NO_DATA_IMAGE;
                    imgView.setBackgroundResource(default_img_id);

                    tvHint.setVisibility(View.VISIBLE);
                    // Only null selects the default text; an empty string is shown as empty.
                    String default_hint = hint == null ? UiUtil.getString(R.string.hint_no_data) : hint;
                    tvHint.setText(default_hint);
                    if (onClickListener != null) {
                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing the listener first makes the retry fire once per
                                // failure, and state 0 shows loading while onClickListener
                                // reloads; the caller must then set state 1, 2 or 3 again.
                                container.setOnClickListener(null);
                                setViewState(0, container, contentView, imageBackground, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                case 2:
                    contentView.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    imgView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);

                    int error_img_id = imageBackground > 0 ? imageBackground : DEFAULT_EMPTY_IMAGE;
                    imgView.setBackgroundResource(error_img_id);

                    tvHint.setVisibility(View.VISIBLE);
                    // The default error text asks the user to tap to refresh, which only has an
                    // effect when a listener was passed.
                    String error_hint = hint == null ? "出错了\n轻触屏幕刷新" : hint;
                    tvHint.setText(error_hint);

                    if (onClickListener != null) {
                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                container.setOnClickListener(null);
                                setViewState(0, container, contentView, imageBackground, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                case 3:
                    // The hint text is left unchanged; it goes out of sight with the container.
                    imgView.setVisibility(View.GONE);
                    gifView.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    break;
                default:
                    throw new IllegalArgumentException("viewState wrong!");
            }
        }
    }

    public static GradientDrawable createTranslucentBlackDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(UiUtil.getColor(R.color.black));
        drawable.setStroke(1, UiUtil.getColor(R.color.black));
        // Alpha 200 of 255 leaves the black fill and border about 78 percent opaque.
        drawable.setAlpha(200);
        return drawable;
    }

    public static GradientDrawable createRedDotDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setColor(Color.TRANSPARENT);
        // A transparent circle with a 1dp red outline, 20dp across; the sizes go through dpToPx,
        // so they scale with screen density.
        drawable.setStroke(UiUtil.dpToPx(1.0F), Color.RED);
        drawable.setSize(UiUtil.dpToPx(20.0F), UiUtil.dpToPx(20.0F));
        return drawable;
    }

    public static GradientDrawable createDotDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setColor(color);
        // The fill and outline share one color, so the result reads as a solid 16dp dot.
        drawable.setStroke(UiUtil.dpToPx(1.0F), color);
        drawable.setSize(UiUtil.dpToPx(16.0F), UiUtil.dpToPx(16.0F));
        return drawable;
    }

    public static void showFeatureUnavailableDialog() {
        Activity activity = MyApp.getInstance().getTopActivity();
        // The dialog needs a foreground activity; without one, nothing is shown.
        if (activity != null) {
            // The back key and outside touches cannot close it, so the button is the only way out.
            new CustomDialog.AlertBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessageGravity(Gravity.CENTER)
                    .setMessageText("该功能需求尚不明确，请联系产品！")
                    .setPositiveButton("好滴", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    // 设置listView高度为内容实际高度
    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int count = listAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Each item view is built fresh with no recycled view and measured without
                // constraints, since a MeasureSpec of 0 is UNSPECIFIED.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);                            //计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();    //统计所有子项的总高度
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Adds one divider between each pair of rows, e.g. three 100px rows with 2px dividers
            // give 300 + 2*2 = 304px; an empty adapter gives 0.
            layoutParams.height = totalHeight + (listView.getDividerHeight() * Math.max(0, count - 1));
            listView.setLayoutParams(layoutParams);
        }
    }

    public static void scrollToLastItemBottom(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Requires a LinearLayoutManager; any other manager fails this cast.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition();
                View lastChild = layoutManager.findViewByPosition(lastItemIndex);
                int lastItemHeight = lastChild != null ? lastChild.getHeight() : 0;
                int listViewHeight = recyclerView.getHeight();
                // Scrolls the item after the last fully visible one so its top lands at the list
                // height minus that visible item's height, e.g. a 1000px list with a 200px last
                // item puts it 800px from the top.
                layoutManager.scrollToPositionWithOffset(lastItemIndex + 1, listViewHeight - lastItemHeight);
            }
        }
    }

    public static void scrollToTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Nothing happens without an adapter or a layout manager, or when itemCount is 0.
            int itemCount = (recyclerView.getAdapter() != null) ? recyclerView.getAdapter().getItemCount() : 0;
            if (layoutManager != null && itemCount > 0) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
