// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.d;

public class DanmakuFactory {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_FIX_BOTTOM = 4;

    /** a = createDanmaku(type); unknown types give null. */
    public d a(int type) {
        switch (type) {
            case TYPE_SCROLL_RL:
            case TYPE_SCROLL_LR:
            case TYPE_FIX_TOP:
            case TYPE_FIX_BOTTOM:
                return new d(type);
            default:
                return null;
        }
    }
}
