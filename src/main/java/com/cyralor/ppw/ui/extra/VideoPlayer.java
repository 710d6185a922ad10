/*
 * Plays a video from a URL onto a TextureView through MediaPlayer and reports duration, progress
 * once a second, completion and errors to an optional PlayerListener. Playback starts when the
 * texture's surface becomes available and stops when that surface is destroyed. startPlayback
 * releases any earlier player, builds a new one and prepares it asynchronously; onPrepared starts
 * it and begins the progressTask loop on the main thread. When the video size is reported, the
 * view's layout params are resized to keep the video's aspect ratio according to scaleMode. Only
 * release stops the progress loop and frees the player and surface.
 */
package com.cyralor.ppw.ui.extra;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cyralor.ppw.util.UiUtil;

import java.io.IOException;

public class VideoPlayer {
    private Context context;
    private String url;
    /**
     * 0 fits the view's height, 1 fits its width capped at the screen height, and any other value
     * sizes the view to the video's own pixel size.
     */
    private int scaleMode; // 高度优先，宽度优先
    private MediaPlayer player;
    private TextureView textureView;
    private Surface surface;
    private PlayerListener listener;

    public VideoPlayer(Context context, String url, int scaleMode, TextureView textureView) {
        this(context, url, scaleMode, textureView, null);
    }

    public VideoPlayer(Context context, String url, int scaleMode, TextureView textureView, PlayerListener listener) {
        this.context = context;
        this.url = url;
        this.scaleMode = scaleMode;
        this.textureView = textureView;
        this.listener = listener;
        // Ties playback to the surface lifecycle, so a player is only built while a SurfaceTexture
        // exists to draw on.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPlayback();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) { }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                stopPlayback();
                // Returning true lets the TextureView release the SurfaceTexture itself; the
                // player is only stopped here, not released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) { }
        });
    }

    // 开始播放视频，并播视频进度
    public void startPlayback() {
        // When the surface is not ready yet this does nothing, and onSurfaceTextureAvailable calls
        // it again once it is.
        if (textureView.isAvailable()) {
            UiUtil.removeMainCallbacks(progressTask);
            // Frees the player and surface of an earlier start before new ones are built.
            release();
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                // The Surface wraps the view's texture and is kept in a field so release can free
                // it with the player.
                surface = new Surface(textureView.getSurfaceTexture());
                player.setSurface(surface);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);

                // 只有当视频装载完成后，才能获取尺寸以及播放视频
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        play();
                        if (listener != null) {
                            // getDuration is only valid once the player is prepared, which is why
                            // it is read here; the value is in milliseconds.
                            listener.onDurationKnown(player.getDuration());
                        }

                        // 更新播放进度
                        UiUtil.postOnMain(progressTask);
                    }
                });

                // 视频播放完成
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Only stops the player; it stays allocated until release or the next
                        // startPlayback.
                        stopPlayback();
                        if (listener != null) {
                            listener.onCompletion();
                        }
                    }
                });

                // 视频播放出错
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        if (listener != null) {
                            listener.onError();
                        }
                        // Returning false leaves the error unhandled, so MediaPlayer then also
                        // calls the completion listener. stopPlayback runs and onCompletion
                        // follows onError.
                        return false;
                    }
                });

                // 获取视频的分辨率
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mediaPlayer, final int width, final int height) {
                        // Posting to the view defers the resize until it runs on the UI thread,
                        // where the view's measured width and height are read.
                        if (player != null && textureView != null) {
                            textureView.post(new Runnable() {
                                @Override
                                public void run() {
                                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                                    int tvWidth = textureView.getWidth();
                                    int tvHeight = textureView.getHeight();
                                    int finalWidth = width;
                                    int finalHeight = height;
                                    // Example: a 1920x1080 video has ratio 1.78. Mode 0 with a
                                    // view 600 px high gives 1066x600. Mode 1 with a portrait
                                    // 1080x1920 video in a 1080 px wide view gives a height of
                                    // 1920; on an 1800 px screen that becomes 1800 and the width
                                    // 1012.
                                    float widthHeight = width * 1.0f / height;
                                    if (scaleMode == 0) {
                                        finalWidth = (int) (tvHeight * widthHeight);
                                        finalHeight = tvHeight;
                                    } else if (scaleMode == 1) {
                                        finalWidth = tvWidth;
                                        finalHeight = (int) (finalWidth / widthHeight);
                                        if (finalHeight > dm.heightPixels) {
                                            finalHeight = dm.heightPixels;
                                            finalWidth = (int) (finalHeight * widthHeight);
                                        }
                                    }
                                    // The cast requires the TextureView's parent to be a
                                    // FrameLayout; with any other parent it throws
                                    // ClassCastException.
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textureView.getLayoutParams();
                                    params.width = finalWidth;
                                    params.height = finalHeight;
                                    params.gravity = Gravity.CENTER;
                                    textureView.setLayoutParams(params);
                                }
                            });
                        }
                    }
                });
                player.setScreenOnWhilePlaying(true);
                player.setLooping(false);
                // Returns at once; starting, duration reporting and the progress loop all happen
                // later in onPrepared.
                player.prepareAsync();
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError();
                }
                e.printStackTrace();
            }
        }
    }

    private void play() {
        try {
            if (player != null) {
                player.start();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
            e.printStackTrace();
        }
    }

    private void stopPlayback() {
        try {
            // The isPlaying guard means a paused player is not stopped here.
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The task reschedules itself whether or not it reports, so pausing or disabling
                // progress only skips reports; only removeMainCallbacks ends the loop.
                if (player != null && player.isPlaying() && listener != null && progressEnabled) {
                    listener.onProgress(player.getDuration(), player.getCurrentPosition());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            UiUtil.postDelayedOnMain(this, 1000L);
        }
    };

    /**
     * Toggles reporting without stopping the loop, so re-enabling resumes reports on the next
     * tick.
     */
    private boolean progressEnabled = true;
    public void setProgressEnabled(boolean value) {
        progressEnabled = value;
    }

    /**
     * The position is in milliseconds; a null player throws NullPointerException, which the catch
     * absorbs, and a paused player is restarted after seeking.
     */
    public void seekTo(int position) {
        try {
            player.seekTo(position);
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            play();
        }
    }

    public void pause() {
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order: stop the progress loop, stop playback, then free the player and the surface. Nulling
     * the fields makes a second call do nothing.
     */
    public void release() {
        UiUtil.removeMainCallbacks(progressTask);
        stopPlayback();
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /**
     * Every callback runs on the thread MediaPlayer delivers events on, or on the main thread for
     * onProgress; times are in milliseconds.
     */
    public interface PlayerListener {
        void onDurationKnown(int duration); // 视频已经知道了总时长
        void onProgress(int duration, int position);
        void onCompletion();
        void onError();
    }
}
