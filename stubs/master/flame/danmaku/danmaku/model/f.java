// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// f = DanmakuTimer.
package master.flame.danmaku.danmaku.model;

public class f {
}
