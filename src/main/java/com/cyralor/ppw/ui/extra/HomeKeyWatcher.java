/*
 * Turns the system's close-system-dialogs broadcast into home-key and recent-apps callbacks.
 * setListener is what creates the receiver, so register does nothing until a listener has been
 * set. register and unregister then bind that one receiver to the stored context, with a filter
 * for that single action. The receiver reads the listener field when each broadcast arrives, so
 * swapping listeners needs no re-registration. setOnHomePressedListener, startWatch and stopWatch
 * route the older names into the same flow.
 */
package com.cyralor.ppw.ui.extra;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cyralor.ppw.base.BaseBroadcastReceiver;
import com.cyralor.ppw.util.LogUtils;

public class HomeKeyWatcher {

  private Context context;
  private HomeKeyReceiver receiver;
  private HomeKeyListener listener;
  private IntentFilter filter;

  public HomeKeyWatcher(Context context) {
    this.context = context;
    filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
  }

  public void setListener(HomeKeyListener listener) {
    this.listener = listener;

    // Created once and kept, so later listener changes reuse the receiver that is already
    // registered.
    if (receiver == null) {
      receiver = new HomeKeyReceiver();
    }
  }

  /**
   * Does nothing until setListener has run.
   */
  public void register() {
    if (receiver != null) {
      context.registerReceiver(receiver, filter);
    }
  }

  public void unregister() {
    if (receiver != null) {
      context.unregisterReceiver(receiver);
    }
  }

  class HomeKeyReceiver extends BaseBroadcastReceiver {

    final String reasonKey = "reason";
    final String globalActions = "globalactions";
    final String recentApps = "recentapps";
    final String homeKey = "homekey";

    /**
     * The reason extra tells which key closed the dialogs: only "homekey" and "recentapps" reach
     * the listener; other reasons are just logged, and a null reason is dropped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
        String reason = intent.getStringExtra(reasonKey);
        if (reason != null) {
          LogUtils.e(TAG, "action:" + action + "," + "reason:" + reason);
          if (listener != null) {
            if (reason.equals(homeKey)) {
              LogUtils.e(TAG, "action:" + homeKey);
              listener.onHomeKey();
            } else if (reason.equals(recentApps)) {
              LogUtils.e(TAG, "action:" + recentApps);
              listener.onRecentAppsKey();
            }
          }
        }
      }
    }
  }

  public interface HomeKeyListener {

    void onHomeKey();

    void onRecentAppsKey();
  }

  /**
   * Same reports under the older names: a home press, and a long home press (the recent-apps key).
   */
  public interface OnHomePressedListener {

    void onHomePressed();

    void onHomeLongPressed();
  }

  /**
   * Adapts the older interface onto HomeKeyListener, replacing any listener set before.
   */
  public void setOnHomePressedListener(final OnHomePressedListener pressedListener) {
    setListener(new HomeKeyListener() {
      @Override
      public void onHomeKey() {
        pressedListener.onHomePressed();
      }

      @Override
      public void onRecentAppsKey() {
        pressedListener.onHomeLongPressed();
      }
    });
  }

  /** Same as {@link #register()}. */
  public void startWatch() {
    register();
  }

  /** Same as {@link #unregister()}. */
  public void stopWatch() {
    unregister();
  }
}
