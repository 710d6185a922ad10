// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// model.android.d = Danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.m;

import java.util.ArrayList;
import java.util.List;

public class d implements m {
    private final List<master.flame.danmaku.danmaku.model.d> items = new ArrayList<>();

    @Override
    public synchronized void addItem(master.flame.danmaku.danmaku.model.d item) { items.add(item); }
}
