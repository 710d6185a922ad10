/*
 * Plays a recorded video file whose path arrives as an intent extra. It draws the video on a
 * TextureView through a VideoPlayer and mirrors the position on a SeekBar and two time labels. The
 * player reports the total duration, which becomes the SeekBar maximum, and then reports progress,
 * which moves the thumb. Dragging the thumb seeks the player in the same units. Resume, pause and
 * release follow the activity lifecycle.
 */
package com.cyralor.ppw.ui.activity;

import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.librecorder.TimeFormatter;
import com.cyralor.ppw.ui.extra.VideoPlayer;
import com.cyralor.ppw.util.UiUtil;

/**
 * @describe：DualRecordPlaybackActivity 界面
 */
public class DualRecordPlaybackActivity extends BaseActivity {
    @BindView(R.id.mTextureView)
    TextureView textureView;
    @BindView(R.id.mDurationProgress)
    TextView mDurationProgress;
    @BindView(R.id.mDuratioTotal)
    TextView mDuratioTotal;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;

    private VideoPlayer playbackController;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_record_playback;
    }

    @Override
    protected void initView() {
        // The shared title bar is made see-through and its divider hidden so the video shows
        // behind it; the left title icon closes the screen.
        findView(R.id.layout_titlebar_root).setBackgroundColor(Color.TRANSPARENT);
        findView(R.id.title_devider_line).setVisibility(View.GONE);
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // The player is built here, so playbackController is set before onResume first calls
        // resume on it.
        final String videoFilePath = getIntent().getStringExtra("key_intent_jump_data");
        playbackController = new VideoPlayer(this, videoFilePath, -1, textureView, new VideoPlayer.PlayerListener() {

            @Override
            public void onDurationKnown(int duration) {
                // The max takes the duration unchanged, so SeekBar progress and player positions
                // share one unit and seekTo(progress) needs no conversion.
                mSeekBar.setMax(duration);
                mDuratioTotal.setText(TimeFormatter.formatDuration(duration));
            }

            @Override
            public void onProgress(int duration, int current) {
                mSeekBar.setProgress(current);
                mDurationProgress.setText(TimeFormatter.formatDuration(current));
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onError() {
                // On a playback error the user is told and the screen closes.
                UiUtil.showToast("播放失败，请重试");
                DualRecordPlaybackActivity.this.finish();
            }
        });
    }

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from onProgress also arrive here; only user changes seek,
            // otherwise each progress report would seek the player onto itself.
            if (fromUser) {
                playbackController.seekTo(progress);
                if (mDurationProgress != null) {
                    mDurationProgress.setText(TimeFormatter.formatDuration(progress));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Player progress is switched off while the thumb is held and back on at release, so
            // reports do not pull the thumb away mid-drag.
            playbackController.setProgressEnabled(false);

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playbackController.setProgressEnabled(true);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        playbackController.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playbackController.pause();
    }

    @Override
    protected void onDestroy() {
        playbackController.release();
        super.onDestroy();
    }
}
