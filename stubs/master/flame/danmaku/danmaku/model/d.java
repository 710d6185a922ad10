// Stand-in for DanmakuFlameMaster (not served), under the shrunk names the code uses: holds the danmaku items added.
// d = BaseDanmaku: m text, x padding, v textSize, q textShadowColor, w borderColor, d(long) setTime.
package master.flame.danmaku.danmaku.model;

public class d {
    public final int type;
    public CharSequence m;
    public int x;
    public float v;
    public int q;
    public int w;
    private long time;

    public d(int type) {
        this.type = type;
    }

    public void d(long time) { this.time = time; }
}
