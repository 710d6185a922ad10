// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    /** Unknown types give null. */
    public BaseDanmaku createDanmaku(int type) {
        switch (type) {
            case TYPE_SCROLL_RL:
            case TYPE_SCROLL_LR:
            case TYPE_FIX_TOP:
            case TYPE_FIX_BOTTOM:
                return new BaseDanmaku(type);
            default:
                return null;
        }
    }
}
