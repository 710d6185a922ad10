// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// c = DrawHandler; c.a = DrawHandler.Callback: a() prepared, a(f) updateTimer, a(d) danmakuShown, b() drawingFinished.
package master.flame.danmaku.a;

import master.flame.danmaku.danmaku.model.d;
import master.flame.danmaku.danmaku.model.f;

public class c {
    public interface a {
        void a();

        void a(f timer);

        void a(d danmaku);

        void b();
    }
}
