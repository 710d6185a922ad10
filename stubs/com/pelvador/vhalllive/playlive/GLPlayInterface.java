// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.vhalllive.playlive;

public interface GLPlayInterface {
    void setDrawMode(int mode);

    void setIsHeadTracker(boolean isHeadTracker);

    boolean init(int videoW, int videoH);

    void playView(byte[] data);

    boolean isReady();

    void release();
}
