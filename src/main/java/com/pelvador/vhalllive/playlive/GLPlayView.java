/*
 * Shows decoded YUV frames on an OpenGL ES 2 surface. init sizes the renderer for the video and
 * records whether it is ready; playView hands each frame to the renderer and asks for one redraw;
 * release drops the renderer.
 */
package com.pelvador.vhalllive.playlive;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;


import java.util.concurrent.atomic.AtomicBoolean;

public class GLPlayView extends GLSurfaceView implements GLPlayInterface
{
    private YUVRender mYUVRender;
    private final AtomicBoolean mIsReady = new AtomicBoolean(false);
    
    public GLPlayView(Context context)
    {
        super(context);
        initRender();
    }

    public GLPlayView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        initRender();
    }

    void initRender() 
    {
        // GLSurfaceView needs the client version set before setRenderer and the render mode set
        // after it; from then on, drawing happens only on requestRender.
        super.setEGLContextClientVersion(2);

        mYUVRender = new YUVRender();
        super.setRenderer(mYUVRender);
        super.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
    
    @Override
    public void setDrawMode(int mode) 
    {
        mYUVRender.setDrawMode(mode);
        requestRender();
    }
    
    @Override
    public void setIsHeadTracker(boolean isHeadTracker) 
    {
    }

    @Override
    public boolean init(int videoW, int videoH) 
    {
    	boolean ready = mYUVRender.setUpRender(videoW, videoH);
    	mIsReady.set(ready);
        return ready;

    }

    @Override
    public void playView(byte[] data) 
    {
        try {
            // Frames that arrive while the renderer is waiting are dropped. After release the
            // renderer is null, and the resulting exception is caught below.
            if (!mYUVRender.isWaitting()) {
                mYUVRender.setYUVDataAll(data);
                requestRender();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isReady() 
    {
        return mIsReady.get();
    }
    
    @Override
    public void release() 
    {
        mYUVRender = null;
    }
    
}
