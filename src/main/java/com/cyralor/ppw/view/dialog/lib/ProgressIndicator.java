package com.cyralor.ppw.view.dialog.lib;

/**
 * A hud indicator that shows progress against a maximum (annular, bar and pie views).
 */
public interface ProgressIndicator extends Determinate {
}
