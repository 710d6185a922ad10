package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the page-section controllers: each one inflates its own layout ({@link #getLayoutId()})
 * into a container of the page, sets its views up in one of the hooks
 * ({@link #initView(View)}, {@link #initViews(View)}, {@link #bindViews(View)}, all called with the
 * inflated root) and shows the data handed to {@link #bindData(Object)}.
 * <p>
 * The page puts the section in with {@link #attach(ViewGroup)}, {@link #addToContainer(ViewGroup, int)}
 * or {@link #initViews(ViewGroup)} / {@link #initView(ViewGroup)} (same thing, named after the hooks:
 * the container overloads are public, the hooks taking the inflated root are protected), and
 * releases it with {@link #destroy()}.
 *
 * @param <T> the data the section shows
 */
public abstract class ViewController<T> {

    private final Context context;
    private ViewGroup container;
    private View rootView;

    public ViewController(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Layout of the section. */
    protected abstract int getLayoutId();

    /** Shows the data in the section's views. Call after the section is added. */
    public abstract void bindData(T data);

    /** Hook: set the views of the inflated root up. */
    protected void initView(View view) {
    }

    /** Hook: set the views of the inflated root up. */
    protected void initViews(View view) {
    }

    /** Hook: set the views of the inflated root up. */
    protected void bindViews(View view) {
    }

    /** Hook: the section's views are going away (root passed). */
    protected void onDestroyView(View parent) {
    }

    /** Hook: the section's views are going away (root passed). */
    protected void onViewDestroy(View rootView) {
    }

    /** Inflates the section and adds it at the end of the container. */
    public void attach(ViewGroup container) {
        addToContainer(container, -1);
    }

    /** Same as {@link #attach(ViewGroup)}. */
    public void initViews(ViewGroup container) {
        addToContainer(container, -1);
    }

    /** Same as {@link #attach(ViewGroup)}. */
    public void initView(ViewGroup container) {
        addToContainer(container, -1);
    }

    /**
     * Inflates the section and adds it to the container at index (-1 or an index past the end
     * adds it at the end), then runs the set-up hooks.
     */
    public void addToContainer(ViewGroup container, int index) {
        this.container = container;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        if (index < 0 || index > container.getChildCount()) {
            container.addView(view);
        } else {
            container.addView(view, index);
        }
        rootView = view;
        initView(view);
        initViews(view);
        bindViews(view);
    }

    /**
     * Puts the section back to its first state: the old views are released and replaced, at the
     * same place, by a freshly inflated, unbound layout. Does nothing before the section is added.
     */
    public void reset() {
        if (rootView == null || container == null) {
            return;
        }
        ViewGroup parent = container;
        int index = parent.indexOfChild(rootView);
        releaseViews();
        if (index >= 0) {
            parent.removeViewAt(index);
        }
        addToContainer(parent, index);
    }

    /** Releases the section's views (the hooks run once); the views stay in the container. */
    public void destroy() {
        releaseViews();
        container = null;
    }

    /** Same as {@link #destroy()}. */
    public void release() {
        destroy();
    }

    private void releaseViews() {
        View view = rootView;
        if (view == null) {
            return;
        }
        rootView = null;
        onDestroyView(view);
        onViewDestroy(view);
    }
}
