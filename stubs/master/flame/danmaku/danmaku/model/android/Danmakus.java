// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
// Danmakus: a list of danmaku items.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    private final List<master.flame.danmaku.danmaku.model.BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized void addItem(master.flame.danmaku.danmaku.model.BaseDanmaku item) { items.add(item); }
}
