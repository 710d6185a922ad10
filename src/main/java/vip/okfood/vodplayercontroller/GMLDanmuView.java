/*
 * Shows scrolling comments over the video with DanmakuFlameMaster. The view prepares itself with
 * an empty parser when constructed. When the engine reports prepared, it starts drawing and
 * launches a HandlerThread worker. setSending starts or stops a self-reposting worker message that
 * adds one random right-to-left comment after a random delay under one second. release stops the
 * engine, drops pending messages and quits the worker thread.
 */
package vip.okfood.vodplayercontroller;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;

public class GMLDanmuView extends DanmakuView {

    private Context context;
    private DanmakuContext danmakuContext;
    /**
     * Returns an empty collection, so the view starts with no comments; all of them come from
     * addDanmu.
     */
    private BaseDanmakuParser danmakuParser = new BaseDanmakuParser() {
        @Override
        protected master.flame.danmaku.danmaku.model.IDanmakus parse() {
            return new Danmakus();
        }
    };

    public GMLDanmuView(Context context) {
        super(context);
        init(context);
    }

    public GMLDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GMLDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        enableDanmakuDrawingCache(true); // 开启弹幕绘制缓存
        // handler stays null until prepared fires, so setSending does nothing before then.
        setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                GMLDanmuView.this.start();
                startWorker();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        // 构造显示弹幕的相关配置
        danmakuContext = DanmakuContext.create();
        // 设置弹幕数据
        prepare(danmakuParser, danmakuContext);
    }

    @Override
    public void release() {
        super.release();
        // Nulled so later setSending calls return early instead of posting to a dead looper.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /*****************************************************************************/

    private DanmuHandler handler;
    private HandlerThread handlerThread;

    private void startWorker() {
        // 新建一个工作线程Worker
        handlerThread = new HandlerThread("Danmu");
        // The thread must be started before getLooper can hand back its looper.
        handlerThread.start();
        handler = new DanmuHandler(handlerThread.getLooper());
    }

    /**
     * Runs on the worker thread. If the factory returns null, nothing is added.
     */
    private void addDanmu(String content, boolean islive) {
        // 填充弹幕相关内容,如字体大小,
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(DanmakuFactory.TYPE_SCROLL_RL);
        if (danmaku != null) {
            danmaku.text = content;
            danmaku.padding = 5;
            danmaku.textSize = AppUtils.spToPx(context, 20);// 弹幕字体大小
            danmaku.textShadowColor = -1;
            // Stamped with the view's current time so the comment enters at once rather than
            // waiting for a later timestamp.
            danmaku.setTime(getCurrentTime());// 当前位置
            if (islive) danmaku.borderColor = Color.GREEN; // 自己发的弹幕文字色(绿色)
            addDanmaku(danmaku);  // 添加自己的弹幕
        }
    }

    /**
     * 控制发送弹幕 或 停止发送弹幕
     */
    public void setSending(boolean isSend) {
        if (handler == null) return;
        if (isSend) {
            // The first comment comes after 100 ms; each handled message then posts the next.
            handler.sendEmptyMessageDelayed(DanmuHandler.MSG_ADD_DANMU,
                    100);
        } else {
            // Removing the pending message ends the chain, since only handleMessage reposts it.
            handler.removeMessages(DanmuHandler.MSG_ADD_DANMU);
        }
    }

    /**
     * An inner class, because it calls addDanmu.
     */
    class DanmuHandler extends Handler {
        static final int MSG_ADD_DANMU = 2001;

        DanmuHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_DANMU:
                    sendRandomDanmu();
                    // Next delay ranges from 0 to 999 ms.
                    int time = new Random().nextInt(1000);
                    sendEmptyMessageDelayed(MSG_ADD_DANMU, time);
                    break;
            }
        }

        /**
         * 测试用添加随机自己的弹幕
         */
        private void sendRandomDanmu() {
            String content = "弹幕" + new Random().nextInt(300) + "-Alice";
            Random r = new Random();
            addDanmu(content, r.nextBoolean());
        }
    }
}
