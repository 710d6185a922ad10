// Stand-in for DanmakuFlameMaster (not served): holds the danmaku items added.
// BaseDanmaku: text, padding, textSize, textShadowColor, borderColor and setTime(long).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public final int type;
    public CharSequence text;
    public int padding;
    public float textSize;
    public int textShadowColor;
    public int borderColor;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public void setTime(long time) { this.time = time; }
}
