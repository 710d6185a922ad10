// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.vhalllive.playlive;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Keeps the latest I420 frame; drawing is not done here. */
public class YUVRender implements GLSurfaceView.Renderer {
    private int width, height, drawMode;
    private byte[] frame;
    private volatile boolean waiting;
    private int frames;

    public void setDrawMode(int mode) { drawMode = mode; }

    public boolean setUpRender(int w, int h) {
        if (w <= 0 || h <= 0) return false;
        width = w;
        height = h;
        return true;
    }

    public boolean isWaitting() { return waiting; }

    /** One I420 frame (w*h*3/2 bytes); other sizes are dropped. */
    public void setYUVDataAll(byte[] data) {
        if (data == null || width == 0 || data.length < width * height * 3 / 2) return;
        frame = data;
        frames++;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
