/*
 * Binds the four views that DualRecordPlaybackActivity's annotated fields ask for, looking each up
 * by id in a source view and casting it to the field's type, and clears them again on unbind.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualRecordPlaybackActivity_ViewBinding implements Unbinder {
    private DualRecordPlaybackActivity target;

    @UiThread
    public DualRecordPlaybackActivity_ViewBinding(DualRecordPlaybackActivity target) {
        // With no source given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DualRecordPlaybackActivity_ViewBinding(DualRecordPlaybackActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout mismatch fails at bind time.
        target.textureView = Utils.findRequiredViewAsType(source, R.id.mTextureView, "field 'textureView'", TextureView.class);
        target.mDurationProgress = Utils.findRequiredViewAsType(source, R.id.mDurationProgress, "field 'mDurationProgress'", TextView.class);
        target.mDuratioTotal = Utils.findRequiredViewAsType(source, R.id.mDuratioTotal, "field 'mDuratioTotal'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DualRecordPlaybackActivity target = this.target;
        // A second unbind throws; target is cleared first so the binding drops its reference to
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textureView = null;
        target.mDurationProgress = null;
        target.mDuratioTotal = null;
        target.mSeekBar = null;
    }
}
