package com.cyralor.ppw.manager.storage.local.history;

import java.util.List;

/**
 * Search history of one type; the rows live in storage.search.history.LocalStore.
 */
public final class LocalStore {

    private LocalStore() {
    }

    public static List getHistory(String type) {
        return com.cyralor.ppw.manager.storage.search.history.LocalStore.getHistory(type);
    }

    public static void clearHistory(String type) {
        com.cyralor.ppw.manager.storage.search.history.LocalStore.clearHistory(type);
    }
}
