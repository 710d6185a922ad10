package com.cyralor.ppw.manager.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.net.cookie.PersistentCookieStore;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import stub.backend.BackendStub;

/** The network layer against the backend stand-in: what goes out, what comes back, and failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * A one-element array lets the anonymous callback write the outcome. JUnit makes a new
     * instance per test, so it starts as null each time.
     */
    private final Object[] result = new Object[1];

    private final ResponseCallback<GetCheckCodeBean> callback = new ResponseCallback<GetCheckCodeBean>() {
        @Override
        public void onSuccess(GetCheckCodeBean response) {
            result[0] = response;
        }

        @Override
        public void onFailure(Exception e) {
            result[0] = e;
        }
    };

    @Test
    public void postSendsParamsAndTokenAndParsesTheReplyIntoTheCallbacksType() {
        backend.put(ApiUrls.CODE_LOGIN, "{\"status\":0,\"msg\":\"sent\",\"code\":\"1234\"}");
        // Set so the request carries it as the token parameter, and reset at the end so later
        // tests do not send it.
        AppConfig.channel = "tok-1";
        Map<String, Object> params = new HashMap<>();
        params.put("phone", "13812345678");

        HttpManager.request(ApiUrls.CODE_LOGIN, params, callback);
        // The reply arrives on another thread, so the test polls until the callback has run.
        Backend.waitFor(() -> result[0] != null);

        // The cast shows the reply was parsed into the callback's type parameter.
        GetCheckCodeBean bean = (GetCheckCodeBean) result[0];
        assertEquals("1234", bean.getCode());
        assertEquals("sent", bean.getMsg());
        BackendStub.Recorded sent = backend.last(ApiUrls.CODE_LOGIN);
        assertNotNull(sent);
        assertEquals("POST", sent.method);
        assertEquals("13812345678", sent.param("phone"));
        assertEquals("tok-1", sent.param("token"));
        AppConfig.channel = null;
    }

    @Test
    public void getCarriesParamsInTheQuery() {
        backend.put(ApiUrls.CODE_LOGIN, "{\"status\":0}");
        Map<String, Object> params = new HashMap<>();
        params.put("page", 2);

        HttpManager.get(ApiUrls.CODE_LOGIN, params, callback);
        Backend.waitFor(() -> result[0] != null);

        BackendStub.Recorded sent = backend.last(ApiUrls.CODE_LOGIN);
        assertEquals("GET", sent.method);
        // For GET the map goes into the query string: the entry page with integer 2 becomes the
        // text "page=2".
        assertEquals("page=2", sent.query);
    }

    @Test
    public void anErrorStatusOrABodyThatIsNotJsonReachesOnFailure() {
        // No reply has been put for this path; whatever the stub answers is expected to end in
        // onFailure.
        HttpManager.request(ApiUrls.CODE_LOGIN, new HashMap<String, Object>(), callback);
        Backend.waitFor(() -> result[0] != null);
        assertEquals(true, result[0] instanceof Exception);

        result[0] = null;
        backend.put(ApiUrls.CODE_LOGIN, "not json");
        HttpManager.request(ApiUrls.CODE_LOGIN, new HashMap<String, Object>(), callback);
        Backend.waitFor(() -> result[0] != null);
        assertEquals(true, result[0] instanceof Exception);
    }

    @Test
    public void aDeadServerReachesOnFailure() {
        // With the stub stopped, the connection error must still reach onFailure, or the wait
        // below would never end.
        backend.stub().stop();
        HttpManager.request(ApiUrls.CODE_LOGIN, new HashMap<String, Object>(), callback);
        Backend.waitFor(() -> result[0] != null);
        assertEquals(true, result[0] instanceof Exception);
    }

    @Test
    public void aCookieWhoseLifetimePassedWhileTheAppWasClosedIsNotSentAfterARestart() throws InterruptedException {
        // The URL comes from AppConfig.url, so the cookie is stored for the same host and path the
        // app calls.
        HttpUrl url = HttpUrl.get(AppConfig.url(ApiUrls.CODE_LOGIN));
        new PersistentCookieStore().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=1; Max-Age=2")));
        Thread.sleep(1100);

        // the app starts again and reads the stored cookies
        assertEquals(Collections.emptyList(), new PersistentCookieStore().loadForRequest(url));
    }
}
