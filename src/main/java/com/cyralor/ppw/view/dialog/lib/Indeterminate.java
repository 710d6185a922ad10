/*
 * Contract for progress views without a known end, whose only setting is an animation speed scale.
 */
package com.cyralor.ppw.view.dialog.lib;

public interface Indeterminate {
    void setAnimationSpeed(float scale);
}
