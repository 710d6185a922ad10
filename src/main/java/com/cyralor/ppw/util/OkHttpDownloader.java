/*
 * Serves image downloads for Picasso over a caller-supplied OkHttpClient. load translates
 * Picasso's network-policy bits into an optional per-request cache directive, then executes the
 * request synchronously. It hands back the body stream along with whether the response came from
 * cache and the content length. Responses with a status code of 300 or more close the body and
 * raise ResponseException.
 */
package com.cyralor.ppw.util;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * Picasso downloader that maps the network policy onto a per-request cache control. shutdown() closes the
 * client's cache if there is one.
 */
public class OkHttpDownloader implements Downloader {
    private OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Downloader.Response load(Uri uri,
                          int networkPolicy) throws IOException {
        okhttp3.CacheControl cacheControl = null;
        // A policy of 0 attaches no cache directive, leaving the client's own caching behavior in
        // effect.
        if (networkPolicy != 0) {
            // Offline-only forces a cache read. Otherwise noCache is set when disk reads are
            // disallowed, and noStore when disk writes are disallowed.
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = okhttp3.CacheControl.FORCE_CACHE;
            } else {
                okhttp3.CacheControl.Builder builder = new okhttp3.CacheControl.Builder();

                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }

                cacheControl = builder.build();
            }
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(uri.toString());
        if(cacheControl != null) {
            builder.cacheControl(cacheControl);
        }


        // execute() blocks the calling thread until the response headers arrive.
        okhttp3.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Redirect codes (3xx) are treated as failures too; closing the body before throwing
        // releases the connection.
        if (responseCode >= 300) {
            assert response.body() != null;
            response.body().close();
            throw new Downloader.ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // 看返回的response是否是从网络上获取的，CacheResponse就是从缓存里获取的
        boolean fromCache = response.cacheResponse() != null;

        okhttp3.ResponseBody responseBody = response.body();
        // The body stream is left open and handed to Picasso to read. contentLength is -1 when the
        // server gives no length.
        return new Downloader.Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }


    @Override
    public void shutdown() {
        okhttp3.Cache cache = client.cache();
        if(cache != null) {
            try {
                // Failures while closing the cache are ignored.
                cache.close();
            } catch (IOException ignored) {

            }
        }
    }
}
