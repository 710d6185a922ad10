/*
 * Plays decoded PCM through a streaming AudioTrack. init builds and starts the track, play writes
 * buffers to it while an atomic ready flag is set, and destroy clears the flag before it stops and
 * releases the track.
 */
package com.pelvador.vhalllive.playlive;

import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlay {
	
	private AudioTrack mAudioTrack;
	private AtomicBoolean isInitOk = new AtomicBoolean(false);
	
	public final static int AUDIO_FRAME_SIZE = 1024 * 4;
	
	public void init(int sampleRate, int channelConfig, int audioFormat) {
		
		mAudioTrack = null;
		int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
		// The buffer is at least 4096 bytes, which also covers a negative error code from
		// getMinBufferSize.
		if (AUDIO_FRAME_SIZE > minBufferSize) {
			minBufferSize = AUDIO_FRAME_SIZE;
		}
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, minBufferSize, AudioTrack.MODE_STREAM);
		mAudioTrack.play();
		isInitOk.set(true);
	}
	
	public boolean isInitOK() {
		return isInitOk.get();
	}
	
	public synchronized void play(byte[] buffer, int size) {
		
		if (isInitOk.get()) {
			
			mAudioTrack.write(buffer, 0, size);
		}
	}
	
	public synchronized void destroy() {
		
		isInitOk.set(false);
		if (mAudioTrack != null) {
			mAudioTrack.stop();
			mAudioTrack.release();
			mAudioTrack = null;
		}
	}
}
