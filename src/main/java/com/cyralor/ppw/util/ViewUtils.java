/*
 * Drives a state placeholder that swaps with a content view through four states (0 loading, 1 no
 * data, 2 error, 3 loaded), and also offers drawable factories, list scrolling and measuring
 * helpers, fades and text-weight helpers. Every showState and switchState variant funnels into
 * showStateFull or showStateLocalized. Those two look up the image, GIF and hint views inside the
 * placeholder and set their visibility and text. Retry listeners installed for the no-data and
 * error states switch the placeholder back to loading before calling the caller's listener. All
 * the text-style methods, whatever their names, route into medium, which only toggles fake bold.
 */
package com.cyralor.ppw.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.GifView;

/**
 * 视图操作工具类
 * <p>
 * 文字样式: the medium-weight (fake bold) look of titles and figures, under the many names the
 * screens call it by, and the selected look of indicator titles.
 */
@Deprecated
public class ViewUtils {

    /**
     * Fallback icon for the no-data state when iconResId is 0 or negative. NO_DATA_ICON_DEFAULT
     * plays the same role for the error state.
     */
    private static final int NO_DATA_ICON = R.drawable.smw_no_data_empty;
    private static final int NO_DATA_ICON_DEFAULT = R.drawable.smw_no_data_empty;

    /**
     * Same as showStateFull with no icon, text or retry listener, so defaults are used and no
     * listener is installed.
     */
    public static void showState(int viewState, View vgStateView, View viewMasked) {
        showStateFull(viewState, vgStateView, viewMasked, 0, null, null);
    }

    public static void showState(int viewState, View vgStateView, View viewMasked,
                                 final OnClickListener onClickListener) {
        showStateFull(viewState, vgStateView, viewMasked, 0, null, onClickListener);
    }

    /**
     * Identical to showState, since both overloads pass the same arguments on.
     */
    public static void switchState(int viewState, View vgStateView, View viewMasked) {
        showStateFull(viewState, vgStateView, viewMasked, 0, null, null);
    }

    public static void switchState(int viewState, View vgStateView, View viewMasked,
                                   final OnClickListener onClickListener) {
        showStateFull(viewState, vgStateView, viewMasked, 0, null, onClickListener);
    }

    /**
     * Same as the listener overload of showState, and the listener is only installed for states 1
     * and 2.
     */
    public static void showStateWithRetry(int viewState, View vgStateView, View viewMasked,
                                          final OnClickListener onClickListener) {
        showStateFull(viewState, vgStateView, viewMasked, 0, null, onClickListener);
    }


    /**
     * Uses the localized variant, whose error state shows an HTML hint instead of the plain
     * two-line one.
     */
    public static void showStateLocalizedWithRetry(int viewState, View vgStateView, View viewMasked,
                                                   final OnClickListener onClickListener) {
        showStateLocalized(viewState, vgStateView, viewMasked, 0, null, onClickListener);
    }

    /**
     * text replaces the default hint only in states 1 and 2, while loading always shows its own
     * fixed text.
     */
    public static void showStateWithText(int viewState, View vgStateView, View viewMasked,
                                         String text) {
        showStateFull(viewState, vgStateView, viewMasked, 0, text, null);
    }

    public static void showStateWithTextAndRetry(int viewState, View vgStateView, View viewMasked,
                                                 String text, final OnClickListener onClickListener) {
        showStateFull(viewState, vgStateView, viewMasked, 0, text, onClickListener);
    }

    /**
     * iconResId must be positive to override the default icon, and 0 keeps the default.
     */
    public static void showStateWithIcon(int viewState, View vgStateView, View viewMasked,
                                         int iconResId, String text) {
        showStateFull(viewState, vgStateView, viewMasked, iconResId, text, null);
    }

    /**
     * viewState: 0 加载中，1 无数据，2 出错，3 加载完成
     */
    public static void showStateFull(int viewState, final View vgStateView, final View viewMasked,
                                     final int iconResId, final String text, final OnClickListener onClickListener) {
        // Nothing happens unless both views are non-null, and then an unknown viewState throws
        // IllegalArgumentException. vgStateView must contain the three child ids below, or
        // findViewById returns null and the first call on it throws.
        if (vgStateView != null && viewMasked != null) {
            ImageView iv = vgStateView.findViewById(R.id.layout_no_data_img_img);
            GifView gif = vgStateView.findViewById(R.id.layout_no_data_img_gif);
            TextView tv = vgStateView.findViewById(R.id.layout_no_data_layout_hint_msg);
            switch (viewState) {
                // Loaded state: the content is shown and the placeholder is gone, while the hint
                // text keeps whatever it last held.
                case 3:
                    viewMasked.setVisibility(View.VISIBLE);
                    vgStateView.setVisibility(View.GONE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.GONE);
                    break;
                case 0:
                    // INVISIBLE keeps the content's layout space while loading, whereas the
                    // no-data and error states use GONE.
                    viewMasked.setVisibility(View.INVISIBLE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("加载中...");
                    break;
                case 1:
                    viewMasked.setVisibility(View.GONE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.VISIBLE);
                    gif.setVisibility(View.GONE);
                    // A non-positive iconResId falls back to the default, and the icon is set as
                    // the background, not as the image source.
                    iv.setBackgroundResource((iconResId > 0) ? iconResId : NO_DATA_ICON);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText((text == null) ? UiUtil.getString(R.string.hint_no_data) : text);

                    // Without a listener nothing is changed, so a listener installed by an earlier
                    // call stays on vgStateView until it is tapped.
                    if (onClickListener != null) {
                        vgStateView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removing the listener first makes a second tap do nothing. The
                                // placeholder then shows loading before the caller's listener
                                // runs, so a showState call made from that listener replaces the
                                // loading look.
                                vgStateView.setOnClickListener(null);
                                showStateFull(0, vgStateView, viewMasked, iconResId, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                case 2:
                    viewMasked.setVisibility(View.GONE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.VISIBLE);
                    gif.setVisibility(View.GONE);
                    iv.setBackgroundResource((iconResId > 0) ? iconResId : NO_DATA_ICON_DEFAULT);
                    tv.setVisibility(View.VISIBLE);
                    // A null text gives the fixed two-line error hint, while an empty string is
                    // shown as is.
                    tv.setText((text == null) ? "出错了\n轻触屏幕刷新" : text);

                    if (onClickListener != null) {
                        vgStateView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vgStateView.setOnClickListener(null);
                                showStateFull(0, vgStateView, viewMasked, iconResId, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                default:
                    throw new IllegalArgumentException("viewState wrong!");
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(View view, Drawable drawable) {
        // setBackground exists from API 16, and older versions fall back to the deprecated setter
        // with the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static GradientDrawable createBlackDrawable() {
        // Black fill and a 1 px black stroke at alpha 200 of 255, about 78% opaque.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(UiUtil.getColor(R.color.black));
        bg.setStroke(1, UiUtil.getColor(R.color.black));
        bg.setAlpha(200);
        return bg;
    }

    public static GradientDrawable createRedDotDrawable() {
        // Hollow circle: a transparent fill inside a 1 dp red stroke, with a 20 dp intrinsic size.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setColor(Color.TRANSPARENT);

        drawable.setStroke(UiUtil.dpToPx(1.0F), Color.RED);
        drawable.setSize(UiUtil.dpToPx(20.0F), UiUtil.dpToPx(20.0F));

        return drawable;
    }

    public static GradientDrawable createColorDotDrawable(int color) {
        // Solid circle of the given color, with the stroke in the same color and a 16 dp intrinsic
        // size.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setUseLevel(false);
        drawable.setColor(color);

        drawable.setStroke(UiUtil.dpToPx(1.0F), color);
        drawable.setSize(UiUtil.dpToPx(16.0F), UiUtil.dpToPx(16.0F));

        return drawable;
    }

    public static void showFeatureNotReady() {
        // Shows a modal notice on the current top activity, and shows nothing when there is none.
        // The dialog can only be closed by its button.
        Activity activity = MyApp.getInstance().getTopActivity();
        if (activity != null) {
            new CommonDialog.Builder(activity).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setGravity(Gravity.CENTER)
                    .setMessage("该功能需求尚不明确，请联系产品！")
                    .setPositiveButton("好滴", (DialogInterface dialog, int which) -> dialog.dismiss())
                    .create().show();
        }
    }

    /**
     * listView显示所有item，不滚动，不复用listView
     */
    public static void setListViewHeightToContent(ListView listView) {
        // Needs the ListView to have layout params already. With no adapter nothing changes, and
        // an empty adapter sets the height to 0.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, size = listAdapter.getCount(); i < size; i++) {
                // Each row is built fresh with no convertView and measured with both specs 0,
                // which is MeasureSpec.UNSPECIFIED, so rows report their natural size.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows: three rows of 100 px with a 2 px divider give 300 +
            // 2 * 2 = 304 px.
            params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }

    public static void scrollPageDown(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // The layout manager must be a LinearLayoutManager or the cast throws, and a null one
            // makes this a no-op.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // When no item is fully visible this is RecyclerView.NO_POSITION (-1), so the
                // target becomes position 0 and the offset becomes the full height.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(lastCompletelyVisibleItemPosition);
                int itemHeight = (itemView != null) ? itemView.getHeight() : 0;
                // The offset passed on is the RecyclerView height minus the height of the item at
                // findLastCompletelyVisibleItemPosition()'s position. For example, 1200 − 200 = 1000 px, or the full height when that
                // item is not laid out.
                int lastCompletelyVisibleItemTop = recyclerView.getHeight() - itemHeight;
                // The item after the last fully visible one is placed at that offset from the top.
                layoutManager.scrollToPositionWithOffset(lastCompletelyVisibleItemPosition + 1, lastCompletelyVisibleItemTop);
            }
        }
    }

    public static void scrollAfterLoadMore(RecyclerView recyclerView) {
        // Same as scrollPageDown.
        scrollPageDown(recyclerView);
    }

    public static void scrollToTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Jumps without animation, and only when the adapter has items.
            int itemCount = (recyclerView.getAdapter() != null) ? recyclerView.getAdapter().getItemCount() : 0;
            if (layoutManager != null && itemCount > 0) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /** Whether the list can't scroll further up (true for null). */
    public static boolean isAtTop(RecyclerView recyclerView) {
        // canScrollVertically(-1) asks about the upward direction, so a list shorter than its
        // viewport also counts as at the top.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    public static boolean isLastItemVisible(RecyclerView recyclerView) {
        // Starts true, so a null view, adapter or layout manager, or an empty adapter, counts as
        // showing the last item.
        boolean lastItemVisible = true;
        if (recyclerView != null
            && recyclerView.getAdapter() != null
            && recyclerView.getLayoutManager() != null) {

            int itemCount = recyclerView.getAdapter().getItemCount();
            if (itemCount > 0) {
                // The cast requires a LinearLayoutManager, as in scrollPageDown.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // For 10 items this is true only when findLastCompletelyVisibleItemPosition() returns 9.
                lastItemVisible = (lastCompletelyVisibleItemPosition == itemCount - 1);
            }
        }
        return lastItemVisible;
    }

    public static void fadeOut(View view, int time) {
        // A negative time skips the animation, and 0 jumps straight to transparent. Only alpha
        // changes, so the view keeps its visibility and layout space.
        if (view != null && time >= 0) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
            fadeOut.setDuration(time);
            fadeOut.start();
        }
    }

    public static void fadeIn(View view, int time) {
        // Starts from alpha 0 whatever the current alpha is, then animates to fully opaque over
        // time ms.
        if (view != null && time >= 0) {
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
            fadeOut.setDuration(time);
            fadeOut.start();
        }
    }

    public static void toggleViews(int viewState, View vgStateView, View viewMasked) {
        if (vgStateView != null && viewMasked != null) {
            // Unlike showStateFull, state 3 here shows vgStateView and hides viewMasked. Every
            // other value, unknown ones included, does the reverse, and nothing throws.
            if (viewState == 3) {
                vgStateView.setVisibility(View.VISIBLE);
                viewMasked.setVisibility(View.GONE);
            } else {
                vgStateView.setVisibility(View.GONE);
                viewMasked.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void setTextWithMaxWidth(TextView tv, String text, float totalWidth, float scale) {
        // text must be non-null and is measured with the view's current paint, so set the text
        // size first. Example: width 300 and scale 0.5 cap the view at 150 px when the text
        // measures 200 px, while narrower text leaves any earlier max width in place.
        if (tv.getPaint().measureText(text) > totalWidth * scale) {
            tv.setMaxWidth((int) (totalWidth * scale));
        }
        tv.setText(text);
    }

    public static void showStateLocalized(int viewState, final View vgStateView, final View viewMasked,
                                          final int iconResId, final String text, final OnClickListener onClickListener) {
        // Same layout and states as showStateFull, except that in states 1 and 2 the image stays
        // GONE, so only the hint shows, even though its background is still set.
        if (vgStateView != null && viewMasked != null) {
            ImageView iv = vgStateView.findViewById(R.id.layout_no_data_img_img);
            GifView gif = vgStateView.findViewById(R.id.layout_no_data_img_gif);
            TextView tv = vgStateView.findViewById(R.id.layout_no_data_layout_hint_msg);
            switch (viewState) {
                case 3:
                    viewMasked.setVisibility(View.VISIBLE);
                    vgStateView.setVisibility(View.GONE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.GONE);
                    break;
                case 0:
                    viewMasked.setVisibility(View.INVISIBLE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("加载中...");
                    break;
                case 1:
                    viewMasked.setVisibility(View.GONE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.GONE);
                    iv.setBackgroundResource((iconResId > 0) ? iconResId : NO_DATA_ICON);
                    tv.setVisibility(View.VISIBLE);
                    tv.setText((text == null) ? UiUtil.getString(R.string.hint_no_data) : text);

                    if (onClickListener != null) {
                        vgStateView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vgStateView.setOnClickListener(null);
                                showStateLocalized(0, vgStateView, viewMasked, iconResId, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                case 2:
                    viewMasked.setVisibility(View.GONE);
                    vgStateView.setVisibility(View.VISIBLE);
                    iv.setVisibility(View.GONE);
                    gif.setVisibility(View.GONE);
                    iv.setBackgroundResource((iconResId > 0) ? iconResId : NO_DATA_ICON_DEFAULT);
                    tv.setVisibility(View.VISIBLE);
                    // HtmlUtils.fromHtml turns the markup into styled text with the retry phrase
                    // coloured red, and a caller's text replaces it.
                    tv.setText((text == null)
                               ? HtmlUtils.fromHtml("数据获取异常，点击<font color='red'>重新加载</font>")
                               : text);

                    if (onClickListener != null) {
                        vgStateView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vgStateView.setOnClickListener(null);
                                // Retry from either state goes through state 0, which both methods
                                // draw alike, so calling showStateFull here gives the same loading
                                // look.
                                showStateFull(0, vgStateView, viewMasked, iconResId, null, null);
                                onClickListener.onClick(v);
                            }
                        });
                    }
                    break;
                default:
                    throw new IllegalArgumentException("viewState wrong!");
            }
        }
    }

    private static void medium(TextView view, boolean on) {
        if (view == null) {
            return;
        }
        // Changes this view's own paint, and invalidate runs only when the flag actually flips, so
        // repeated calls cost nothing.
        Paint paint = view.getPaint();
        if (paint.isFakeBoldText() != on) {
            paint.setFakeBoldText(on);
            view.invalidate();
        }
    }

    /** Medium-weight text. */
    public static void setBold(TextView view) {
        medium(view, true);
    }

    public static void applyFont(TextView view) {
        // Same effect as setBold: this method and each one down to setRandomAdvText only turn fake
        // bold on and do nothing else.
        medium(view, true);
    }

    public static void setFont(TextView view) {
        medium(view, true);
    }

    public static void applyTypeface(TextView view) {
        medium(view, true);
    }

    public static void applyCustomTypeface(TextView view) {
        medium(view, true);
    }

    public static void applyTitleStyle(TextView view) {
        medium(view, true);
    }

    public static void styleTitle(TextView view) {
        medium(view, true);
    }

    public static void applyTextStyle(TextView view) {
        medium(view, true);
    }

    public static void applyStyle(TextView view) {
        medium(view, true);
    }

    public static void styleText(TextView view) {
        medium(view, true);
    }

    public static void styleTextView(TextView view) {
        medium(view, true);
    }

    public static void adjustTextStyle(TextView view) {
        medium(view, true);
    }

    public static void fitTextSize(TextView view) {
        medium(view, true);
    }

    public static void setRandomAdvText(TextView view) {
        medium(view, true);
    }

    /** Shakes the view, see {@link UiUtil#shakeView(View)}. */
    public static void shakeView(View view) {
        UiUtil.shakeView(view);
    }

    /** Indicator title chosen: selected state and medium-weight text. */
    public static void select(TextView view) {
        if (view != null) {
            // Null is ignored. The selected state lets any state-list resources on the view react,
            // while medium sets the weight.
            view.setSelected(true);
            medium(view, true);
        }
    }

    /** Indicator title not chosen: plain state and normal-weight text. */
    public static void deselect(TextView view) {
        if (view != null) {
            view.setSelected(false);
            medium(view, false);
        }
    }
}
