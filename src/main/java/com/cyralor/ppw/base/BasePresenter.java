package com.cyralor.ppw.base;

/**
 * Base of the presenters that hold a view: the screen calls {@link #onDestroy()} when it goes
 * away, and the presenter drops its view there so late replies are ignored.
 */
public abstract class BasePresenter {

    public abstract void onDestroy();
}
