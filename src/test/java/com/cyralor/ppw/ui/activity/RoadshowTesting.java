package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;


import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.testing.AppFlow;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the roadshow page tests share: the live SDK session, the detail document the backend serves
 * for a roadshow, and the intent the detail dispatcher hands a page.
 */
final class RoadshowTesting {

    private static final Pattern ROOM_STATUS = Pattern.compile("\"room_status\":(\\d+)");

    private RoadshowTesting() {
    }

    /** The app's user is signed in to the live SDK (the SDK stand-in keeps the session). */
    static void signInToThePlayer() {
        UserInfo user = new UserInfo();
        user.user_id = "8";
        user.account = "8";
        user.nick_name = "Li";
        PelvadorSDK.user = user;
    }

    /**
     * The "data" part of a roadshow detail: room R1 in the given state, on the given video
     * platform, with the watch password (null: none) and start time (seconds).
     */
    static String detailData(int status, int platform, String password, long beginSeconds) {
        return "{\"basic_dic\":{\"room_id\":\"R1\",\"room_title\":\"Spring outlook\",\"room_host\":\"Wang\","
                + "\"room_company\":\"Fund Co\",\"subject_name\":\"Macro\",\"room_status\":" + status + ","
                + "\"begin_timestamp\":" + beginSeconds + ",\"end_timestamp\":" + (beginSeconds + 3600) + ","
                + "\"room_profile\":\"<p>About the market</p>\"},"
                + "\"video_dic\":{\"video_platform\":" + platform + ",\"live_id\":\"L1\",\"vod_id\":\"V1\""
                + (password == null ? "" : ",\"watch_password\":\"" + password + "\"") + "},"
                + "\"history_dic\":{\"history_time\":90},"
                + "\"oper_dic\":{\"request_dic\":{\"request_status\":0},\"collect_dic\":{\"collect_status\":0}}}";
    }

    /** The intent the dispatcher opens a page with for a detail (its state is the room's). */
    static Intent pageIntent(Class<? extends Activity> page, String data, int watchedSeconds) {
        Application app = RuntimeEnvironment.getApplication();
        RoadshowClickEvent event = new RoadshowClickEvent("R1");
        event.latestContent = data;
        Matcher state = ROOM_STATUS.matcher(data);
        event.currentState = state.find() ? Integer.parseInt(state.group(1)) : -1;
        event.watchedDuration = watchedSeconds;
        return new Intent(app, page).putExtra("key_intent_jump_data", event);
    }

    /** Every non-empty text shown under the view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Text of the latest toast (the app's toasts may carry their own view), or null. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = texts(toast.getView());
            if (!texts.isEmpty()) {
                return texts.get(0);
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts the context on Wi-Fi, so the players start without the mobile-data prompt. */
    static void wifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A private field of a screen, e.g. the player helper it made. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Fails unless each view is usable (see AppFlow.assertUsable) and they sit left to right in
     * one row: each starts where the one before it ends or further right, at the same height.
     */
    static void assertOneRow(View... views) {
        Rect before = null;
        for (View view : views) {
            AppFlow.assertUsable(view);
            Rect at = new Rect();
            view.getGlobalVisibleRect(at);
            if (before != null) {
                String name = view.getResources().getResourceEntryName(view.getId());
                assertTrue(name + " " + at + " is not right of " + before, at.left >= before.right);
                assertTrue(name + " " + at + " is not beside " + before, at.top < before.bottom && at.bottom > before.top);
            }
            before = at;
        }
    }

    /** The row of the list that shows the text, or null. */
    static View rowShowing(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Lays the view out at a phone's size, so lists bind their rows. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
