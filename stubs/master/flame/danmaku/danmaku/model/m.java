// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// m = IDanmakus.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface m {
    void addItem(d item);

    List<d> items();

    int size();
}
