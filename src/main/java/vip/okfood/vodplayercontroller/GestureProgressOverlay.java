/*
 * Draws the centred feedback panels for brightness, volume and seek gestures on top of the gesture
 * mask layout. Each panel is inflated from the same layout the first time it is needed, added to
 * the mask at 140 dp wide, kept in fields and after that only shown, updated or hidden. The show
 * methods clamp or compute a 0–100 progress value, and hideOverlays hides every panel that exists
 * after a short delay.
 */
package vip.okfood.vodplayercontroller;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

class GestureProgressOverlay {
    /**
     * Panel width in dp, turned into pixels with AppUtils.dpToPx when each panel is created.
     */
    private static final int PANEL_WIDTH_DP = 140;
    private GestureMaskLayout maskLayout;

    private View brightnessView;
    private TextView brightnessText;
    private ProgressBar brightnessProgress;

    private View seekView;
    private ImageView seekIcon;
    private TextView seekText;
    private ProgressBar seekProgress;

    private View volumeView;
    private ImageView volumeIcon;
    private TextView volumeText;
    private ProgressBar volumeProgress;

    GestureProgressOverlay(GestureMaskLayout maskLayout) {
        this.maskLayout = maskLayout;
    }

    /**
     * Values outside 0–100 are clamped before display, so 120 shows "100%" with a full bar.
     */
    public void showBrightness(int brightnessPercent) {
        Logger.logDebug("brightnessPercent=" + brightnessPercent);
        if (this.brightnessView == null) {
            this.brightnessView = LayoutInflater.from(maskLayout.getContext()).inflate(R.layout.gml_lay_progress_view, maskLayout, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(maskLayout.getContext(), PANEL_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // The brightness icon never changes, so it is set once and not kept in a field.
            ImageView icon = brightnessView.findViewById(R.id.icon);
            icon.setImageResource(R.drawable.gml_icon_brightness);
            this.brightnessText = brightnessView.findViewById(R.id.text);
            this.brightnessProgress = brightnessView.findViewById(R.id.progressbar);
            maskLayout.addView(brightnessView, layoutParams);
        }
        if (brightnessView.getVisibility() != View.VISIBLE) {
            brightnessView.setVisibility(View.VISIBLE);
        }
        if (brightnessPercent < 0) {
            brightnessPercent = 0;
        }
        if (brightnessPercent > 100) {
            brightnessPercent = 100;
        }
        brightnessText.setText(String.format(Locale.getDefault(), "%d%%", brightnessPercent));
        brightnessProgress.setProgress(brightnessPercent);
    }

    /**
     * Clamps like showBrightness, and also switches to the muted icon when the clamped value is 0.
     */
    public void showVolume(int volumePercent) {
        Logger.logDebug("volumePercent=" + volumePercent);
        if (this.volumeView == null) {
            this.volumeView = LayoutInflater.from(maskLayout.getContext()).inflate(R.layout.gml_lay_progress_view, maskLayout, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(maskLayout.getContext(), PANEL_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            this.volumeIcon = volumeView.findViewById(R.id.icon);
            volumeIcon.setImageResource(R.drawable.gml_icon_volume_open);
            this.volumeText = volumeView.findViewById(R.id.text);
            this.volumeProgress = volumeView.findViewById(R.id.progressbar);
            maskLayout.addView(volumeView, layoutParams);
        }
        if (volumeView.getVisibility() != View.VISIBLE) {
            volumeView.setVisibility(View.VISIBLE);
        }
        if (volumePercent < 0) {
            volumePercent = 0;
        }
        if (volumePercent > 100) {
            volumePercent = 100;
        }
        volumeIcon.setImageResource(volumePercent > 0 ? R.drawable.gml_icon_volume_open : R.drawable.gml_icon_volume_close);
        volumeText.setText(String.format(Locale.getDefault(), "%d%%", volumePercent));
        this.volumeProgress.setProgress(volumePercent);
    }

    /**
     * Only the sign of delta is used: a positive value shows the forward icon, and zero or
     * negative shows backward. Progress is nextTimeSec * 100 / totalTimeSec in long arithmetic, so
     * 30 of 120 seconds gives 25, and a total of zero or less gives 0 instead of dividing by zero.
     */
    public void showSeek(float delta, String nextTimeFormat, long nextTimeSec, String totalTimeFormat, long totalTimeSec) {
        Logger.logDebug("deltaX=" + delta + ",seekTime=" + nextTimeFormat + ",totalTime=" + totalTimeFormat);
        if (this.seekView == null) {
            this.seekView = LayoutInflater.from(maskLayout.getContext()).inflate(R.layout.gml_lay_progress_view, maskLayout, false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dpToPx(maskLayout.getContext(), PANEL_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            this.seekIcon = seekView.findViewById(R.id.icon);
            seekIcon.setImageResource(R.drawable.gml_icon_forward);
            this.seekText = seekView.findViewById(R.id.text);
            this.seekProgress = seekView.findViewById(R.id.progressbar);
            maskLayout.addView(seekView, layoutParams);
        }
        if (seekView.getVisibility() != View.VISIBLE) {
            seekView.setVisibility(View.VISIBLE);
        }
        seekIcon.setImageResource(delta > 0 ? R.drawable.gml_icon_forward : R.drawable.gml_icon_backward);
        seekText.setText(String.format("%s/%s", nextTimeFormat, totalTimeFormat));
        seekProgress.setProgress(totalTimeSec <= 0 ? 0 : (int) (nextTimeSec * 100 / totalTimeSec));
    }

    /**
     * Hiding runs 400 ms later on the mask's UI thread, and only panels already created are
     * touched; they stay attached for reuse.
     */
    public void hideOverlays() {
        maskLayout.postDelayed(() -> {
            if (brightnessView != null) {
                brightnessView.setVisibility(View.GONE);
            }
            if (seekView != null) {
                seekView.setVisibility(View.GONE);
            }
            if (volumeView != null) {
                volumeView.setVisibility(View.GONE);
            }
        }, 400);
    }
}
