package com.cyralor.ppw.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.manager.network.HttpClient;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

/**
 * Runs the backend stand-in (stubs/stub/backend) on loopback for one test and points the app's
 * API base URL setting at it. Documents are put per endpoint path (ApiUrls / URLConstant values).
 * The app's static state from earlier tests is cleared first (see {@link AppState}).
 */
public class Backend extends ExternalResource {

    private BackendStub stub;

    @Override
    protected void before() {
        AppState.reset();
        stub = BackendStub.start(0, null);
        System.setProperty(AppConfig.BASE_URL_PROPERTY, stub.url() + "/");
    }

    @Override
    protected void after() {
        System.clearProperty(AppConfig.BASE_URL_PROPERTY);
        // Calls still running would post their answers into the next test's main looper: end them here.
        okhttp3.Dispatcher calls = HttpClient.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        for (long end = System.currentTimeMillis() + 2000; calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        stub.stop();
    }

    public BackendStub stub() {
        return stub;
    }

    /** Puts the document answered for an endpoint; the path may lack its leading '/'. */
    public Backend put(String path, String json) {
        stub.put(path.startsWith("/") ? path : "/" + path, json);
        return this;
    }

    public Backend put(String path, String interfaceType, String json) {
        stub.put(path.startsWith("/") ? path : "/" + path, interfaceType, json);
        return this;
    }

    public BackendStub.Recorded last(String path) {
        return stub.last(path.startsWith("/") ? path : "/" + path);
    }

    /**
     * Runs the main looper until the condition holds: network callbacks arrive from OkHttp's
     * threads as posts to the main thread. Fails after five seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
