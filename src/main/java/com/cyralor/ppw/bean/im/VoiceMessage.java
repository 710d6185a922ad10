/*
 * Wraps a sound message, built from an SDK message or from a recorded file and its length. The
 * bubble shows the length followed by a double-prime sign, and a tap looks for the audio first at
 * the element's path, then at a cache file named by the element's uuid, and otherwise downloads it
 * to that cache file and plays it when the download succeeds. Each playback creates its own
 * MediaPlayer, which is released on completion or on failure.
 */
package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.IOException;

/**
 * 语音消息. Shows the length in seconds; a tap plays the recorded file.
 */
public class VoiceMessage extends Message {

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * @param duration length in seconds
     * @param filePath recorded file
     */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ChatMessageViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        // The cast assumes element 0 is a sound element, as MessageFactory gives this type only
        // for Sound.
        final TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        TextView tv = new TextView(UiUtil.getAppContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(UiUtil.getAppContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // Example: a duration of 7 shows as 7″.
        tv.setText(elem.getDuration() + "\u2033");
        getBubbleView(viewHolder).addView(tv);
        // The listener is set after clearView has removed the one left by a recycled holder.
        getBubbleView(viewHolder).setOnClickListener(v -> playOrDownload(elem));
        showStatus(viewHolder);
    }

    private void playOrDownload(final TIMSoundElem elem) {
        String path = elem.getPath();
        // A non-empty path that exists on disk is played as it is.
        if (path != null && !path.isEmpty() && new File(path).exists()) {
            play(path);
            return;
        }
        // The cache file is named by the uuid, so after one download a later tap plays it without
        // fetching again.
        final File file = new File(UiUtil.getAppContext().getCacheDir(), elem.getUuid());
        if (file.exists()) {
            play(file.getAbsolutePath());
            return;
        }
        elem.getSoundToFile(file.getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed download is only logged; the bubble shows nothing.
                Log.e(TAG, "download voice failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                play(file.getAbsolutePath());
            }
        });
    }

    private void play(String path) {
        // A new player per tap, so taps in quick succession play over one another.
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(MediaPlayer::release);
            // prepare blocks until the file is ready.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play voice failed: " + e.getMessage());
            player.release();
        }
    }

    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        // Voice has no text, so the summary is a fixed string resource unless the message was
        // revoked.
        return UiUtil.getAppContext().getString(R.string.im_summary_voice);
    }

    /**
     * Voice messages have nothing to save here.
     */
    @Override
    public void save() {
    }
}
