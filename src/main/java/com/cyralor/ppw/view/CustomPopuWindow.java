package com.cyralor.ppw.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with PopupWindowBuilder. While it shows, the screen behind it can be dimmed
 * (background alpha below 1); the dimming goes when it is dismissed.
 */
public class CustomPopuWindow {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable = true;
    private boolean outsideTouchable = true;
    private float backgroundAlpha = 1f;

    private CustomPopuWindow(Context context) {
        this.context = context;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopuWindow showAsDropDown(View anchor) {
        if (popupWindow != null) {
            setWindowAlpha(backgroundAlpha);
            popupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    /**
     * Closes the popup (if it still shows) and undoes the dimming; callers that set their own
     * dismiss listener call this from it.
     */
    public void dismiss() {
        setWindowAlpha(1f);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private CustomPopuWindow build() {
        if (contentView == null) {
            contentView = new View(context);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusable);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A caller may replace this listener through getPopupWindow(); dismiss() undoes the
        // dimming too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        return this;
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopuWindow window;

        public PopupWindowBuilder(Context context) {
            window = new CustomPopuWindow(context);
        }

        public PopupWindowBuilder setContentView(View view) {
            window.contentView = view;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            window.focusable = focusable;
            return this;
        }

        /**
         * Alpha of the screen behind the popup while it shows; 1 leaves it as it is.
         */
        public PopupWindowBuilder setBackgroundAlpha(float alpha) {
            window.backgroundAlpha = alpha;
            return this;
        }

        /**
         * Width and height in pixels, or -1 (match parent) and -2 (wrap content).
         */
        public PopupWindowBuilder setSize(int width, int height) {
            window.width = width;
            window.height = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            window.outsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopuWindow build() {
            return window.build();
        }
    }
}
