/*
 * Wraps an activity's layout in a ScalpelFrameLayout for layout debugging and overlays a switch
 * that toggles the wrapper's layer interaction. The constructor does all the work: it inflates the
 * given layout without a parent, makes the wrapper the content view (replacing any set before),
 * then adds the switch on top through addContentView.
 */
package com.cyralor.ppw.ui.extra;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.view.ScalpelFrameLayout;

public class DebugLayoutHelper {

    private ScalpelFrameLayout scalpelLayout;

    public DebugLayoutHelper(BaseActivity activity, @LayoutRes int desiredRootId) {
        View content = activity.getLayoutInflater().inflate(desiredRootId, null);
        scalpelLayout = new ScalpelFrameLayout(activity);
        scalpelLayout.setChromeColor(Color.BLUE);
        scalpelLayout.setChromeShadowColor(Color.GREEN);
        scalpelLayout.setDrawIds(true);
        scalpelLayout.addView(content);
        activity.setContentView(scalpelLayout);

        Switch mSwitch = new Switch(activity);
        // The listener fires only on later changes, so the wrapper keeps its own interaction
        // setting until the first toggle.
        mSwitch.setChecked(false);

        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (scalpelLayout != null) {
                    scalpelLayout.setLayerInteractionEnabled(isChecked);
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Pins the switch to the end edge, about halfway down the screen, using the screen height
        // held in DeviceInfo.
        params.gravity = Gravity.END;
        params.topMargin = DeviceInfo.screenHeightPixels / 2;

        activity.addContentView(mSwitch, params);
    }
}
