/*
 * Exercises LocalStore and CacheManager through their static methods, with the AppState rule
 * around each test. The first test checks search-history order, removal of repeats and clearing of
 * one type. The second checks string and object round trips through the cache.
 */
package com.cyralor.ppw.manager.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;

import com.cyralor.ppw.testing.AppState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Round trips through the local stores: search history in the greenDAO table, and the cache. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Rule
    public AppState appState = new AppState();

    @Test
    public void searchHistoryKeepsNewestFirstWithoutRepeatsAndClearsOneTypeOnly() {
        LocalStore.saveSearchHistory(new SearchHistory("f1", "Fund One", "fund"));
        LocalStore.saveSearchHistory(new SearchHistory("m1", "Manager One", "manager"));
        LocalStore.saveSearchHistory(new SearchHistory("f2", "Fund Two", "fund"));
        // Saving f1 again moves it to the front instead of adding a second row, so Fund One comes
        // before Fund Two even though Fund Two was saved later.
        LocalStore.saveSearchHistory(new SearchHistory("f1", "Fund One", "fund"));

        List<?> funds = LocalStore.getHistory("fund");
        assertEquals("[Fund One, Fund Two]", names(funds));

        // Clearing the fund type must leave the manager row in place.
        LocalStore.clearHistory("fund");
        assertEquals("[]", names(LocalStore.getHistory("fund")));
        assertEquals("[Manager One]", names(LocalStore.getHistory("manager")));
    }

    @Test
    public void cacheReturnsWhatWasPutAndNothingForAnUnknownKey() {
        CacheManager.put("key_home", "{\"a\":1}");
        CacheManager.putObject("key_list", new ArrayList<>(java.util.Arrays.asList("x", "y")));

        // Both stored values are expected back equal, the list compared element by element.
        assertEquals("{\"a\":1}", CacheManager.get("key_home"));
        assertEquals(java.util.Arrays.asList("x", "y"), CacheManager.<List<String>>getObject("key_list"));
        // An unknown key gives null rather than an exception.
        assertNull(CacheManager.get("key_missing"));
    }

    /**
     * Turns the rows into their names in list toString form, such as "[Fund One, Fund Two]", so
     * order and repeats are checked in one comparison.
     */
    private static String names(List<?> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((SearchHistory) row).getSearchName());
        }
        return names.toString();
    }
}
