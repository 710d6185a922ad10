/*
 * Relays media-session callbacks to one LiveCallback: event codes, raw video and audio, and H.264
 * frames. It also owns a hardware VideoDecoder. onHWDecodeVideo creates the decoder lazily and
 * feeds it. getHWDecodeVideo then pulls a decoded frame into the shared static videoInfo, so
 * feeding must come before pulling. The two HWDecoder event codes close the decoder, and the next
 * onHWDecodeVideo call builds a fresh one.
 */
package com.pelvador.vhalllive.common;

import com.pelvador.vhalllive.playlive.VideoDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveObs {
	private static final String TAG = "LiveObs";

	// 连接状态
	public static final int OK_PublishConnect 		= 0;
	public static final int ERROR_PublishConnect 	= 1;
	public static final int OK_WatchConnect 		= 2;
	public static final int ERROR_WatchConnect 		= 3;

	// 缓冲事件
	public static final int StartBuffering 			= 4;
	public static final int StopBuffering  			= 5;

	//参数错误
	public static final int ERROR_Param 			= 6;
	public static final int ERROR_Recv 				= 7;
	public static final int ERROR_Send 				= 8;
	
	//速度
	public static final int INFO_Speed_Upload 		= 9;
	public static final int INFO_Speed_Download 	= 10;
	//网络状态
	public static final int INFO_NetWork_Status 	= 11;
	//解码
	public static final int INFO_Decoded_Video 		= 12;
	public static final int INFO_Decoded_Audio 		= 13;

	//上行网络异常
	public static final int Upload_Network_Exception = 14;
	public static final int Upload_Network_OK		= 15;
	
	public static final int CDN_Start_Switch		= 16;
	
	public static final int Recv_Stream_Type		= 17;
	
	//音视频队列满状态
	public static final int AUDIO_QUEUE_FULL		= 19;
	public static final int VIDEO_QUEUE_FULL		= 18;
	//视频编码器状态
	public static final int VIDEO_ENCODE_BUSY		= 20;
	public static final int VIDEO_ENCODE_OK		= 21;
	
	public static final int RECONNECTING			= 22;
	//接收服务器来的amf消息
	public static final int ONCUEPOINT_AMF_MSG      = 23;
	//音频录制初始化错误
	public static final int AUDIO_RECORD_INIT_ERROR =101;
	//HardWare Decoder
	public static final int HWDecoder_Video_Init 	=101; 	//初始化视频解码器
	public static final int HWDecoder_Video_Destory =102; 	//删除视频解码器资源
	/**
	 * Null until the first onHWDecodeVideo call, and set back to null when an HWDecoder event
	 * closes it.
	 */
	private VideoDecoder mVideoDecoder = null;
	 
	/**
	 * May stay null; every relay method checks it and then does nothing, or returns -1 for audio.
	 */
	private LiveObs.LiveCallback mObserver = null;

	public interface LiveCallback {
		public void notifyEvent(int what, String msg);
		public void notifyVideoData(byte[] data);
		public int  notifyAudioData(byte[] data,int iSize);
		public void onH264Video(byte[] data, int iSize, int codec);
	}
	
	
	public LiveObs() {
	}
	
	public LiveObs(LiveObs.LiveCallback observer) {
		mObserver = observer;
	}
	
	public void setCallback(LiveObs.LiveCallback observer) {
		mObserver = observer;
	}
	
	/**
	 * The two decoder lifecycle codes are handled locally first, and then every event, those
	 * included, is still forwarded to the observer.
	 */
	public void onEvent(int what, String msg) {
		if (what == HWDecoder_Video_Init)
		{
			LogManager.i(TAG,
					"HWDecoder_Video_Init------------>" + msg);
			// The close on HWDecoder_Video_Init happens only if msg parses as JSON; a
			// JSONException skips it.
			try {
				JSONObject jo = new JSONObject(msg);
				if (mVideoDecoder != null) {
					LogManager.i(TAG,
							"HWDecoder_Video_Init will close");
					mVideoDecoder.close();
					mVideoDecoder = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		else if (what == HWDecoder_Video_Destory)
		{
			LogManager.i(TAG, "HWDecoder_Video_Destory------------>"
					+ msg);
			if (mVideoDecoder != null) {
				mVideoDecoder.close();
				mVideoDecoder = null;
			}
		}
		
		if(mObserver != null)
			mObserver.notifyEvent(what, msg);
	}
	
	/**
	 * Only the byte array reaches the observer; size, width and height are dropped.
	 */
	public void onRawVideo(byte[] data, int size, int w, int h) {
		if(mObserver != null)
			mObserver.notifyVideoData(data);
	}
	
	public int onRawAudio(byte[] data, int size) {
		if(mObserver != null)
			return mObserver.notifyAudioData(data, size);
		else
			return -1;
	}
	
	public void onH264Video(byte[] data, int iSize, int iCodec) {
		if(mObserver != null)
			mObserver.onH264Video(data, iSize, iCodec);
	}
 
	public static class DecodeVideoInfo {
		public byte[] data = null;
		public int size   = 0;
		public int width  = 0;
		public int height = 0;
		public int mediaFormat = 0;
		public long ts = 0;
	}

	/**
	 * Static, so all LiveObs instances share it. Each successful getHWDecodeVideo overwrites and
	 * returns this same object.
	 */
	public static DecodeVideoInfo videoInfo = null;

	/**
	 * Returns 1 when Decode reports true and 0 otherwise. A failed init is only logged; the
	 * decoder is kept and Decode still runs.
	 */
	public int onHWDecodeVideo(byte[] data, int size, int codec, int mediaFormat, long ts) {
		if (LiveObs.videoInfo == null)
		{
			LiveObs.videoInfo = new DecodeVideoInfo();
		}

		LogManager.d(TAG, "onHWDecodeVideo.");
		int ret = 0;
		// codec and mediaFormat are used only when the decoder is created; later calls' values are
		// ignored until it is closed.
		if (mVideoDecoder == null) {
			mVideoDecoder = new VideoDecoder(codec,
					mediaFormat);
			ret = mVideoDecoder.init();
			if (ret != 0)
			{
				LogManager.d(TAG, "decoder init failed.");
			}
			else
			{
				LogManager.i(TAG, "VideoDecoder Init success");
			}
		}

		if (mVideoDecoder != null) {
			ret = mVideoDecoder.Decode(data, ts) ? 1 : 0;
		}

		return ret;
	}

	/**
	 * Returns the filled shared videoInfo when GetDecodeVideoFrame returns zero or more.
	 * Otherwise, or before any decoder exists, it returns null.
	 */
	public Object getHWDecodeVideo() {
		Object result = null;
		if (mVideoDecoder != null && mVideoDecoder
				.GetDecodeVideoFrame(LiveObs.videoInfo) >= 0)
		{
			LogManager.d(TAG, "getHWDecodeVideo successed.");
			result = LiveObs.videoInfo;
		}
		else
			LogManager.d(TAG, "getHWDecodeVideo failed.");
		return result;
	}


}
