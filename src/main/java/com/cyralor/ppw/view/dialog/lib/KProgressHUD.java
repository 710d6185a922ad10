/*
 * KProgressHUD holds the settings and the current indicator view, while the inner HudDialog builds
 * the panel in its onCreate and copies those settings into it through refresh. Setters store
 * values, so anything set before show() takes effect when the dialog is first created. The text
 * setters and setCustomView also call refresh, which does nothing until onCreate has built the
 * panel. setStyle swaps the indicator without refreshing, so on a shown hud the change appears
 * only at the next refresh. The dim amount is read once when the dialog is created, and
 * cancellable each time show() runs.
 */
package com.cyralor.ppw.view.dialog.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A progress hud: a small rounded panel in the middle of the screen that shows an indicator (or a
 * custom view) with an optional label and detail label. Built with create(), configured with the
 * chained setters, then shown and dismissed.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context context;
    private final HudDialog dialog;
    /**
     * 0 means no dimming unless it is set before the first show.
     */
    private float dimAmount = 0f;
    /**
     * -1 marks the color as not set: refresh then leaves the panel's own base color alone.
     */
    private int backgroundColor = -1;
    /**
     * Passed to the panel unchanged on every refresh; no setter changes it.
     */
    private float cornerRadius = 10f;
    private boolean cancellable = false;
    /**
     * The view refresh puts into the panel's container. setStyle and setCustomView replace it.
     */
    private View indicatorView;
    private String label;
    private String detailsLabel;

    public KProgressHUD(Context context) {
        this.context = context;
        // The dialog object exists from here, but its views are built only during the first show,
        // in onCreate.
        this.dialog = new HudDialog(context);
        // The spinner is the indicator unless a later setStyle or setCustomView replaces it.
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        switch (style) {
            case PIE_DETERMINATE:
                indicatorView = new PieView(context);
                break;
            case ANNULAR_DETERMINATE:
                indicatorView = new AnnularView(context);
                break;
            case BAR_DETERMINATE:
                indicatorView = new BarView(context);
                break;
            case SPIN_INDETERMINATE:
            default:
                // An indeterminate spinner has no progress value, unlike the determinate styles,
                // which implement ProgressIndicator.
                ProgressBar spinner = new ProgressBar(context);
                spinner.setIndeterminate(true);
                indicatorView = spinner;
                break;
        }
        return this;
    }

    /**
     * A custom view takes the place of the indicator, also on a hud that is already shown.
     */
    public KProgressHUD setCustomView(View view) {
        // A null view is ignored and the current indicator stays.
        if (view != null) {
            indicatorView = view;
            // Swaps the view into a panel that is already built; before the first show this call
            // does nothing.
            dialog.refresh();
        }
        return this;
    }

    /**
     * Read only in show(), so changing it on a visible hud has no effect until it is shown again.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        dialog.refresh();
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        dialog.refresh();
        return this;
    }

    /**
     * Color of the panel behind the indicator.
     */
    public KProgressHUD setBackgroundColor(int color) {
        // Only stored. It reaches the panel at the next refresh, which at the latest is the next
        // show().
        this.backgroundColor = color;
        return this;
    }

    /**
     * How much the screen behind the hud is darkened, 0 (not at all) to 1.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        // A value outside 0 to 1 is ignored and the previous amount is kept.
        if (dimAmount >= 0 && dimAmount <= 1) {
            this.dimAmount = dimAmount;
        }
        return this;
    }

    public KProgressHUD show() {
        // Repeated calls while visible do nothing.
        if (!isShowing()) {
            dialog.setCancelable(cancellable);
            dialog.show();
            // During the first show, onCreate has already refreshed. On a later show the panel
            // already exists, so this call applies any settings changed in between.
            dialog.refresh();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        // Dismisses only when showing, so extra calls do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Not static, so it reads the hud's current fields each time it builds or refreshes.
     */
    private class HudDialog extends Dialog {
        private BackgroundLayout background;
        private FrameLayout container;
        private TextView labelText;
        private TextView detailsText;

        HudDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Has to come before setContentView, which follows below.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Context ctx = getContext();
            background = new BackgroundLayout(ctx);
            background.setOrientation(LinearLayout.VERTICAL);
            background.setGravity(Gravity.CENTER);
            // Sixteen dp of padding and a minimum of 100 dp each way keep the panel from shrinking
            // below that size.
            int padding = DensityUtil.dpToPx(16, ctx);
            background.setPadding(padding, padding, padding, padding);
            background.setMinimumWidth(DensityUtil.dpToPx(100, ctx));
            background.setMinimumHeight(DensityUtil.dpToPx(100, ctx));
            container = new FrameLayout(ctx);
            // The container holds only the indicator, so swapping the indicator clears nothing
            // else.
            background.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            labelText = new TextView(ctx);
            labelText.setTextColor(Color.WHITE);
            labelText.setGravity(Gravity.CENTER);
            background.addView(labelText);
            detailsText = new TextView(ctx);
            detailsText.setTextColor(Color.WHITE);
            detailsText.setGravity(Gravity.CENTER);
            background.addView(detailsText);
            setContentView(background);

            Window window = getWindow();
            if (window != null) {
                // A transparent window background leaves only the rounded panel visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dim flag together with dimAmount darkens the screen behind; the amount is
                // fixed from here on for this dialog.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = dimAmount;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            refresh();
        }

        /**
         * Puts the current indicator, colors and texts into the panel, once it exists.
         */
        void refresh() {
            // background is null until onCreate has run, and refresh is called from setters before
            // that.
            if (background == null) {
                return;
            }
            if (backgroundColor != -1) {
                background.setBaseColor(backgroundColor);
            }
            background.setCornerRadius(cornerRadius);
            // Re-parents only when the indicator is not already in the container. It first
            // detaches the indicator from any other parent, because a view can have just one, then
            // empties the container, which drops the previous indicator.
            if (indicatorView != null && indicatorView.getParent() != container) {
                if (indicatorView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) indicatorView.getParent()).removeView(indicatorView);
                }
                container.removeAllViews();
                container.addView(indicatorView);
            }
            setText(labelText, label);
            setText(detailsText, detailsLabel);
        }

        private void setText(TextView view, String text) {
            // Null or empty text hides the view with GONE, so it takes no space in the panel.
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A filled circle sector that grows with the progress.
     */
    private static class PieView extends View implements ProgressIndicator {
        /**
         * One paint is switched between stroke for the ring and fill for the wedge within each
         * draw.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();
        private int max = 100;
        private int progress;

        PieView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Always a 40 dp square, whatever the parent offers.
            int size = DensityUtil.dpToPx(40, getContext());
            setMeasuredDimension(size, size);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            bounds.set(0, 0, getWidth(), getHeight());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(DensityUtil.dpToPx(2, getContext()));
            canvas.drawOval(bounds, paint);
            paint.setStyle(Paint.Style.FILL);
            // The sweep starts at 270 degrees, the top of the circle, and grows clockwise in
            // proportion: progress 25 of 100 gives 90 degrees. useCenter true makes it a wedge.
            canvas.drawArc(bounds, 270, 360f * progress / max, true, paint);
        }

        @Override
        public void setMax(int max) {
            // A max of zero or less falls back to 100, so the sweep never divides by zero.
            this.max = max > 0 ? max : 100;
            invalidate();
        }

        @Override
        public void setProgress(int progress) {
            // Stored without clamping: values above max sweep more than a full circle, and
            // negative ones sweep backwards.
            this.progress = progress;
            invalidate();
        }
    }
}
