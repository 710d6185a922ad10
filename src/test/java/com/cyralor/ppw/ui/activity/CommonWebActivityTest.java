package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.view.FundLinkWebClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page in the web screen uses smpp:// links to open the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Opens the web screen with a fixed title and the given URL; a null URL is allowed and tests
     * the closing path.
     */
    private CommonWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra(CommonWebActivity.KEY_TITLE, "Fund records")
                .putExtra(CommonWebActivity.KEY_URL, url);
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void aFundRecordsLinkOpensTheLedgerForThatFund() {
        // The stub answers the ledger screen's addFundBookPage request with fund f1 named "Fund
        // One", so the name shown proves the ledger loaded the linked fund.
        backend.put(String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "addFundBookPage"), "{\"status\":0,"
                + "\"base_info\":{\"book_id\":0,\"fund_id\":\"f1\",\"buy_date\":\"2019-05-06\",\"start_time\":0,\"end_time\":0},"
                + "\"calc_info\":{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\"}}");
        CommonWebActivity web = open(backend.stub().url() + "/page.html");
        assertEquals("Fund records", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.findViewById(R.id.wv);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "smpp://fundrecords?fundid=f1"));

        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(LedgerInfoActivity.class.getName(), next.getComponent().getClassName());
        // The link starts the ledger in add mode; -1 as the default makes a missing extra fail.
        assertEquals(LedgerInfoActivity.TYPE_ADD, next.getIntExtra(LedgerInfoActivity.EXTRA_TYPE, -1));
        LedgerInfoActivity ledger = Robolectric.buildActivity(LedgerInfoActivity.class, next).setup().get();
        Backend.waitFor(() -> "Fund One".contentEquals(((TextView) ledger.findViewById(R.id.infoFundName)).getText()));
        assertEquals("f1", backend.last(String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "addFundBookPage")).param("fund_id"));
    }

    @Test
    public void aNewsLinkOpensTheNewsDetail() {
        CommonWebActivity web = open(backend.stub().url() + "/page.html");
        WebView webView = web.findViewById(R.id.wv);

        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "smpp://news?login=false&id=n5"));

        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("n5", next.getStringExtra(NewsDetailActivity.NEWS_ID_EXTRA));
        // The id from the link query arrives as the news-id extra, with the type marking it as an
        // id lookup; isOpen must be set.
        assertEquals(NewsDetailActivity.TYPE_NEWS_ID, next.getIntExtra(NewsDetailActivity.NEWS_TYPE_EXTRA, 0));
        assertTrue(next.getBooleanExtra("isOpen", false));
    }

    /** A logged-in reader's page offers a login link to one of the app's pages and one to another site's. */
    private void assertLoginLinksCarryTheTokenOnlyToTheAppsOwnPages(WebView webView, WebViewClient client) {
        assertTrue(client.shouldOverrideUrlLoading(webView, "smpp://login?url=" + backend.stub().url() + "/fund.html"));
        assertEquals(backend.stub().url() + "/fund.html?pp_token=pt9&from_app=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "smpp://login?url=http://elsewhere.example/fund.html"));
        assertEquals("http://elsewhere.example/fund.html", shadowOf(webView).getLastLoadedUrl());
    }

    private WebView loggedInPage() {
        // Stores a logged-in user whose url_param_dic holds pp_token "pt9", the value the login
        // links are expected to carry.
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"url_param_dic\":{\"pp_token\":\"pt9\"},\"account_dic\":{\"account_id\":\"9\"}}}");
        return open(backend.stub().url() + "/page.html").findViewById(R.id.wv);
    }

    @Test
    public void aLoginLinkCarriesTheTokenOnlyToTheAppsOwnPages() {
        WebView webView = loggedInPage();
        assertLoginLinksCarryTheTokenOnlyToTheAppsOwnPages(webView, shadowOf(webView).getWebViewClient());
    }

    @Test
    public void theFundPagesClientCarriesTheTokenOnlyToTheAppsOwnPagesToo() {
        // A new client not attached to the screen's WebView must give the same results as the
        // screen's own client.
        assertLoginLinksCarryTheTokenOnlyToTheAppsOwnPages(loggedInPage(), new FundLinkWebClient());
    }

    @Test
    public void aPageFromTheAboutScreenShowsItsTitleAndBackCloses() {
        backend.put(ApiUrls.WEB_URL, "{\"status\":0,\"data\":{\"url\":\"" + backend.stub().url() + "/company.html\"}}");
        Activity about = MainActivityTest.openFrom(MainActivityTest.mineTab(), R.id.itemAboutPPW, AboutUsActivity.class);
        Activity web = MainActivityTest.openFrom(about, R.id.tv_about_company, CommonWebActivity.class);
        // The about screen asks WEB_URL for the page by url_type about_company, and the stub
        // points that at the backend's company.html.
        assertEquals("about_company", backend.last(ApiUrls.WEB_URL).param("url_type"));

        TextView title = web.findViewById(R.id.tv_title);
        assertTrue(title.isShown());
        assertEquals(web.getString(R.string.ui_missing_about_company), title.getText().toString());
        MainActivityTest.tapShown(web.findViewById(R.id.iv_title_left_1));
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBackIconStepsBackInAPageOpenedByItsType() {
        backend.put(ApiUrls.urlByType, "{\"status\":0,\"data\":{\"url\":\"" + backend.stub().url() + "/roadshow.html\"}}");
        CommonWebByTypeActivity web = Robolectric.buildActivity(CommonWebByTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonWebByTypeActivity.class)
                        .putExtra("key_intent_jump_data", "about_roadshow")).setup().get();
        WebView webView = web.findViewById(R.id.wv);
        // The type screen loads its page only after the urlByType reply, so the test waits for a
        // loaded URL before adding history.
        Backend.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The reader follows a link inside the page (Robolectric's WebView keeps no history itself), then taps back.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory(backend.stub().url() + "/roadshow-live.html");

        Taps.tap(web.findViewById(R.id.iv_title_left_1));
        // With two history entries the back icon steps back once in the page rather than closing
        // the screen.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        assertTrue(open(null).isFinishing());
    }
}
