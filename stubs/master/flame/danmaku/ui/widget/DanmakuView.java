// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * Keeps the parsed and added danmaku items; prepare reports prepared() at once; the clock runs
 * from start(). Nothing is drawn.
 */
public class DanmakuView extends View {
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private IDanmakus danmakus;
    private boolean prepared;
    private boolean started;
    private long startedAt;
    private boolean drawingCache;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored: the library uses this switch to cache drawn danmaku, while this stub draws
     * nothing.
     */
    public void enableDanmakuDrawingCache(boolean enable) { drawingCache = enable; }

    public void setCallback(DrawHandler.Callback callback) { this.callback = callback; }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        context = config;
        danmakus = parser == null ? null : parser.getDanmakus();
        if (danmakus == null) danmakus = new master.flame.danmaku.danmaku.model.android.Danmakus();
        prepared = true;
        if (callback != null) callback.prepared();
    }

    public void start() {
        if (!started) {
            started = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public long getCurrentTime() { return started ? SystemClock.uptimeMillis() - startedAt : 0; }

    /**
     * Items are only kept, so unlike the library this stub never calls the callback's updateTimer,
     * danmakuShown or drawingFinished.
     */
    public void addDanmaku(BaseDanmaku item) {
        if (danmakus != null && item != null) {
            danmakus.addItem(item);
            invalidate();
        }
    }

    public void release() {
        started = false;
        prepared = false;
        danmakus = null;
    }
}
