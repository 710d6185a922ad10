/*
 * Builds the JSON parameter strings handed to the native live engine for publishing and for
 * watching, and keeps device-specific limits on publishing quality. Two lazily created static
 * holders, one per mode, are shared by every caller; callers change their public fields or setters
 * and then call getParamStr. For publishing, getParamStr first runs a filter that looks the device
 * model up in an embedded capability table, lowers any resolution or frame rate the device cannot
 * handle, and records the outcome in a state code. Int-valued enums supply the numeric codes
 * written into the JSON, and two helpers map a resolution type to pixel width and height.
 */
package com.pelvador.vhalllive.common;

import android.content.Context;
import android.os.Build;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveParam implements Constants{
	private static final String TAG = "LiveParam";
	/**
	 * Fixed value written as "platform" into both parameter strings.
	 */
	private static final int platform = 5;
	/**
	 * Capability table keyed first by device model, then by 1080p, 720p and 480p, then by 10, 15
	 * and 25 fps. A model with no entry is never adjusted, and a resolution whose three flags are
	 * all false counts as unsupported.
	 */
	private static String blacklist = "{\n" + 
									  "  \"MI 4LTE\" : {\n" + 
									  "    \"1080p\" : {\n" + 
									  "      \"10fps\" : true,\n" + 
									  "      \"15fps\" : false,\n" + 
									  "      \"25fps\" : false\n" + 
									  "    },\n" + 
									  "    \"480p\" : {\n" + 
									  "      \"10fps\" : true,\n" + 
									  "      \"15fps\" : true,\n" + 
									  "      \"25fps\" : true\n" + 
									  "    },\n" + 
									  "    \"720p\" : {\n" + 
									  "      \"10fps\" : true,\n" + 
									  "      \"15fps\" : false,\n" + 
									  "      \"25fps\" : false\n" + 
									  "    }\n" + 
									  "  },\n" + 
									  "  \"HUAWEI P7-L07\" : {\n" + 
									  "    \"1080p\" : {\n" + 
									  "      \"10fps\" : false,\n" + 
									  "      \"15fps\" : false,\n" + 
									  "      \"25fps\" : false\n" + 
									  "    },\n" + 
									  "    \"480p\" : {\n" + 
									  "      \"10fps\" : true,\n" + 
									  "      \"15fps\" : true,\n" + 
									  "      \"25fps\" : false\n" + 
									  "    },\n" + 
									  "    \"720p\" : {\n" + 
									  "      \"10fps\" : false,\n" + 
									  "      \"15fps\" : false,\n" + 
									  "      \"25fps\" : false\n" + 
									  "    }\n" + 
									  "  }\n" + 
									  "}"; 
	/**
	 * Device model string, used both as the lookup key into the table above and as "device_type"
	 * in the JSON.
	 */
	private static String device_type = Build.MODEL;
	private static String device_identifier = "";
	static private PushParam push_param = null;
	static private WatchParam warch_param = null;
	/**
	 * Reads a raw resource as text and appends a newline after every line, so a successful result
	 * ends in one unless the resource is empty. Returns null if reading fails, and the finally
	 * block closes the reader on both paths.
	 */
	static public String readTextFile(Context context, int resId) {   
		InputStream inputStream = context.getResources().openRawResource(resId);   
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));   
		StringBuilder builder = new StringBuilder();   
		try {   
			for(String line = null; (line = reader.readLine()) != null;) {   
				builder.append(line).append("\n");   
			}   
		} catch (Exception e) {   
	        e.printStackTrace();   
	        return null;   
		} finally {   
			try {   
				reader.close();   
			} catch (Exception e) {   
				e.printStackTrace();   
			}   
		}   
		return builder.toString();   
	} 
	//保存直播时的相关参数
	static public PushParam getPushParam() {
		// Created on first use and then shared, so changes made through one caller are seen by
		// later callers and by the next getParamStr.
		if(push_param == null)
			push_param = new PushParam();
		
		return push_param;
	}
	//保存观看时的相关参数
	static public WatchParam getWarchParam() {
		if(warch_param == null)
			warch_param = new WatchParam();
		
		return warch_param;
	}
	/**
	 * Watch-side settings; the private constructor means instances come only from getWarchParam.
	 */
	public static class WatchParam {
		private WatchParam() { }
		//连接超时时间
		public int watch_timeout = 5000;
		//断线后重连次数
		private int watch_reconnect_times = 0;
		//缓冲区时长
    	public int buffer_time = 6;
    	//1为软解码
    	//2为硬解码
    	private int video_decoder_mode = VideoDecoderMode.kVideoDecoderModeSoftware.getValue();
		//播放协议
		public LiveFormat live_format = LiveFormat.kLiveFormatRtmp;
		public int getVideo_decoder_mode()
		{
			return video_decoder_mode;
		}
		public void setVideo_decoder_mode(int pvideoDecoderMode)
		{
			video_decoder_mode = pvideoDecoderMode;
		}
		/**
		 * Serializes the fields together with the shared platform and device values; live_format
		 * is written as its int code, for example 1 for RTMP. On a JSON error the partial object
		 * built so far is still returned.
		 */
		public String getParamStr() {
			JSONObject data = new JSONObject();
			try {
				data.put("watch_timeout", watch_timeout);
				data.put("watch_reconnect_times", watch_reconnect_times);
				data.put("buffer_time", buffer_time);
				data.put("video_decoder_mode", video_decoder_mode);
				data.put("platform", platform);
				data.put("device_type", device_type);
				data.put("device_identifier", device_identifier);
				data.put("live_format", live_format.getValue());
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }
		    return data.toString();
		}
	}
	
	/**
	 * Publish-side settings; resolution and frame rate go through setters that keep them in range,
	 * and deviceFilter adjusts them further when the parameter string is built.
	 */
	public static class PushParam {
		private PushParam() {}
		/**
		 * Result of the last deviceFilter run: 0 when nothing changed or the model is not listed,
		 * -1 when the resolution or frame rate was lowered, and -2 when the device's 480p entry
		 * allows no frame rate.
		 */
		private int mParamState;
		//帧率, 10~25
		private int frame_rate = 15;
		//视频宽
		public int video_width = 640;
		//视频高
		public int video_height = 480;
		//视频码率
		public int video_bitrate = 400000;
		//音频码率
		public int audio_bitrate  = 16000;
		//音频采样率
		public int sample_rate = 16000;
		//音频输入声道数
		public int channel_num = 1;
		/**
		 * Sample-format code of the source audio; it is sent as src_sample_fmt and has no setter
		 * in this class.
		 */
		private int src_sample_fmt = VHAVSampleFormat.VH_AV_SAMPLE_FMT_S16.getValue();
		//推流连接超时时间
		public int publish_timeout = 5000;
		//推流自动重发次数
		public int publish_reconnect_times = 5;
		//视频编码类型
		//0表示软编码
		//1表示硬编码
		public int encode_type = VideoEncoderMode.kVideoEncoderModeSoftware.getValue();
		// 0:宽高按原值，其它:宽高互换
		public int orientation = 0;
		//直播推流模式
		//1表示视频+音频
		//2表示只有视频
		//3表示只有音频
		public int live_publish_model = LivePublishModel.kLivePublishModelVideoAndAudio.getValue();
		//编码像素格式
		//0表示YUV420sp NV21(default)
		//1表YUV420sp NV12
		//2表示YUV420p YV21
		//3表示YUV420p YV12
		public int encode_pix_fmt = EncodePixFmt.kEncodePixFmtYuv420spNV21.getValue();
		//推流分辨率:1为640*480，2为1280*720，3为1920*1080
		private int pixel_type = 1;
		//推流协议类型
		public int live_format = LiveFormat.kLiveFormatRtmp.getValue();
		public int getPixel_type()
		{
			return pixel_type;
		}
		/**
		 * Any value other than 1, 2 or 3 falls back to type 1. The width and height are computed
		 * from the raw value, which the helpers also map to 640x480 when it is unknown; for
		 * example, 7 gives type 1 at 640x480.
		 */
		public void setPixel_type(int value)
		{
			if (value != 1 && value != 2 && value != 3) {
				pixel_type = 1;
			} else {
				pixel_type = value;
			}
			video_width = getVideoWidth(value);
			video_height = getVideoHeight(value);
		}
		public int getFrame_rate() {
			return frame_rate;
		}
		/**
		 * Clamps the rate to 10..25: 8 becomes 10, 30 becomes 25, and 20 stays 20.
		 */
		public void setFrame_rate(int frame) {
			if (frame < 10) {
				frame = 10;
			}
			frame_rate = (frame > 25) ? 25 : frame;
		}
		private int getVideo_width() {
			return video_width;
		}
		private int getVideo_height() {
			return video_height;
		}
		public int getParamState() {
			return mParamState;
		}

		/**
		 * Turns one resolution's fps flags into a range. min is 10 when 10fps is allowed; max is
		 * the highest of 15 or 25 that is allowed; if neither is allowed, max falls back to min.
		 * Flags 10 true, 15 false, 25 false give max 10; all false give max 0, which callers treat
		 * as an unsupported resolution. A missing flag reads as false.
		 */
		private Section fpsSection(JSONObject s) throws JSONException{
			boolean fps10p = s.optBoolean("10fps");
			boolean fps15p = s.optBoolean("15fps");
			boolean fps25p = s.optBoolean("25fps");

			Section section = new Section();
			if (fps10p) {
				section.min = 10;
			}
			if (fps15p) {
				section.max = 15;
			}
			if (fps25p) {
				section.max = 25;
			}
			if (section.max == 0) {
				section.max = section.min;
			}
			return section;
		}
		
		/**
		 * Starts at the current pixel_type and walks down the switch. When a resolution is
		 * unsupported it lowers pixel_type and falls through to check the next one; otherwise it
		 * caps frame_rate at that resolution's max and stops. Example: type 3 at 15 fps, with
		 * 1080p all false and 720p allowing only 10 fps, becomes type 2 at 1280x720 and 10 fps,
		 * with state -1. The changes stay in the fields, so later calls start from the lowered
		 * values.
		 */
		private void deviceFilter() {
			mParamState = 0;
			try {
				JSONObject blacklistJSON = new JSONObject(blacklist);

				// isNull is true when the model has no entry; in that case nothing changes and the
				// state stays 0.
				if (!blacklistJSON.isNull(device_type)) {
					JSONObject capJSON = blacklistJSON.getJSONObject(device_type);
					switch (pixel_type) {
					case 3:
						// getJSONObject throws if a resolution key is missing, and the catch below
						// then keeps whatever was changed before the throw.
						Section section1080p = fpsSection(capJSON.getJSONObject("1080p"));
						if (section1080p.max == 0) {
							mParamState = -1;//原因：不支持1080分辨率
							pixel_type = 2;
							video_width = getVideoWidth(pixel_type);
							video_height = getVideoHeight(pixel_type);
						} else {
							if (frame_rate > section1080p.max) {
								frame_rate = section1080p.max;
								mParamState = -1;//原因：不支持1080分辨率上设置的帧率
							}
							break;
						}
						//降级后继续检查720分辨率
					case 2:
						Section section720p = fpsSection(capJSON.getJSONObject("720p"));
						if (section720p.max == 0) {
							mParamState = -1; //原因：不支持720分辨率
							pixel_type = 1;
							video_width = getVideoWidth(pixel_type);
							video_height = getVideoHeight(pixel_type);
						} else {
							if (frame_rate > section720p.max) {
								frame_rate = section720p.max;
								mParamState = -1; //原因：不支持720分辨率上设置的帧率
							}
							break;
						}
						//降级后继续检查480分辨率
					case 1:
						Section section480p = fpsSection(capJSON.getJSONObject("480p"));
						// 480p is the lowest level, so when it is unsupported only the state is
						// set to -2; resolution and frame rate stay as they are.
						if (section480p.max == 0) {
							mParamState = -2; //原因：不支持480分辨率
						} else if (frame_rate > section480p.max) {
							frame_rate = section480p.max;
							mParamState = -1; //原因：不支持480分辨率上设置的帧率
						}
						break;
					}
				}
			} catch (JSONException e) {
		        e.printStackTrace(); 
			}
		}

		//获取推流时的相关参数
		public String getParamStr() {
			// This must run before the fields are read so the string reflects the device limits;
			// getParamState afterwards reports what it did.
			deviceFilter();
			JSONObject data = new JSONObject();
			try {
				// A non-zero orientation swaps the two values, so 1280x720 is sent as width 720
				// and height 1280.
				if(0 == orientation){
					data.put("width", getVideo_width());
					data.put("height", getVideo_height());
				} else{
					data.put("width", getVideo_height());
					data.put("height", getVideo_width());
				}
				data.put("frame_rate", frame_rate);
				data.put("bit_rate", video_bitrate);
				data.put("sample_rate", sample_rate);
				data.put("ch_num", channel_num);
				data.put("audio_bitrate", audio_bitrate);
				data.put("publish_timeout", publish_timeout);
				data.put("publish_reconnect_times", publish_reconnect_times);
		    	
				data.put("live_publish_model", live_publish_model);
				data.put("encode_pix_fmt", encode_pix_fmt);
				data.put("encode_type", encode_type);
				data.put("platform", platform);
				data.put("device_type", device_type);
				data.put("device_identifier", device_identifier);
				data.put("live_format", live_format);
				data.put("src_sample_fmt", src_sample_fmt);
		    } catch (JSONException e) {
		        e.printStackTrace();
		    }

		    return data.toString();
		}

		/**
		 * Frame-rate range for one resolution; a max of 0 means no rate is allowed.
		 */
		private class Section 
		{
			public int max = 0;
			public int min = 0;
		}
	}
	
	/**
	 * Maps pixel type 2 to 1280 and 3 to 1920; 1 and any other value give 640.
	 */
	public static final int getVideoWidth(int vW) {
		int videoWidth = 640;
		switch (vW) {
		case 2:
			videoWidth = 1280;
			break;
		case 3:
			videoWidth = 1920;
			break;
		case 1:
		default:
			videoWidth = 640;
		}
		return videoWidth;
	}

	/**
	 * Same mapping for height: 2 gives 720, 3 gives 1080, and anything else gives 480.
	 */
	public static final int getVideoHeight(int vH) {
		int videoHeight = 480;
		switch (vH) {
		case 2:
			videoHeight = 720;
			break;
		case 3:
			videoHeight = 1080;
			break;
		case 1:
		default:
			videoHeight = 480;
		}
		return videoHeight;
	}
	
	/**
	 * Each enum below wraps an int code; getValue returns that code, and the code is what gets
	 * written into the JSON.
	 */
	public enum LivePublishModel{
		kLivePublishModelNone(0),
    	kLivePublishModelVideoAndAudio(1),
    	kLivePublishModelOnlyVideo(2),
    	kLivePublishModelOnlyAudio(3);
		
		private int _value;
		private LivePublishModel(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
    }
    
    public enum VideoDecoderMode{
    	kVideoDecoderModeSoftware(1),
    	kVideoDecoderModeHardware(2);

		private int _value;
		private VideoDecoderMode(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
    }

    public enum VideoEncoderMode{
    	kVideoEncoderModeSoftware(0),
    	kVideoEncoderModeHardware(1);

		private int _value;
		private VideoEncoderMode(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
    }
    
    public enum EncodePixFmt{
    	//NV21
    	kEncodePixFmtYuv420spNV21(0),
    	//NV12
    	kEncodePixFmtYUV420spNV12(1),
    	//YUV420p YV21
    	kEncodePixFmtYUV420pYV21(2),
    	//YUV420p YV12
    	kEncodePixFmtYUV420pYV12(3);
    		
		private int _value;
		private EncodePixFmt(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
    }
    
    public enum LiveFormat{
    	kLiveFormatNone(0),
    	kLiveFormatRtmp(1),
    	kLiveFormatFlV(2);

		private int _value;
		private LiveFormat(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
    }
    
	public enum PelvaDorStreamType{
		kPelvaDorStreamTypeNone(0),
    	kPelvaDorStreamTypeVideoAndAudio(1),
    	kPelvaDorStreamTypeOnlyVideo(2),
    	kPelvaDorStreamTypeOnlyAudio(3);

		private int _value;
		private PelvaDorStreamType(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
	}
	/**
	 * Codes run from -1 for none up to 4; PushParam uses the signed 16-bit entry, code 1, as its
	 * default.
	 */
	public enum VHAVSampleFormat {
	    VH_AV_SAMPLE_FMT_NONE(-1),
	    VH_AV_SAMPLE_FMT_U8(0),          ///< unsigned 8 bits
	    VH_AV_SAMPLE_FMT_S16(1),         ///< signed 16 bits
	    VH_AV_SAMPLE_FMT_S32(2),         ///< signed 32 bits
	    VH_AV_SAMPLE_FMT_FLT(3),         ///< float
	    VH_AV_SAMPLE_FMT_DBL(4);         ///< double
	    
		private int _value;
		private VHAVSampleFormat(int value){
			_value = value;
		}
		public int getValue(){
			return _value;
		}
	}
}
