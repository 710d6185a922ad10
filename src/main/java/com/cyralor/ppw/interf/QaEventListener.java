package com.cyralor.ppw.interf;

import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.entity.VodParam;

import java.util.List;

/**
 * Events of a Gensee live room or VOD replay (chat, Q&amp;A, playback), passed on by
 * VideoLiveManager / VideoVodManager on the main thread. Every method has an empty default, so a
 * listener overrides only what it shows.
 * <p>
 * The managers report under the names of the SDK callbacks (onQaHistory, onPosition, ...) while
 * the screens handle them under their own names (onQaLoaded, onProgress, ...); the defaults of
 * the former pass the event on to the latter where both carry the same data.
 */
public interface QaEventListener {

    // ---- live room (VideoLiveManager)

    default void onJoinStart() {
        onConnecting();
    }

    default void onJoinResult(String error) {
    }

    default void onReconnecting() {
    }

    default void onPageSize(int pos, int width, int height) {
    }

    default void onVideoBegin() {
    }

    default void onVideoEnd() {
    }

    default void onPublicMsg(long userId, String msg) {
    }

    default void onPublish(boolean isPublish) {
    }

    default void onError(String error) {
    }

    default void onLeave(String reason) {
    }

    // ---- VOD replay (VideoVodManager)

    default void onVodLoading() {
    }

    default void onVodDetail(VodObject vodObject) {
        onVodLoaded(vodObject);
    }

    default void onVodError(String error) {
        onError(error);
    }

    default void onQaHistory(String vodId, List<QAMsg> qaList, int pageIndex, boolean more) {
        onQaLoaded(vodId, qaList, pageIndex, more);
    }

    default void onVideoStart() {
        onPlayReady();
    }

    default void onPosition(int position) {
        onProgress(position);
    }

    default void onPlayError(String error) {
        onPlayFailed(error);
    }

    default void onPlayStateChanged(boolean playing) {
        onPlayingChanged(playing);
    }

    default void onCaching(boolean caching) {
        onLoadingChanged(caching);
    }

    // ---- handlers of the screens

    default void onConnecting() {
    }

    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onReconnected() {
    }

    default void onJoinResult(int result, int vod, int sms) {
    }

    default void onJoinError(String error) {
    }

    default void onStateChanged(int what, int arg1, int arg2) {
    }

    default void onPageChanged(int prevPage, int nextPage, int currentPage) {
    }

    default void onVodLoaded(VodParam vodParam) {
    }

    default void onQaLoaded(String id, List<QAMsg> qaList, int page, boolean more) {
    }

    default void onPlayReady() {
    }

    default void onPlayFailed(String error) {
    }

    default void onPlayingChanged(boolean playing) {
    }

    default void onProgress(int position) {
    }

    default void onLoadingChanged(boolean loading) {
    }
}
