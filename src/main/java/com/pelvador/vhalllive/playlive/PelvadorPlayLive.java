/*
 * Drives playback of a live stream through the native player: startPlay sends the watch parameters
 * and starts receiving, and the native side calls back through a LiveObs that wraps this object.
 * Event callbacks are posted to a Handler, so state changes, audio setup and the delegate
 * notification run on the Handler's thread. Audio and video data callbacks go straight to the
 * AudioPlay and the play view. The audio player is created lazily from the format carried by event
 * 13 and is torn down by stopPlay.
 */
package com.pelvador.vhalllive.playlive;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.Message;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.jni.PelvadorLiveApiHelper;
import com.pelvador.vhalllive.common.LiveObs;
import com.pelvador.vhalllive.common.LiveParam;
import com.pelvador.vhalllive.common.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PelvadorPlayLive
 *  观看直播：接收直播流并播放音视频
 */
public class PelvadorPlayLive implements LiveObs.LiveCallback
{
	
	private final String TAG = "PelvadorPlayLive";
	private AudioPlay mAudioPlay =null;
	private GLPlayInterface mPlayView = null;
	private PelvadorLiveApi mNativeLive = null;
	private PelvadorPlayEventDelegate mPelvadorPlayEventDelegate = null;
	private LiveParam.WatchParam mParam = null;
	private boolean isWatching = false;
	
	public PelvadorPlayLive(){
		//初始化直播native对象
		mNativeLive = PelvadorLiveApiHelper.getNativeLivePlayer();
		//注册直播播放回调接口
		mNativeLive.AddPlayerObs(new LiveObs(this));
	}
	
	public void setPelvadorPlayEventDelegate(PelvadorPlayEventDelegate v){
		mPelvadorPlayEventDelegate = v;
	}
	
	public void setPlayView(GLPlayInterface vv){
		mPlayView = vv;
	}
	
	public int setMonitorLogParam(String param){
		return mNativeLive.SetMonitorLogParam(param);
	}
	
	public void setWatchParam(LiveParam.WatchParam param){
		this.mParam = param;
	}
	public boolean getIsWatching(){
		return isWatching;
	}
	//视频播放缓冲时长，即视频缓存长度
	public int GetRealityBufferTime(){
		return mNativeLive != null ? mNativeLive.GetRealityBufferTime() : 0;
	}
	
	/**
	 * setWatchParam must be called first. Returns -1 when SetParam fails or key is null, otherwise
	 * StartRecv's result; the parameters are still sent when key is null.
	 */
	public int startPlay(String key){
		int errorCode = -1;
		do{
			if(mNativeLive.SetParam(mParam.getParamStr(), PelvadorLiveApi.LiveCreateType.kLivePlayer.getValue()) < 0)
				break;
			if(key == null) break;
			errorCode = mNativeLive.StartRecv(key);
		} while(false);
		return errorCode;		
	}
	/**
	 * 停止播放
	 * 关闭视频接收和音频播放
	 */
	public void stopPlay(){
		isWatching = false;
		mNativeLive.StopRecv();
		stopAudioPlay();
	}
	
	private void startAudioPlay(int sampleRate,int channelConfig,int audioFormat){
		// Only the first format event creates a player; later ones are ignored until stopAudioPlay
		// clears it.
		if(mAudioPlay == null){
			mAudioPlay = new AudioPlay();
			mAudioPlay.init(sampleRate, channelConfig, audioFormat);
		}
	}
	
	private void stopAudioPlay(){
		isWatching = false;
		if(mAudioPlay != null){
			mAudioPlay.destroy();
			mAudioPlay = null;
		}
	}
	
	/**
	 * Created without a Looper argument, so it binds to the thread that constructs this object,
	 * and that thread must have a Looper.
	 */
	private Handler handler =new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 3:
				isWatching = false;//结束观看
				mNativeLive.StopRecv();
				break;
			case 7://结束观看
				isWatching = false;
				mNativeLive.StopRecv();
				break;
			case 2://开始观看
				isWatching = true;
				break;
			case 13:
				String info = (String)msg.obj;
				LogManager.e(TAG,"INFO_Decoded_Audio------------>"+ info);
				try {
					JSONObject jsonObject = new JSONObject(info);
					int bitsPerSample = jsonObject.optInt("bitsPerSample");
					int numOfChannels = jsonObject.optInt("numOfChannels");
					int samplesPerSecond = jsonObject.optInt("samplesPerSecond");
					// Any bit depth other than 16 is played as 8-bit, and any channel count other
					// than 1 as stereo. For example, 16 bits, 2 channels and 44100 Hz give
					// PCM_16BIT, stereo, 44100.
					int audioFormat = bitsPerSample ==16 ? AudioFormat.ENCODING_PCM_16BIT:AudioFormat.ENCODING_PCM_8BIT;
					int channelConfig = numOfChannels==1?AudioFormat.CHANNEL_OUT_MONO :AudioFormat.CHANNEL_OUT_STEREO;
					LogManager.e(TAG,"sampleRate:" + samplesPerSecond  + "numOfChannels:" +  channelConfig +"bitsPerSameple:"+ audioFormat);
					startAudioPlay(samplesPerSecond,channelConfig,audioFormat);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
			// The delegate receives every event, including those handled above, with the payload
			// converted to a string.
			if(mPelvadorPlayEventDelegate != null){
				mPelvadorPlayEventDelegate.onEvent(msg.what, msg.obj.toString());
			}
		}
	};

	@Override
	public void notifyEvent(int eventType, String msg) {
		if(handler != null){
			try {
				Message message= new Message();
				message.what = eventType;
				message.obj = msg;
				handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}		
	}
	// 音频播放，多次调用。音频数据先进先出。
	// 播放器已初始化时送入播放，始终返回1
	@Override
	public int notifyAudioData(byte[] buffer, int size) {
		// Copied to a local so the null check and the write use the same player, even if
		// stopAudioPlay clears the field in between.
		AudioPlay audioPlay = mAudioPlay;
		if(audioPlay!=null && audioPlay.isInitOK()){
			audioPlay.play(buffer, size);
		}
		return 1;
	}
	// 视频播放，多次调用。视频数据先进先出。
	@Override
	public void notifyVideoData(byte[] data) {
		if (mPlayView != null && mPlayView.isReady()) {
			mPlayView.playView(data);
		}
	}
	@Override
	public void onH264Video(byte[] negiotate, int len, int type) {
		
	}
	/**
	 * 播放过程中状态监听器
	 *
	 */
	 public interface PelvadorPlayEventDelegate {
		 /**
		 * 有监听事件时,回调该函数
		 */
		 public void onEvent(int eventCode,String bundle);
	}
}
