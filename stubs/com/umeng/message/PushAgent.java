// Stand-in for Umeng push's PushAgent (com.umeng.sdk:push). The served SDK opens connections to
// the vendor's fixed addresses as soon as it registers, which no run here may, so this plain
// stand-in takes its place: it registers with a device token made on this machine, keeps the
// aliases and handlers it is given, and records what it was asked.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    public static boolean DEBUG;

    private static PushAgent instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> aliases = Collections.synchronizedSet(new LinkedHashSet<String>());
    private final String deviceToken = UUID.randomUUID().toString();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        requests.add("register");
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        requests.add("addAlias " + type + " " + alias);
        aliases.add(type + ":" + alias);
        main.post(() -> callback.onMessage(true, "ok"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        requests.add("deleteAlias " + type + " " + alias);
        boolean removed = aliases.remove(type + ":" + alias);
        main.post(() -> callback.onMessage(removed, removed ? "ok" : "no such alias"));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
