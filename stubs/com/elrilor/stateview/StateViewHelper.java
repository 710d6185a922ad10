// Stand-in for the state view helper library (com.elrilor.stateview, not served): switches a
// FrameLayout between its own content and a loading, empty or error view laid over it. The default
// views are the app's StateViewLoading / StateViewEmpty / StateViewError (callers cast stateEmpty()
// to StateViewEmpty); the error view runs the reload listener when clicked.
package com.elrilor.stateview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyralor.ppw.view.stateview.StateViewEmpty;
import com.cyralor.ppw.view.stateview.StateViewError;
import com.cyralor.ppw.view.stateview.StateViewLoading;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class StateViewHelper {

    /**
     * Every state view any helper has added. A container may get a new helper per load while the
     * old one's views stay attached, so state views are told apart from content by this set.
     */
    private static final Set<View> STATE_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    /**
     * Visibility each content child had before a state covered it, restored by stateNormal.
     */
    private static final Map<View, Integer> SAVED_VISIBILITY = new WeakHashMap<>();

    private final FrameLayout container;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View.OnClickListener reloadListener;

    public StateViewHelper(FrameLayout container) {
        this.container = container;
    }

    /**
     * Shows the container's own content and hides every state view.
     */
    public void stateNormal() {
        show(null);
    }

    public View stateLoading() {
        if (loadingView == null) {
            loadingView = new StateViewLoading(container.getContext());
        }
        show(loadingView);
        return loadingView;
    }

    public View stateEmpty() {
        if (emptyView == null) {
            emptyView = new StateViewEmpty(container.getContext());
        }
        show(emptyView);
        return emptyView;
    }

    public View stateError() {
        if (errorView == null) {
            errorView = new StateViewError(container.getContext());
            errorView.setOnClickListener(v -> {
                if (reloadListener != null) {
                    reloadListener.onClick(v);
                }
            });
        }
        show(errorView);
        return errorView;
    }

    /**
     * Replaces the view shown by stateEmpty(). The current state is kept.
     */
    public StateViewHelper setEmptyView(View view) {
        if (emptyView != null && emptyView != view) {
            boolean showing = emptyView.getParent() == container && emptyView.getVisibility() == View.VISIBLE;
            container.removeView(emptyView);
            STATE_VIEWS.remove(emptyView);
            emptyView = view;
            if (showing && view != null) {
                show(view);
            }
        } else {
            emptyView = view;
        }
        return this;
    }

    /**
     * Listener run when the error view is clicked.
     */
    public StateViewHelper onReloadClickListener(View.OnClickListener listener) {
        this.reloadListener = listener;
        return this;
    }

    private void show(View stateView) {
        if (stateView != null && stateView.getParent() != container) {
            if (stateView.getParent() instanceof ViewGroup) {
                ((ViewGroup) stateView.getParent()).removeView(stateView);
            }
            STATE_VIEWS.add(stateView);
            container.addView(stateView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (STATE_VIEWS.contains(child)) {
                child.setVisibility(child == stateView ? View.VISIBLE : View.GONE);
            } else if (stateView != null) {
                if (!SAVED_VISIBILITY.containsKey(child)) {
                    SAVED_VISIBILITY.put(child, child.getVisibility());
                }
                child.setVisibility(View.INVISIBLE);
            } else {
                Integer saved = SAVED_VISIBILITY.remove(child);
                if (saved != null) {
                    child.setVisibility(saved);
                }
            }
        }
        if (stateView != null) {
            stateView.bringToFront();
        }
    }
}
