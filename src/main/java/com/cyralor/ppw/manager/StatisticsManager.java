/*
 * Forwards every call to AnalyticsManager. Several names lead to the same call: onEvent(String),
 * logEvent and recordEvent all record one event, and onUserSignIn and setAccountId both bind the
 * account.
 */
package com.cyralor.ppw.manager;

import java.util.Map;

/**
 * 统计 (older entry point): the same events and account binding as {@link AnalyticsManager}.
 */
public class StatisticsManager {

    private StatisticsManager() {
    }

    public static void onEvent(String eventId) {
        AnalyticsManager.onEvent(eventId);
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        AnalyticsManager.onEvent(eventId, params);
    }

    public static void logEvent(String eventId) {
        AnalyticsManager.onEvent(eventId);
    }

    public static void recordEvent(String eventId) {
        AnalyticsManager.onEvent(eventId);
    }

    /**
     * String.valueOf turns a null id into the text "null", which is then bound as the account.
     */
    public static void onUserSignIn(Object accountId) {
        AnalyticsManager.bindAccount(String.valueOf(accountId));
    }

    public static void setAccountId(Object accountId) {
        AnalyticsManager.bindAccount(String.valueOf(accountId));
    }

    public static void onUserSignOut() {
        AnalyticsManager.unbindAccount();
    }

    /**
     * Registration is reported by its own AnalyticsManager call, not through bindAccount.
     */
    public static void trackRegister(Object accountId) {
        AnalyticsManager.onRegister(String.valueOf(accountId));
    }
}
