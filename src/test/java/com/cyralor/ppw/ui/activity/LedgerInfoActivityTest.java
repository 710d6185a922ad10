/*
 * Drives the add-ledger screen end to end under Robolectric against the Backend rule. Each test
 * puts JSON replies for the fund-book URLs, opens LedgerInfoActivity in add mode for a fund id,
 * types into the form and taps its buttons. It then checks both the request parameters the Backend
 * recorded and what the screens show, waiting through Backend.waitFor because replies arrive
 * asynchronously. The main test follows a saved record through the success dialog into
 * MyAssetLedgerActivity, whose totals come from the LEDGERS reply; the others cover the under-100
 * calculation guard, a refused calculation, a calculation after a refused save, and a missing fund
 * id.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.testing.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendStub;

/** A ledger record is added for a fund, then the ledger list shows it in its totals. */
@RunWith(RobolectricTestRunner.class)
public class LedgerInfoActivityTest {

    /**
     * The three fund-book endpoints share one URL format and differ only by method name: PAGE
     * loads the add form, CALC returns the computed figures for an entered amount, and SAVE stores
     * the record.
     */
    private static final String PAGE = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "addFundBookPage");
    private static final String CALC = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "calcFundBookAsset");
    private static final String SAVE = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "setFundBookData");
    /**
     * LEDGERS is built from METHOD_URL_FORMAT rather than the fund-book format, so it is
     * registered on its own in the main test.
     */
    private static final String LEDGERS = String.format(ApiUrls.METHOD_URL_FORMAT, "myFundBookRequest");

    // Buying is allowed from 2019-01-01 to 2030-01-01 (seconds).
    private static final String ADD_PAGE = "{\"status\":0,"
            + "\"base_info\":{\"book_id\":0,\"fund_id\":\"f1\",\"buy_cost\":\"\",\"buy_date\":\"2019-05-06\","
            + "\"buy_channel\":\"\",\"buy_remark\":\"\",\"start_time\":1546300800,\"end_time\":1893456000},"
            + "\"calc_info\":{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\",\"now_asset\":\"\",\"now_income\":\"\","
            + "\"now_share\":\"\",\"total_cost\":\"\",\"last_nav\":\"1.05\",\"last_nav_date\":\"2019-06-28\"}}";
    /**
     * Reply to CALC; its now_asset of 210.00, not anything typed into the form, is what infoAssets
     * shows, which is why the tests wait on that text to know a calculation has landed.
     */
    private static final String CALCULATED = "{\"status\":0,\"calc_info\":{\"fund_id\":\"f1\",\"fund_name\":\"Fund One\","
            + "\"now_asset\":\"210.00\",\"now_income\":\"10.00\",\"now_share\":\"190.48\",\"total_cost\":\"200\","
            + "\"last_nav\":\"1.05\",\"last_nav_date\":\"2019-06-28\"}}";
    /**
     * One-book ledger list that MyAssetLedgerActivity is checked against; fund_count 1 and the
     * single book_list entry match the one-item adapter asserted later.
     */
    private static final String LEDGER_LIST = "{\"status\":0,\"data\":{\"total_asset\":\"210.00\",\"total_cost\":\"200.00\","
            + "\"total_income\":\"10.00\",\"fund_count\":1,\"book_list\":[{\"book_id\":\"7\",\"fund_id\":\"f1\","
            + "\"fund_name\":\"Fund One\",\"total_cost\":\"200\",\"now_share\":\"190.48\",\"now_asset\":\"210.00\","
            + "\"now_income\":\"10.00\",\"last_nav\":\"1.05\",\"last_nav_timestamp\":1561651200,\"asset_per\":\"100\"}]}}";

    /**
     * JUnit builds a new test instance per test, so each test gets its own Backend and its own
     * recorded requests.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Starts LedgerInfoActivity in add mode for fundId and runs it through setup, during which the
     * screen reads its extras; passing null exercises the closing path tested last.
     */
    private static LedgerInfoActivity openAdd(String fundId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedgerInfoActivity.class)
                .putExtra(LedgerInfoActivity.EXTRA_TYPE, LedgerInfoActivity.TYPE_ADD)
                .putExtra(LedgerInfoActivity.EXTRA_QUERY_ID, fundId);
        return Robolectric.buildActivity(LedgerInfoActivity.class, intent).setup().get();
    }

    /**
     * Follows one record from its first save to the ledger list: the save triggers a calculation,
     * the success dialog is used twice (stay on the form, then view the ledger), and the list and
     * its notice dialog are checked.
     */
    @Test
    public void anAddedRecordShowsInTheLedgerTotals() {
        backend.put(PAGE, ADD_PAGE);
        backend.put(CALC, CALCULATED);
        backend.put(SAVE, "{\"status\":0,\"book_id\":7}");
        backend.put(LEDGERS, LEDGER_LIST);

        LedgerInfoActivity add = openAdd("f1");
        TextView fundName = add.findViewById(R.id.infoFundName);
        // The fund name comes from ADD_PAGE's calc_info, so seeing it means the page request has
        // completed and the form is filled.
        Backend.waitFor(() -> "Fund One".contentEquals(fundName.getText()));
        assertEquals("f1", backend.last(PAGE).param("fund_id"));
        // The form's date is the buy_date from base_info in the page reply.
        assertEquals("2019-05-06", ((TextView) add.findViewById(R.id.inputDate)).getText().toString());
        assertButton(add, R.id.btnCalculate, R.string.ledger_info_calculate);
        assertButton(add, R.id.btnSave, R.string.ledger_info_save);

        // Saving an uncalculated record calculates it first, then saves the calculated cost.
        ((EditText) add.findViewById(R.id.inputMoney)).setText("200");
        ((EditText) add.findViewById(R.id.inputChannel)).setText("bank");
        // Save is tapped with no calculation done yet, so CALC is sent first; waiting for SAVE
        // therefore covers both requests.
        tap(add.findViewById(R.id.btnSave));
        Backend.waitFor(() -> backend.last(SAVE) != null);

        BackendStub.Recorded calc = backend.last(CALC);
        assertEquals("f1", calc.param("fund_id"));
        assertEquals("200", calc.param("buy_cost"));
        assertEquals("2019-05-06", calc.param("price_date"));
        BackendStub.Recorded save = backend.last(SAVE);
        assertEquals("0", save.param("book_id"));
        assertEquals("f1", save.param("fund_id"));
        // CALC received the typed 200, but SAVE sends 200.0, so the saved amount passes through a
        // numeric form before being sent.
        assertEquals("200.0", save.param("buy_cost"));
        assertEquals("2019-05-06", save.param("price_date"));
        assertEquals("bank", save.param("buy_channel"));
        // infoAssets shows now_asset from CALCULATED, confirming the calculation reply reached the
        // form before the save went out.
        assertEquals("210.00", ((TextView) add.findViewById(R.id.infoAssets)).getText().toString());

        // The success dialog's 继续编辑 closes it and leaves the form, now with delete; a second
        // save updates the record just created.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive) != null);
        // Kept so the second save's dialog can be told apart from this one in the wait below.
        Dialog saved = ShadowDialog.getLatestDialog();
        // The negative button must close the dialog and keep the activity open; the delete button
        // then shows because the record now exists.
        tap(saved.findViewById(R.id.cd_btn_negative));
        assertFalse(saved.isShowing());
        assertFalse(add.isFinishing());
        AppFlow.assertUsable(add.findViewById(R.id.btnDelete));
        tap(add.findViewById(R.id.btnSave));
        // The saving hud shows first; wait for the success dialog itself.
        Backend.waitFor(() -> backend.stub().requests("/" + SAVE).size() == 2 && ShadowDialog.getLatestDialog() != saved
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive) != null);
        // book_id 7 comes from the first SAVE reply, so the second save updates that record
        // instead of sending 0 again.
        assertEquals("7", backend.last(SAVE).param("book_id"));

        // The success dialog's "view ledger" button opens the ledger list.
        Dialog done = ShadowDialog.getLatestDialog();
        // The positive button starts MyAssetLedgerActivity and finishes the add screen;
        // Robolectric records the start instead of launching it, so the intent is read from the
        // shadow.
        tap(done.findViewById(R.id.cd_btn_positive));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(MyAssetLedgerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(add.isFinishing());

        // The ledger list is built by hand from the captured intent, and fills itself from the
        // LEDGERS reply.
        MyAssetLedgerActivity ledgers = Robolectric.buildActivity(MyAssetLedgerActivity.class, next).setup().get();
        TextView totalAssets = ledgers.findViewById(R.id.totalAssets);
        Backend.waitFor(() -> "210.00".contentEquals(totalAssets.getText()));
        assertEquals("200.00", ((TextView) ledgers.findViewById(R.id.totalCost)).getText().toString());
        // Compared with contains because the income is shown with a sign, as +10.00 in the screen
        // text check below.
        assertTrue(((TextView) ledgers.findViewById(R.id.totalIncome)).getText().toString().contains("10.00"));
        RecyclerView books = ledgers.findViewById(R.id.recyclerView);
        assertEquals(1, books.getAdapter().getItemCount());

        // The totals and the added book's figures each show under their captions; the add and info entries show.
        String text = AppFlow.screenText(ledgers);
        // The expected text puts each caption directly before its value, separated by newlines, so
        // both the order and the pairing of captions and values are checked.
        assertTrue(text, text.contains("总资产（元）\n210.00\n总成本（元）\n200.00\n总收益（元）\n+10.00"));
        // The row check stops at the opening parenthesis after the net value, leaving what follows
        // it unchecked.
        assertTrue(text, text.contains("Fund One\n当前资产\n210.00\n累计收益\n+10.00\n最新净值\n1.05\n("));
        assertEquals(1, AppFlow.rowsShown(books));
        AppFlow.assertUsable(ledgers.findViewById(R.id.tv_add_account_book));
        AppFlow.assertUsable(ledgers.findViewById(R.id.iv_asset_info));
        assertEquals("收益计算告知", ((TextView) ledgers.findViewById(R.id.iv_asset_info)).getText().toString());

        // 收益计算告知 opens its notice: a white card with the title, the text and 我知道了, which closes it.
        tap(ledgers.findViewById(R.id.iv_asset_info));
        Dialog notice = ShadowDialog.getLatestDialog();
        // Reuses FundDetailActivityTest's dialog-card check with this notice's title, a part of
        // its text and its button id.
        FundDetailActivityTest.assertDialogCard(notice, "收益计算告知", "收益按最新净值估算", R.id.btnRight);
        assertEquals("我知道了", ((TextView) notice.findViewById(R.id.btnRight)).getText().toString());
        // The notice has a single button, so the left-side container is hidden.
        assertEquals(android.view.View.GONE, notice.findViewById(R.id.ll_left).getVisibility());
        tap(notice.findViewById(R.id.btnRight));
        assertTrue(!notice.isShowing());
    }

    /**
     * Covers the calculate button's guard and error path: 99 sends nothing, a refused reply shows
     * its msg in a dialog, and a later good reply fills the form.
     */
    @Test
    public void anAmountBelowOneHundredIsNotCalculatedALargerOneIs() {
        backend.put(PAGE, ADD_PAGE);
        backend.put(CALC, CALCULATED);

        LedgerInfoActivity add = openAdd("f1");
        Backend.waitFor(() -> "Fund One".contentEquals(((TextView) add.findViewById(R.id.infoFundName)).getText()));
        ((EditText) add.findViewById(R.id.inputMoney)).setText("99");
        tap(add.findViewById(R.id.btnCalculate));
        Backend.waitFor(() -> true);
        // No CALC request was recorded for 99, so amounts under one hundred are refused before any
        // request is made.
        assertNull(backend.last(CALC));

        // A refused calculation shows the server's message in place of the spinner.
        backend.put(CALC, "{\"status\":1,\"msg\":\"净值未更新\"}");
        ((EditText) add.findViewById(R.id.inputMoney)).setText("200");
        // 200 passes the local check, so CALC is sent and answered with status 1; its msg is
        // expected in the dialog's text view.
        tap(add.findViewById(R.id.btnCalculate));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "净值未更新".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText()));

        // Switching the reply back lets the same tap succeed, showing a refused calculation does
        // not block later ones.
        backend.put(CALC, CALCULATED);
        tap(add.findViewById(R.id.btnCalculate));
        Backend.waitFor(() -> "210.00".contentEquals(((TextView) add.findViewById(R.id.infoAssets)).getText()));
        assertEquals("200", backend.last(CALC).param("buy_cost"));
    }

    /**
     * A save refused locally for 99 must not stay pending: the later successful calculation must
     * not set off that save.
     */
    @Test
    public void aCalculationAfterARefusedSaveDoesNotSave() {
        backend.put(PAGE, ADD_PAGE);
        backend.put(CALC, CALCULATED);
        backend.put(SAVE, "{\"status\":0,\"book_id\":7}");

        LedgerInfoActivity add = openAdd("f1");
        Backend.waitFor(() -> "Fund One".contentEquals(((TextView) add.findViewById(R.id.infoFundName)).getText()));
        ((EditText) add.findViewById(R.id.inputMoney)).setText("99");
        tap(add.findViewById(R.id.btnSave));
        ((EditText) add.findViewById(R.id.inputMoney)).setText("200");
        tap(add.findViewById(R.id.btnCalculate));
        Backend.waitFor(() -> "210.00".contentEquals(((TextView) add.findViewById(R.id.infoAssets)).getText()));
        // SAVE is never expected here, so the wait is bounded at one second; it ends early only if
        // a save does go out, which the next line then fails.
        long until = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> backend.last(SAVE) != null || System.currentTimeMillis() > until);
        assertNull(backend.last(SAVE));
    }

    /** The button is shown at a size a user can tap and names its job. */
    private static void assertButton(LedgerInfoActivity screen, int id, int word) {
        TextView button = screen.findViewById(id);
        AppFlow.assertUsable(button);
        assertEquals(screen.getString(word), button.getText().toString());
    }

    /**
     * With no fund id the screen finishes during setup and never requests the add page.
     */
    @Test
    public void withoutAFundTheScreenCloses() {
        backend.put(PAGE, ADD_PAGE);

        LedgerInfoActivity add = openAdd(null);

        assertTrue(add.isFinishing());
        assertNull(backend.last(PAGE));
    }
}
