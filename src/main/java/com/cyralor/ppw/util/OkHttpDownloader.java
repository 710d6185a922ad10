package com.cyralor.ppw.util;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.y;

/**
 * Picasso downloader that maps the network policy onto a per-request cache control. a() closes the
 * client's cache if there is one.
 */
public class OkHttpDownloader implements Downloader {
    private y client;

    public OkHttpDownloader(y client) {
        this.client = client;
    }

    @Override
    public Downloader.a a(Uri uri,
                          int networkPolicy) throws IOException {
        okhttp3.d cacheControl = null;
        // A policy of 0 adds no cache control to the request.
        if (networkPolicy != 0) {
            // Offline-only uses a fixed cache control. Any other policy gets one built from the
            // disk read and write flags.
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = okhttp3.d.b;
            } else {
                okhttp3.d.a builder = new okhttp3.d.a();

                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.a();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.b();
                }

                cacheControl = builder.f();
            }
        }

        okhttp3.aa.a builder = new okhttp3.aa.a().a(uri.toString());
        if(cacheControl != null) {
            builder.a(cacheControl);
        }


        okhttp3.ac response = client.a(builder.d()).b();
        int responseCode = response.c();
        // Any status of 300 or above closes the body before throwing, so the response is not left
        // open.
        if (responseCode >= 300) {
            assert response.h() != null;
            response.h().close();
            throw new Downloader.ResponseException(responseCode + " " + response.e(), networkPolicy, responseCode);
        }

        // 看返回的response是否是从网络上获取的，CacheResponse就是从缓存里获取的
        boolean fromCache = response.l() != null;

        okhttp3.ad responseBody = response.h();
        return new Downloader.a(responseBody.d(), fromCache, responseBody.b());
    }


    @Override
    public void a() {
        okhttp3.c cache = client.h();
        if(cache != null) {
            try {
                cache.close();
            } catch (IOException ignored) {

            }
        }
    }
}
