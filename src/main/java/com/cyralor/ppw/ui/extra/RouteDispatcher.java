package com.cyralor.ppw.ui.extra;

import android.content.Context;

/**
 * Opens the page a server route (route_port + route_key) names. Ports that stand for a local
 * message (login or authentication needed and the like) show that message or dialog instead; every
 * other port goes to the router.
 */
public final class RouteDispatcher {

    private RouteDispatcher() {
    }

    public static void dispatch(Context context, int routePort, String routeKey) {
        AuthDialogHelper.showMessageOrToast(context, routePort, routeKey);
    }
}
