/*
 * On Android 8.0 and later, asks the launcher to pin a search shortcut that opens SplashActivity
 * with a route extra. The system sends the broadcast built from createShortcutResultIntent once
 * the shortcut is pinned. On older versions, with no ShortcutManager, or with a launcher that
 * can't pin, it does nothing.
 */
package com.cyralor.ppw.ui.extra;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.v4.content.pm.ShortcutManagerCompat;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.activity.SplashActivity;

public class ShortcutHelper {

    public void addSearchShortcut(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                return;
            }
            try {
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    Intent shortcutIntent = new Intent(context, SplashActivity.class);
                    shortcutIntent.setAction(Intent.ACTION_MAIN);
                    shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // String.valueOf stores the route as a String extra, so it can only be read
                    // back with a String getter; getIntExtra would not find it.
                    shortcutIntent.putExtra("KEY_ROUTE_STATE_GO_FROM_MAIN", String.valueOf(601));
                    ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(context, "shortcut-id-searchall")
                            .setShortLabel("综合搜索")
                            .setLongLabel("综合搜索")
                            .setIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))
                            .setIntent(shortcutIntent)
                            .build();

                    Intent pinnedShortcutCallbackIntent =
                            shortcutManager.createShortcutResultIntent(pinShortcutInfo);
                    final PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                            pinnedShortcutCallbackIntent, 0);
                    shortcutManager.requestPinShortcut(pinShortcutInfo,
                            successCallback.getIntentSender());
                }
            } catch (Throwable t) {
                // Any Throwable from the shortcut APIs is printed and swallowed, so a failed
                // request never reaches the caller.
                t.printStackTrace();
            }
        }
    }

}
