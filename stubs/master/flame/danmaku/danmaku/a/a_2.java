// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// a_2 = BaseDanmakuParser; f() = parse().
package master.flame.danmaku.danmaku.a;

import master.flame.danmaku.danmaku.model.m;

public abstract class a_2 {
    private m danmakus;

    protected abstract m f();

    public m getDanmakus() {
        if (danmakus == null) danmakus = f();
        return danmakus;
    }
}
