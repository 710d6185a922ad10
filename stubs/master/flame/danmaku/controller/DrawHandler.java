// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
// DrawHandler: only its Callback (prepared, updateTimer, danmakuShown, drawingFinished).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
