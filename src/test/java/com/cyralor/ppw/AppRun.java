package com.cyralor.ppw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.ui.activity.GuideActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import stub.backend.BackendStub;

/**
 * Starts the app in its host: Robolectric runs MyApp and the splash screen with the backend
 * stand-in on loopback serving the JSON documents of a folder, follows the app (permissions
 * allowed, the guide looked through on a first run) to the main screen, prints the text it shows
 * and writes a picture of it.
 * <p>
 * Not part of the normal suite (the name does not end in Test). Run:
 * {@code mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Dppw.data=DIR] [-Dppw.screen=FILE]}
 * DIR defaults to src/test/resources/appdata, FILE to target/app-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private BackendStub backend;

    @Before
    public void startBackend() {
        File data = new File(System.getProperty("ppw.data", "src/test/resources/appdata"));
        if (!data.isDirectory()) {
            throw new IllegalArgumentException("ppw.data is not a folder: " + data.getAbsolutePath());
        }
        backend = BackendStub.start(0, data);
        System.setProperty(AppConfig.BASE_URL_PROPERTY, backend.url() + "/");
        System.out.println("backend stand-in on " + backend.url() + " serving " + data.getAbsolutePath());
    }

    @After
    public void stopBackend() {
        System.clearProperty(AppConfig.BASE_URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void run() throws IOException {
        SplashActivity splash = AppFlow.splash(null);
        AppFlow.answerPermissions(splash, true);
        Activity screen = AppFlow.follow(splash);
        if (screen instanceof GuideActivity) {
            // First run: page to the guide's end and look around.
            ViewPager pager = screen.findViewById(com.cyralor.ppw.R.id.vp);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            AppFlow.shownView(screen, com.cyralor.ppw.R.id.btn_seeany).performClick();
            screen = AppFlow.follow(screen);
        }
        if (!(screen instanceof MainActivity)) {
            throw new AssertionError("the app went to " + screen.getClass().getSimpleName());
        }

        // Lets the screen load what the backend serves (the network answers on other threads).
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }

        System.out.println("---- requests");
        for (BackendStub.Recorded r : backend.requests()) {
            System.out.println(r);
        }
        System.out.println("---- " + screen.getClass().getSimpleName() + " shows");
        System.out.print(AppFlow.screenText(screen));
        System.out.println("----");

        File png = AppFlow.picture(screen, System.getProperty("ppw.screen", "target/app-screen.png"));
        System.out.println("screen picture: " + png.getAbsolutePath());
    }
}
