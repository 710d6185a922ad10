// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// m = IDanmakus.
package master.flame.danmaku.danmaku.model;

public interface m {
    void addItem(d item);
}
