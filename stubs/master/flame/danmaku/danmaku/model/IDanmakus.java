// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
// IDanmakus: a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    void addItem(BaseDanmaku item);
}
