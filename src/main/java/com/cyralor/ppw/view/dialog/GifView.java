/*
 * Plays an android.graphics.Movie in a loop, scaled down to fit its measure spec and centered in
 * its bounds. The movie comes from the cdg_gif styled attribute, setMovieResource or setMovie.
 * Measuring sets the scale and scaled size, layout derives the centering offsets, and each draw
 * computes movieTime from the uptime clock and draws that frame. While the view is not paused and
 * is visible, every draw schedules the next one, which keeps the animation running. Pausing
 * freezes movieTime, and setPaused(false) resumes from the same frame.
 */
package com.cyralor.ppw.view.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.R;

/**
 * 循环播放GIF动画的展示控件
 */
public class GifView extends View {
    /**
     * Fallback loop length used when the movie reports a duration of 0.
     */
    private static final int DEFAULT_DURATION_MS = 1000;

    private Movie movie;
    /**
     * Uptime in ms at which movieTime was 0; a value of 0 means playback has not started yet.
     */
    private long movieStartTime;

    /**
     * Position in ms inside the current loop, from 0 to the duration minus 1 once updated.
     */
    private int movieTime = 0;
    private float offsetX;
    private float offsetY;
    private float scale;
    private int scaledHeight;
    private int scaledWidth;
    private volatile boolean paused = false;
    private boolean visible = true;

    // 默认属性值
    private int movieResId = -1;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs, defStyleAttr);
    }

    private void initFromAttributes(Context context, AttributeSet attrs,
                                    int defStyle) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CDGifView, defStyle, R.style.CD_DialogGifView);

        // -1 means no movie resource was given.
        movieResId = a.getResourceId(R.styleable.CDGifView_cdg_gif, -1);
        paused = a.getBoolean(R.styleable.CDGifView_cdg_paused, false);
        a.recycle();

        if (movieResId != -1) {
            try {
                movie = getResources().getMovie(movieResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A failed load is logged and leaves the previous movie in place; requestLayout then
     * re-measures for the new size.
     */
    public void setMovieResource(int movieResId) {
        this.movieResId = movieResId;
        try {
            movie = getResources().getMovie(this.movieResId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestLayout();
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    public Movie getMovie() {
        return movie;
    }

    /**
     * The new time shows only while paused; otherwise the next draw recomputes movieTime from the
     * clock and overwrites it.
     */
    public void setMovieTime(int time) {
        movieTime = time;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;

        if (!paused) {
            // Backdating the start by movieTime makes the next updateMovieTime produce the same
            // position. With movieTime 500 and uptime 20000 the start becomes 19500, and the
            // elapsed time modulo any duration over 500 ms is 500 again.
            movieStartTime = SystemClock.uptimeMillis() - movieTime;
        }

        invalidate();
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            float scaleH = 1f;
            float scaleW = 1f;

            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }

            // Each factor is at least 1, so scale is at most 1 and the movie is never enlarged.
            // Example: a 400x200 movie under an AT_MOST 300 width and an UNSPECIFIED height gives
            // scaleW 1.33, scaleH 1 and scale 0.75, for a measured size of 300x150.
            scale = 1f / Math.max(scaleH, scaleW);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Centers the scaled movie; in a 300x200 view showing a 300x150 movie, offsetY is 25.
        offsetX = (getWidth() - scaledWidth) / 2f;
        offsetY = (getHeight() - scaledHeight) / 2f;
        visible = getVisibility() == VISIBLE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            if (!paused) {
                updateMovieTime();
                drawFrame(canvas);
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }

    private void invalidateIfVisible() {
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void updateMovieTime() {
        long now = SystemClock.uptimeMillis();
        if (movieStartTime == 0) { // first time
            movieStartTime = now;
        }
        int dur = movie.duration();
        if (dur == 0) {
            dur = DEFAULT_DURATION_MS;
        }
        // Example: a start of 10000, now at 12500 and a 1000 ms loop give a movieTime of 500.
        movieTime = (int) ((now - movieStartTime) % dur);
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(movieTime);
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
        canvas.scale(scale, scale);
        // The canvas is scaled, so the offsets are divided by scale to land at the intended
        // pixels; offsetY 25 at scale 0.75 becomes 33.3 in movie units.
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Before JELLY_BEAN, the screen state leaves visible unchanged.
            visible = screenState == SCREEN_STATE_ON;
        }
        invalidateIfVisible();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible restarts the frame loop, which stops on its own once visible is false.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }
}
