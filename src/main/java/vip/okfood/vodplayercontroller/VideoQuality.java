/*
 * Plain data holder for one selectable video quality; the menu popup shows its title.
 */
package vip.okfood.vodplayercontroller;

public class VideoQuality {
    public int index;
    public String name;
    public String title;
    public int bitrate;

    @Override
    public String toString() {
        // Debug text listing all four fields.
        return "GMLVideoQuality{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", bitrate=" + bitrate +
                '}';
    }
}
