/*
 * Keeps OkHttp's cookies in an in-memory map keyed "name@domain" and mirrors each one to
 * SharedPreferences as a hex string of a serialized SerializableHttpCookie, plus a long holding
 * its absolute expiry. Every public method first calls load(), which fills the map from disk once
 * an application Context can be found; until then changes live only in memory. saveFromResponse
 * adds entries in both places, or removes them for a cookie that arrives already expired.
 * loadForRequest turns the stored HttpCookies back into OkHttp cookies and keeps those that match
 * the URL. All four public methods are synchronized, so the map, prefs and the loaded flag are
 * guarded by the store's lock.
 */
package com.cyralor.ppw.manager.net.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the network client. Cookies are kept by "name@domain" and written to the
 * SharedPreferences file "CookiePrefsFile" through SerializableHttpCookie, so the server session
 * survives a restart until clear() (NetManager.clearSession) drops it.
 */
public class PersistentCookieStore implements CookieJar {

    private static final String PREFS_NAME = "CookiePrefsFile";
    /** Suffix of the entry beside each cookie that keeps its absolute expiry time (ms). */
    private static final String EXPIRES_AT = "#expiresAt";

    /**
     * Insertion-ordered, so loadForRequest returns cookies in the order they were first stored;
     * putting an existing key replaces its value without moving it.
     */
    private final Map<String, HttpCookie> cookies = new LinkedHashMap<>();
    private SharedPreferences prefs;
    /**
     * Set only after a Context is found, so load() tries again on each call until the application
     * exists.
     */
    private boolean loaded;

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : list) {
            HttpCookie httpCookie = toHttpCookie(cookie);
            String key = cookie.name() + "@" + cookie.domain();
            // A cookie that arrives already expired (for example with max-age 0) is how the server
            // deletes one: it is dropped from the map and from both of its disk entries.
            if (httpCookie.hasExpired()) {
                cookies.remove(key);
                if (editor != null) editor.remove(key).remove(key + EXPIRES_AT);
            } else {
                cookies.put(key, httpCookie);
                if (editor != null) editor.putString(key, encode(httpCookie)).putLong(key + EXPIRES_AT, cookie.expiresAt());
            }
        }
        // One apply() for the whole list, so all of the response's cookies are written together in
        // the background.
        if (editor != null) editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        List<Cookie> result = new ArrayList<>();
        Iterator<Map.Entry<String, HttpCookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            HttpCookie httpCookie = it.next().getValue();
            if (httpCookie.hasExpired()) {
                // Removed from memory only; its disk entries stay, and on a later start load()
                // recomputes a max-age of 0 from the stored expiry and skips it.
                it.remove();
                continue;
            }
            Cookie cookie = toCookie(httpCookie, url);
            // toCookie gives null when the builder rejects the values; matches() applies OkHttp's
            // domain, path and secure rules to this URL.
            if (cookie != null && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * Forgets every cookie, in memory and on disk.
     */
    public synchronized void clear() {
        load();
        cookies.clear();
        // Empties the whole preferences file, expiry entries included; if no Context was found,
        // prefs is still null and only memory is cleared.
        if (prefs != null) prefs.edit().clear().apply();
    }

    public synchronized List<HttpCookie> getCookies() {
        load();
        // A copy, so callers cannot change the map.
        return new ArrayList<>(cookies.values());
    }

    private void load() {
        if (loaded) return;
        Context context = applicationContext();
        if (context == null) return;
        loaded = true;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only String values are cookies; the Long "#expiresAt" entries are skipped here and read
        // by key next to their cookie.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                HttpCookie cookie = decode((String) entry.getValue());
                long expiresAt = prefs.getLong(entry.getKey() + EXPIRES_AT, 0);
                // HttpCookie counts max-age from when the object was created, so a restored
                // persistent cookie is re-based on its stored absolute expiry: an expiry 90 000 ms
                // ahead gives max-age 90. Session cookies (max-age -1) are left alone and so
                // survive a restart.
                if (cookie != null && cookie.getMaxAge() > 0 && expiresAt > 0) {
                    cookie.setMaxAge(Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000));
                }
                if (cookie != null && !cookie.hasExpired()) {
                    cookies.put(entry.getKey(), cookie);
                }
            }
        }
    }

    /**
     * The running application, found without naming the app class so the network layer stands
     * on its own; null before the application exists (cookies then stay in memory).
     */
    private static Context applicationContext() {
        try {
            // currentApplication is static, so invoke gets a null receiver; any failure, including
            // a missing class or method, gives null.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static HttpCookie toHttpCookie(Cookie cookie) {
        HttpCookie httpCookie = new HttpCookie(cookie.name(), cookie.value());
        httpCookie.setDomain(cookie.domain());
        httpCookie.setPath(cookie.path());
        httpCookie.setSecure(cookie.secure());
        httpCookie.setHttpOnly(cookie.httpOnly());
        if (cookie.persistent()) {
            // The absolute expiry becomes whole seconds from now, floored at 0: 90 500 ms ahead
            // gives 90, and a past time gives 0, which hasExpired() reports as expired.
            httpCookie.setMaxAge(Math.max(0, (cookie.expiresAt() - System.currentTimeMillis()) / 1000));
        } else {
            // -1 marks a session cookie, which hasExpired() never reports as expired.
            httpCookie.setMaxAge(-1);
        }
        return httpCookie;
    }

    private static Cookie toCookie(HttpCookie httpCookie, HttpUrl url) {
        try {
            String domain = httpCookie.getDomain();
            if (domain == null || domain.isEmpty()) {
                domain = url.host();
            }
            // The leading dot is dropped so the builder gets a bare host; builder.domain() makes a
            // cookie that also matches subdomains.
            if (domain.startsWith(".")) {
                domain = domain.substring(1);
            }
            Cookie.Builder builder = new Cookie.Builder()
                    .name(httpCookie.getName())
                    .value(httpCookie.getValue())
                    .domain(domain)
                    .path(httpCookie.getPath() == null ? "/" : httpCookie.getPath());
            // Only a positive max-age sets an expiry; otherwise OkHttp builds a session cookie.
            if (httpCookie.getMaxAge() > 0) {
                builder.expiresAt(System.currentTimeMillis() + httpCookie.getMaxAge() * 1000);
            }
            if (httpCookie.getSecure()) {
                builder.secure();
            }
            return builder.build();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String encode(HttpCookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableHttpCookie(cookie));
            out.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes.toByteArray()) {
                // Two lowercase hex digits per byte; & 0xff turns a negative byte into 0–255, so
                // -1 is written as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static HttpCookie decode(String hex) {
        try {
            // Reads the hex back two characters per byte; malformed text or an unreadable object
            // gives null, and load() then skips the entry.
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
