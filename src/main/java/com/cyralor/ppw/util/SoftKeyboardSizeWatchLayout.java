/*
 * The layout registers a global-layout listener while attached to a window, and on each layout
 * pass compares the root view's height with the bottom of the visible window frame, taking the
 * difference as the keyboard height. Only a change between shown and hidden notifies listeners, in
 * the order they were added.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that watches the soft keyboard: when the window's visible height shrinks by more than a
 * quarter of the screen the keyboard counts as shown, and when it grows back as hidden. Listeners
 * hear each change once.
 */
public class SoftKeyboardSizeWatchLayout extends FrameLayout {

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final List<SoftKeyboardListener> listeners = new ArrayList<>();
    /**
     * Last state reported; it starts false, so a first pass with the keyboard up reports shown,
     * while a first pass with it down reports nothing.
     */
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int screenHeight = getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            // With a root height of 2000, a visible bottom of 1200 gives 800 > 500, so shown; a
            // bottom of 1900 gives 100, so hidden. A root height of 0, before layout, counts as
            // hidden.
            boolean shown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
            if (shown != keyboardShown) {
                keyboardShown = shown;
                // Iterates over a copy, so a listener can add listeners during the callback
                // without a ConcurrentModificationException.
                for (SoftKeyboardListener listener : new ArrayList<>(listeners)) {
                    if (shown) {
                        listener.onKeyboardShown(keyboardHeight);
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        }
    };

    public SoftKeyboardSizeWatchLayout(Context context) {
        super(context);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on attach and removed on detach, so a detached layout stops reporting and the
        // observer no longer holds the listener.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void addKeyboardListener(SoftKeyboardListener listener) {
        // Null and already-added listeners are ignored, so each listener hears a change once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
