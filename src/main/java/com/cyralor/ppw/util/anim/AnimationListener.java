/*
 * Callback that receives the BaseAnimation it reports on.
 */
package com.cyralor.ppw.util.anim;

public interface AnimationListener {
    public void onAnimation(BaseAnimation anim);
}
