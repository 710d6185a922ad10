// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
// DanmakuTimer: only the type.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
