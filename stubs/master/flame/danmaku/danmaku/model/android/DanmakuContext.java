// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
package master.flame.danmaku.danmaku.model.android;

public class DanmakuContext {
    /** u = mDanmakuFactory. */
    public final DanmakuFactory u = new DanmakuFactory();

    /** a = create(). */
    public static DanmakuContext a() { return new DanmakuContext(); }
}
