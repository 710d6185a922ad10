/*
 * Sets the music stream volume, clamped to 0..maximum, and keeps the level from before the first
 * change in static state so restoreVolume can put it back.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeUtils {

    private static int originalVolume = -1;

    private static AudioManager getAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void setMusicVolume(Context context, int value) {
        // Only the first set since the last restore saves a level.
        if (originalVolume == -1) {
            originalVolume = getCurrentVolume(context);
        }
        getAudioManager(context);
        int currentVolume = value;
        // Clamped: with a maximum of 15, a value of 20 becomes 15 and -3 becomes 0.
        if (currentVolume < 0) {
            currentVolume = 0;
        }
        int maxVolume = getMaxVolume(context);
        if (currentVolume > maxVolume) {
            currentVolume = maxVolume;
        }
        // Flag 0 changes the volume without showing the system volume UI.
        getAudioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
    }

    public static void restoreVolume(Context context) {
        if (originalVolume != -1) {
            getAudioManager(context).setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
        }
        // -1 marks nothing saved, so a restore then does nothing.
        originalVolume = -1;
    }


    public static int getCurrentVolume(Context context) {
        return getAudioManager(context).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolume(Context context) {
        return getAudioManager(context).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

}
