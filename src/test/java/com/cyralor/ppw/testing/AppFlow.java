package com.cyralor.ppw.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralor.ppw.ui.activity.SplashActivity;
import com.elrilor.splashpermissionsauth.SplashAuthUI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Walks the app the way a user meets it under Robolectric: the splash screen, the permission
 * request through the SplashAuthUI stand-in, then whatever screen each one opens.
 */
public final class AppFlow {

    private static final String[] SPLASH_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private AppFlow() {
    }

    /** Starts the splash screen with the intent (null: the launcher intent). */
    public static SplashActivity splash(Intent intent) {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Lets the SplashAuthUI stand-in the splash started answer it: with {@code grant} the user
     * allows the permissions, otherwise refuses them. The stand-in's result goes back to the
     * splash's onActivityResult, then the splash's wait (at least 2 s) runs out.
     */
    public static void answerPermissions(Activity splash, boolean grant) {
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        if (request == null || !SplashAuthUI.class.getName().equals(request.intent.getComponent().getClassName())) {
            throw new AssertionError("the splash asked for no permissions");
        }
        // The same start is also queued as a plain one; it is answered here, not followed.
        shadowOf(splash).getNextStartedActivity();
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(SPLASH_PERMISSIONS);
        } else {
            shadowOf(app).denyPermissions(SPLASH_PERMISSIONS);
        }
        SplashAuthUI auth = Robolectric.buildActivity(SplashAuthUI.class, request.intent).setup().get();
        if (!auth.isFinishing()) {
            int[] results = new int[SPLASH_PERMISSIONS.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            auth.onRequestPermissionsResult(1, SPLASH_PERMISSIONS, results);
            // Android's permission screen was asked for; the answer above stands for it.
            shadowOf(auth).getNextStartedActivity();
        }
        shadowOf(splash).receiveResult(request.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The intent of the next screen {@code from} opened, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen {@code from} opened; fails if it opened none. */
    public static Activity follow(Activity from) {
        Intent next = nextStarted(from);
        if (next == null || next.getComponent() == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        return open(next);
    }

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts the screen shows, one a line, top to bottom. */
    public static String screenText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shownText(activity.getWindow().getDecorView());
    }

    /** The texts the view and the views in it show, one a line, top to bottom. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The view's top edge on the screen, in px. */
    public static int screenTop(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** The view's bottom edge on the screen, in px. */
    public static int screenBottom(View view) {
        return screenTop(view) + view.getHeight();
    }

    /** The view's left edge on the screen, in px. */
    public static int screenLeft(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** The first shown view with this id, or null. */
    public static View shownView(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fails unless the view is shown inside the screen at a size a user can read and tap: at least
     * 16 dp each way.
     */
    public static void assertUsable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        float min = 16 * view.getResources().getDisplayMetrics().density;
        Rect onScreen = new Rect();
        if (!view.getGlobalVisibleRect(onScreen) || onScreen.width() < min || onScreen.height() < min) {
            throw new AssertionError(name + " is shown at " + onScreen.width() + "x" + onScreen.height() + " px");
        }
    }

    /** How many rows of the list are shown inside the screen at a usable size (see assertUsable). */
    public static int rowsShown(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idle();
        float min = 16 * list.getResources().getDisplayMetrics().density;
        int shown = 0;
        Rect onScreen = new Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getGlobalVisibleRect(onScreen) && onScreen.height() >= min && onScreen.width() >= min) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Writes a picture of the screen to target/screens/NAME.png and returns the file. The test
     * class needs {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)} for a real picture.
     */
    public static File picture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(name.endsWith(".png") ? name : "target/screens/" + name + ".png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    private static View find(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
