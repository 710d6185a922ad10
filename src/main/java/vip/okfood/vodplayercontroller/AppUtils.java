/*
 * Helper methods for the player controller: creating a .nomedia marker in a cache folder, runtime
 * permission checks, hiding the soft keyboard on outside taps, formatting playback times, finding
 * the Activity or Window behind a possibly wrapped Context, dp/sp conversion, a Wi-Fi check and a
 * per-view child lookup cache. Each method is static and keeps no state of its own; only
 * findViewCached keeps anything, and it stores it in the item view's tag. The orientation and
 * window helpers use the context-unwrapping methods to reach the Activity.
 */
package vip.okfood.vodplayercontroller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Returns true if the .nomedia file already exists or was just created, and false without
     * write permission or on any exception, which is only printed. The marker tells the Android
     * media scanner to skip that folder.
     */
    public static boolean createNoMediaFile(Context context, String cacheFolderPath) {
        boolean result = false;
        try {
            // Adding the separator lets callers pass the folder with or without a trailing slash.
            if (!cacheFolderPath.endsWith(File.separator)) {
                cacheFolderPath = cacheFolderPath + File.separator;
            }
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File fileNoMedia = new File(cacheFolderPath + ".nomedia");
                if (!fileNoMedia.exists()) {
                    // Creates the folder itself if it is missing, since createNewFile fails when
                    // the parent does not exist.
                    fileNoMedia.getParentFile().mkdirs();
                    result = fileNoMedia.createNewFile();
                } else {
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Logger.logDebug("ignoreSystemScanMedia: result=" + result);
        return result;
    }

    /**
     * Returns true only if every permission is already granted. Otherwise it requests just the
     * missing ones with request code 10000 and returns false, so the result arrives later in the
     * Activity's onRequestPermissionsResult.
     */
    public static boolean checkPermissions(@NonNull Activity activity, @NonNull String[] permissions) {
        boolean result = true;
        // Below API 23 permissions are granted at install, so the check is skipped and the result
        // stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsUnCheckedList = new ArrayList<>();
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsUnCheckedList.add(permission);
                }
            }
            if (permissionsUnCheckedList.size() != 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(activity, permissionsUnCheckedList.toArray(new String[permissionsUnCheckedList.size()]), 10000);
                result = false;
            }
        }
        Logger.logDebug("checkPermission: result=" + result);
        return result;
    }

    /**
     * Meant to be called from dispatchTouchEvent. On ACTION_DOWN outside the focused EditText it
     * hides the keyboard; other actions and other focused views are ignored.
     */
    public static void hideKeyboardOnTouch(Activity activity, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            boolean ret = false;
            if (v != null && v instanceof EditText) {
                int[] scrcoords = {0, 0};
                v.getLocationInWindow(scrcoords);
                float x = ev.getX();
                float y = ev.getY();
                int left = scrcoords[0];
                int top = scrcoords[1];
                int bottom = scrcoords[1] + v.getHeight();
                int right = scrcoords[0] + v.getWidth();
                // Edges count as outside because the comparisons are strict.
                ret = !(x > left && x < right
                        && y > top && y < bottom);
            }
            if (ret) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Times of zero or less, and times of a full day or more, all give "00:00". Example: 3,725,000
     * ms is 3725 s, giving hours 1, minutes 2, seconds 5, so "1:02:05"; 65,000 ms has no hours and
     * gives "01:05".
     */
    public static String formatTime(long time) {
        if (time > 0 && time < 86400000) {
            int totalSeconds = (int) (time / 1000);
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            StringBuilder formatBuilder = new StringBuilder();
            Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }
        return "00:00";
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity; returns null for null or for
     * a chain that ends without one.
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Unwraps only through the support ContextThemeWrapper, so an AppCompatActivity behind any
     * other wrapper type is not found and null comes back.
     */
    public static AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Tries the AppCompatActivity path first and falls back to the plain Activity search.
     */
    public static void setOrientation(Context context, int orientation) {
        if (getAppCompatActivity(context) != null) {
            getAppCompatActivity(context).setRequestedOrientation(orientation);
        } else {
            getActivity(context).setRequestedOrientation(orientation);
        }
    }

    /**
     * Compares the requested orientation, not the current configuration, and only against
     * SCREEN_ORIENTATION_LANDSCAPE, so sensor or reverse landscape values give false.
     */
    public static boolean isLandscape(Context context) {
        return getActivity(context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public static Window getWindow(Context context) {
        if (getAppCompatActivity(context) != null) {
            return getAppCompatActivity(context).getWindow();
        } else {
            return getActivity(context).getWindow();
        }

    }

    /**
     * The window of the Activity behind context, whatever wrappers lie between.
     */
    public static Window getActivityWindow(Context context) {
        return getActivity(context).getWindow();
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, so the result follows the user's font size setting as well as screen
        // density.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * False for a null context, no active network, an unavailable network, a non-Wi-Fi type or any
     * exception.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                if (cm != null) {
                    networkInfo = cm.getActiveNetworkInfo();
                }
                if (networkInfo != null && networkInfo.isAvailable()) {
                    return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View itemView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray();
            itemView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = itemView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
