package com.cyralor.ppw.view.magicindicator;

/**
 * Tracks selection and scroll state, and turns pager scroll events into enter, leave, select and
 * deselect calls on the listener.
 */
public class NavigatorHelper {

    // current index
    private int a;
    // total count
    private int b;
    private OnNavigatorScrollListener d;
    // scroll state, 0 means idle
    private int c = 0;

    // clamps an index to [0, total count - 1]
    public int a(int index) {
        // With a count of 0 this returns 0, never -1.
        return Math.max(Math.min(index, b - 1), 0);
    }

    public void a(int position, float positionOffset, int positionOffsetPixels) {
        if (d != null) {
            int currentPosition = a(position);
            // While a scroll is under way, partial progress is reported; when the state is idle,
            // the selection is settled.
            if (c != 0) {
                // Direction comes from comparing against the last selected index. Swiping back
                // from 2, position 1 at offset 0.3 gives enter 1 and leave 2, both at 0.7.
                final boolean leftToRight = currentPosition >= a();
                float enterPercent;
                float leavePercent;
                int enterIndex;
                int leaveIndex;
                if (leftToRight) {
                    enterPercent = positionOffset;
                    leavePercent = positionOffset;
                    enterIndex = a(position + 1);
                    leaveIndex = currentPosition;
                } else {
                    enterPercent = 1 - positionOffset;
                    leavePercent = 1 - positionOffset;
                    enterIndex = currentPosition;
                    leaveIndex = a(currentPosition + 1);
                }

                d.a(enterIndex, b, enterPercent, leftToRight);
                d.b(leaveIndex, b, leavePercent, leftToRight);
                // Every other index is reported as fully left.
                for (int i = 0; i < b; i++) {
                    if (i == enterIndex || i == leaveIndex) {
                        continue;
                    }
                    d.b(i, b, 1, false);
                }
            } else {
                a = currentPosition;
                d.a(a, b, 1, false);
                d.a(a, b);
                for (int i = 0; i < b; i++) {
                    if (i == a) {
                        continue;
                    }
                    d.b(i, b, 1, false);
                    d.b(i, b);
                }
            }
        }
    }

    /**
     * Stores the clamped selection even when no listener is set.
     */
    public void b(int position) {
        int selected = d(position);
        if (d != null) {
            d.a(selected, b);
            for (int i = 0; i < b; i++) {
                if (i == selected) {
                    continue;
                }
                d.b(i, b);
            }
        }
    }

    public void c(int state) {
        c = state;
    }

    public int a() {
        return a(a);
    }

    public int d(int position) {
        a = a(position);
        return a;
    }

    public int b() {
        return b;
    }

    public void e(int count) {
        b = count;
    }

    public int c() {
        return c;
    }

    public void f(int state) {
        c = state;
    }

    public OnNavigatorScrollListener d() {
        return d;
    }

    public void a(OnNavigatorScrollListener listener) {
        this.d = listener;
    }

    public void e() {
        b = 0;
        a = 0;
        c = 0;
    }

    public interface OnNavigatorScrollListener {
        void a(int index, int totalCount);

        void a(int index, int totalCount, float percent, boolean leftToRight);

        void b(int index, int totalCount);

        void b(int index, int totalCount, float percent, boolean leftToRight);
    }
}
