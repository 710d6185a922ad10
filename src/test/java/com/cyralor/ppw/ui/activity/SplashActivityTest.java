/*
 * Drives SplashActivity through AppFlow helpers: each test seeds preferences with SpUtil and
 * canned replies with the Backend rule, builds a splash, answers its permission request, and then
 * inspects which activity is started next. The @Before step resets the login, cached ad and
 * forced-guide keys because preferences persist across tests. Each test sets key_need_show_guide
 * itself to choose between the guide and the main screen. The ad test runs with native graphics so
 * real pixels can be compared; the others cover the guide, the debug switch, a refused permission
 * and a deep link.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Scanner;

/** The start of the app: splash, permissions, guide, deep link, and on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Base64 text that the ad test decodes into the bytes the stub serves at /ads/a1.png; the same
     * bytes are decoded again to get the expected pixel.
     */
    private static final String ONE_PIXEL_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4amkKAANaAVQyQZovAAAAAElFTkSuQmCC";

    @Rule
    public Backend backend = new Backend();

    /** A logged-out user with no cached ad and no forced guide (the preferences store outlives a test). */
    @Before
    public void plainStart() {
        // AppConfig.channel is a static field, so it is cleared here along with the preference
        // keys.
        AppConfig.channel = null;
        SpUtil.setString("key_login_user_info", null);
        SpUtil.setString("key_splash_ad_info", null);
        SpUtil.setBoolean("key_need_show_guide_force", false);
    }

    /**
     * Reads the whole home-url.json test resource as one string, because the \A delimiter matches
     * only at the start of input. A missing resource gives a null stream and the Scanner
     * constructor throws; an empty file makes next() throw NoSuchElementException.
     */
    static String homeDocument() throws IOException {
        try (InputStream in = SplashActivityTest.class.getResourceAsStream("/appdata/api/home-url.json")) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void launchReachesMainShowingTheHomeFeedFromTheBackend() throws IOException {
        backend.put(ApiUrls.HOME_URL, homeDocument());
        SpUtil.setBoolean("key_need_show_guide", false);

        SplashActivity splash = AppFlow.splash(null);
        AppFlow.answerPermissions(splash, true);
        // follow returns the activity the splash started, so the home feed is checked on a live
        // MainActivity.
        Activity main = AppFlow.follow(splash);

        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        // The feed arrives asynchronously, so the test waits for the first fund name before
        // reading the whole screen text once and searching it.
        Backend.waitFor(() -> AppFlow.screenText(main).contains("Harbor Value Fund No.1"));
        String screen = AppFlow.screenText(main);
        assertTrue(screen, screen.contains("Private funds"));
        assertTrue(screen, screen.contains("Northwind Macro Fund"));
        assertTrue(screen, screen.contains("Hot topics"));
        assertTrue(screen, screen.contains("Quarterly report: private funds gained 4.1%"));
        // 123456 registered users are shown rounded up to whole ten-thousands.
        assertTrue(screen, screen.contains("13万"));
    }

    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        SpUtil.setBoolean("key_need_show_guide", true);

        SplashActivity splash = AppFlow.splash(null);
        AppFlow.answerPermissions(splash, true);
        Activity guide = AppFlow.follow(splash);
        assertTrue(guide instanceof GuideActivity);

        ViewPager pager = guide.findViewById(R.id.vp);
        // The guide has four pages; item 3 is the last one, where the look-around button is shown.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        View lookAround = AppFlow.shownView(guide, R.id.btn_seeany);
        lookAround.performClick();

        Intent next = AppFlow.nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // With a default of true, this passes only if the guide really wrote false before
        // finishing.
        assertFalse(SpUtil.getBoolean("key_need_show_guide", true));
    }

    @Test
    public void theDebugPageCanForceTheGuideAgain() {
        SpUtil.setBoolean("key_need_show_guide", false);
        DebugPageActivity debug = Robolectric.buildActivity(DebugPageActivity.class).setup().get();
        // Each switch says what it turns on.
        int[] switches = {R.id.switchCheckDebug, R.id.switchCheckUpdate, R.id.switchShowDebugViews, R.id.switchForceShowGuidePage, R.id.switchOpenLoggerPager};
        String[] words = {"调试日志", "启动时检查更新", "显示调试视图（重启生效）", "强制显示引导页", "日志页面（重启生效）"};
        // Requesting each switch's own rectangle scrolls it into view first, so assertUsable
        // checks a switch that is on screen.
        for (int i = 0; i < switches.length; i++) {
            SwitchCompat shown = debug.findViewById(switches[i]);
            shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true);
            AppFlow.assertUsable(shown);
            assertEquals(words[i], shown.getText().toString());
        }
        ((SwitchCompat) debug.findViewById(R.id.switchForceShowGuidePage)).setChecked(true);

        SplashActivity splash = AppFlow.splash(null);
        AppFlow.answerPermissions(splash, true);
        // Because key_need_show_guide was set false, only the forced-guide switch turned on above
        // can send the splash to the guide.
        assertEquals(GuideActivity.class.getName(), AppFlow.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServedAdShowsWithinItsDailyLimit() {
        SpUtil.setBoolean("key_need_show_guide", false);
        byte[] png = Base64.getDecoder().decode(ONE_PIXEL_PNG);
        backend.stub().putFile("/ads/a1.png", png);
        backend.put(URLConstant.SPLASH_AD, "{\"status\":0,\"data\":{\"route_img\":\"" + backend.stub().url()
                + "/ads/a1.png\",\"route_port\":\"0\",\"route_show_second\":\"5\",\"route_port_key\":\"\"}}");

        // A launch fetches the ad and keeps its picture for a later launch.
        AppFlow.answerPermissions(AppFlow.splash(null), true);
        // The first launch stores the picture in the image directory under its served file name,
        // and waitFor polls until that file decodes.
        File image = new File(FileUtil.getImageDir() + "a1.png");
        Backend.waitFor(() -> BitmapFactory.decodeFile(image.getPath()) != null); // as the splash reads it
        // A launch recorded now, with a count of 1, makes the next launch the second ad of the
        // same day.
        SpUtil.setLong("key_timestamp_last_launch", System.currentTimeMillis());
        SpUtil.setInt("key_count_show_ad_in_one_day", 1);

        // The second ad of the day shows the served picture, then the app goes on.
        SplashActivity splash = AppFlow.splash(null);
        AppFlow.answerPermissions(splash, true);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.time).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.img)).getDrawable()).getBitmap();
        // Comparing the top-left pixel with a fresh decode of the served bytes proves the splash
        // shows the downloaded picture.
        assertEquals(BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0), shown.getPixel(0, 0));
        // The counter rises from 1 to 2 for this showing.
        assertEquals(2, SpUtil.getInt("key_count_show_ad_in_one_day", 0));
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(splash).getComponent().getClassName());

        // A third launch that day goes straight on.
        SpUtil.setLong("key_timestamp_last_launch", System.currentTimeMillis());
        SplashActivity again = AppFlow.splash(null);
        AppFlow.answerPermissions(again, true);
        assertEquals(MainActivity.class.getName(), AppFlow.nextStarted(again).getComponent().getClassName());
        // The count stays at 2, so no ad was counted on the third launch of the day.
        assertEquals(2, SpUtil.getInt("key_count_show_ad_in_one_day", 0));
    }

    @Test
    public void aRefusedPermissionEndsTheLaunch() {
        SplashActivity splash = AppFlow.splash(null);
        // Refusing the permission finishes the splash without starting anything, so nextStarted
        // gives null.
        AppFlow.answerPermissions(splash, false);

        assertTrue(splash.isFinishing());
        assertNull(AppFlow.nextStarted(splash));
    }

    @Test
    public void aParamsLinkHandsItsRouteToMain() {
        SpUtil.setBoolean("key_need_show_guide", false);
        // The link's routeID and modelID query values must reach MainActivity as string extras: 6
        // as the route state and N0001 as the jump data.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("smpp://router/params?routeID=6&modelID=N0001"));

        SplashActivity splash = AppFlow.splash(link);
        AppFlow.answerPermissions(splash, true);
        Intent main = AppFlow.nextStarted(splash);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("6", main.getStringExtra(MainActivity.ROUTE_STATE_GO_FROM_MAIN_KEY));
        assertEquals("N0001", main.getStringExtra("key_intent_jump_data"));
    }
}
