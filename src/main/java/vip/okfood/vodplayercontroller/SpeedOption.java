package vip.okfood.vodplayercontroller;

/**
 * Plain data for one playback speed choice; name is the label shown in the menu grid.
 */
public class SpeedOption {
    public int index;
    public String name;

    public SpeedOption(int index, String name) {
        this.index = index;
        this.name = name;
    }

    @Override
    public String toString() {
        return "SpeedOption{" +
                "index=" + index +
                ", name='" + name + '\'' +
                '}';
    }
}
