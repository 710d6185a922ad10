/*
 * Wraps an Android H.264 decoder that works at one fixed frame size and hands back raw 4:2:0
 * frames. init builds, configures and starts the codec, and close stops and releases it; init must
 * run before any other call. Decode feeds one compressed buffer and records its timestamp in a
 * FIFO. GetDecodeVideoFrame polls for one decoded frame, crops any padding to the configured size,
 * copies it into the caller's DecodeVideoInfo, and pairs it with the oldest queued timestamp.
 */
package com.pelvador.vhalllive.playlive;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import com.pelvador.vhalllive.common.FileUtil;
import com.pelvador.vhalllive.common.LiveObs;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoDecoder {
	private static final String TAG = "VideoDecoder";

	private static final String MIME_AVC 			= "video/avc";

	/**
	 * Candidate color formats in order of preference; SetSupportedColorFormat picks the first one
	 * that the codec also lists.
	 */
	private int[] mSupportedColorFormats = {
			MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
			MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
	};

	private MediaCodec mMediaCodec = null;
	MediaFormat mMediaFormat = null;

	/**
	 * Decode adds one timestamp per queued input and GetDecodeVideoFrame removes one per returned
	 * frame, so frames are matched to timestamps by order alone.
	 */
	BlockingQueue<Long> mFrameTimestampQueue = new LinkedBlockingQueue<Long>();
	private boolean mDebug = true;
	private byte[] mRawFrame = null;
	private FileUtil mFileUtil = null;
	RandomAccessFile mRawfile = null;

	/**
	 * A full-size luma plane plus two quarter-size chroma planes; for example, 640x480 gives
	 * 307200 + 153600 = 460800 bytes.
	 */
	private int mFrameSize = 0;
	private int m_width;
	private int m_height;
	/**
	 * Takes the input timestamp, or goes up by one when the input does not move forward; inputs
	 * 100, 100, 90 give 100, 101, 102.
	 */
	private long mLatestPts = -1;
	
	@SuppressLint("NewApi")
	public VideoDecoder(int width,int height){
		this.m_width = width;
		this.m_height = height;
		this.mFrameSize = this.m_width * this.m_height * 3 / 2;
	}

	@SuppressLint("NewApi")
	public int init(){
		int ret = 0;
		close();

		Log.w(TAG, "init codec "+m_width+"x"+m_height );
		mMediaFormat = MediaFormat.createVideoFormat(MIME_AVC, m_width, m_height);
		mMediaFormat.setInteger(MediaFormat.KEY_WIDTH, m_width);
		mMediaFormat.setInteger(MediaFormat.KEY_HEIGHT, m_height);

		try {
			mMediaCodec = MediaCodec.createDecoderByType(MIME_AVC);
			mMediaCodec.configure(mMediaFormat, null, null,0);
			mMediaCodec.start();
		} catch (IOException e) {
			e.printStackTrace();
			ret = -1;
		}
		return ret;
	}

	@SuppressLint("NewApi")
	public void close(){
		Log.w(TAG, "close codec ");

		if (mMediaCodec !=null) {
			try
			{
				mMediaCodec.stop();
			} finally {
				try {
					mMediaCodec.release();
				} finally{
					mMediaCodec = null;
				}
			}
		}
		if(mMediaFormat!=null){
			mMediaFormat = null;
		}

		if (mRawfile != null ){
			try {
				mRawfile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mRawfile = null;
		}
	}



	@SuppressLint("NewApi")
	private void SetSupportedColorFormat(MediaFormat mediaFormat) {

		MediaCodecInfo codecInfo = mMediaCodec.getCodecInfo();
		MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MIME_AVC);

		int supportedColorFormat = 0;

		for(int color : mSupportedColorFormats) {
			for (int codecColor : capabilities.colorFormats) {
				if (color == codecColor) {
					Log.w(TAG, "found colorformat " + codecColor);
					supportedColorFormat = color;
					break;
				}
			}
			if (supportedColorFormat != 0) {
				break ;
			}
		}


		if (supportedColorFormat != 0) {

			mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, supportedColorFormat);
		} else {
			Log.w(TAG, "not  colorformat found");
		}
	}

	@SuppressLint("NewApi")
	private void CodecDump(MediaCodec mediaCodec) {
		MediaCodecInfo codecInfo = mediaCodec.getCodecInfo();
		Log.w(TAG,String.format("Codec %s, mime %s ",mediaCodec.getName(),codecInfo.getName() ));

		MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MIME_AVC);
		for (int color : capabilities.colorFormats) {
			Log.i(TAG, String.format(" Codec %s support color Formats %d",codecInfo.getName(), color));
		}


		// decoders
		int numCodecs = MediaCodecList.getCodecCount();
		for (int i = 0; i < numCodecs; i++) {
			MediaCodecInfo listedCodecInfo = MediaCodecList.getCodecInfoAt(i);

			if (!listedCodecInfo.isEncoder()) {
				Log.i(TAG, listedCodecInfo.getName());
				String[] types = listedCodecInfo.getSupportedTypes();
				for (int j = 0; j < types.length; j++) {
					if (types[j].equalsIgnoreCase(MIME_AVC)) {
						Log.i(TAG, String.format("Codec %s, mime %s ",listedCodecInfo.getName(),types[j] ));
					}
				}
			}
		}
	}

	@SuppressLint("NewApi")
	public boolean Decode(byte[] vi,long timestamp){
		boolean ret = false;
		long start = 0;

		if (mDebug) {
			start = System.currentTimeMillis();
			Log.w(TAG, "video Decode 1 time " + (System.currentTimeMillis() - start)+"ts="+timestamp);
		}

		if(mLatestPts>=timestamp) {
			mLatestPts = mLatestPts + 1;
		}else{
			mLatestPts = timestamp;
		}
		Log.d(TAG,"will decode "+vi.length + " data, ts="+timestamp);

		try {
			ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
			int inputBufferIndex = mMediaCodec.dequeueInputBuffer(-1);
			Log.w(TAG, "video Decode  dequeueInputBuffer inputBufferIndex=" + inputBufferIndex);

			if (inputBufferIndex >= 0) {
				ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
				inputBuffer.clear();

				try {
					inputBuffer.put(vi);
				} catch (BufferOverflowException e) {
					// Hands the unused buffer back to the codec empty.
					mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, timestamp*1000, 0);
					throw e;
				}
				mMediaCodec.queueInputBuffer(inputBufferIndex, 0, vi.length, timestamp*1000,0);
				// The timestamp is queued only after the codec accepts the buffer, so an overflow
				// adds nothing to the FIFO.
				mFrameTimestampQueue.put(timestamp);
				ret = true;
			} else {
				Log.e(TAG," get input buffer failed.");
			}

			Log.w(TAG,"video Decode  2 time deltaTime="+(System.currentTimeMillis()-start)+" inputBufferIndex="+inputBufferIndex);

		} catch (Throwable  t) {
			t.printStackTrace();
		}
		return ret;
	}

	@SuppressLint("NewApi")
	public int GetDecodeVideoFrame(LiveObs.DecodeVideoInfo vi){
		int outputBufferIndex = -1;
		long start = 0;

		if (mDebug) {
			start = System.currentTimeMillis();
			long elapsed = System.currentTimeMillis() - start;
		}

		try {
			while(true) {
				ByteBuffer[] outputBuffers = mMediaCodec.getOutputBuffers();
				MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
				outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, 0);
				
				if (outputBufferIndex >= 0) {
					ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
					MediaFormat outputFormat = mMediaCodec.getOutputFormat();

					int color_format = outputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
					int width = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
					int height = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
					// A missing or non-positive stride falls back to the width.
					int stride = outputFormat.containsKey(MediaFormat.KEY_STRIDE) ? outputFormat.getInteger(MediaFormat.KEY_STRIDE) : 0;
					int left;
					int right;
					int top;
					int bottom;
					Log.w(TAG, "media codec format="+color_format+" width="+width+" height="+height);
					
					if (vi.data != null && vi.data.length == mFrameSize) {

					} else {
						vi.data = new byte[mFrameSize];
					}

					if (stride <= 0) {
						stride = width;
					}

					// this vendor color format pads stride and height up to a multiple of 32
					if (color_format == 2141391876)
					{
						// Rounds up to the next multiple of 32; 1080 becomes ((1079/32)+1)*32 =
						// 1088, and 1920 stays 1920.
						stride = ( ( (stride - 1) / 32) + 1) * 32;
						height = ( ( (height - 1) / 32) + 1) * 32;
					}

					// Any padding means rows cannot be copied as one block, so the frame is
					// cropped row by row; otherwise it is copied directly.
					if(stride!=m_width || m_height!= height) {
						left = outputFormat.getInteger("crop-left");
						right = outputFormat.getInteger("crop-right");
						top = outputFormat.getInteger("crop-top");
						bottom =  outputFormat.getInteger("crop-bottom");

						// A crop value of zero or less falls back to the full configured size, so
						// a real crop-top of 0 also gives bottom = m_height-1.
						if (top <= 0 || bottom <= 0) {
							top = 0;
							bottom = m_height - 1;
						}

						if (left <= 0 || right <= 0 ) {
							left = 0;
							right = m_width-1;
						}

						int crop_width = right - left + 1;
						int crop_height = bottom-top + 1;
						// For example, stride 1920 and padded height 1088 give 1920*1088*3/2 =
						// 3133440 bytes.
						int raw_size = stride * height * 3 / 2;

						if (mRawFrame == null || mRawFrame.length != raw_size)
							mRawFrame = new byte[raw_size];

						outputBuffer.get(mRawFrame, 0, raw_size);

						// y copy
						for(int i = top;i <=bottom;i++){
							// Each luma row from top to bottom is copied as crop_width bytes from
							// column left, packed tightly into vi.data.
							System.arraycopy(mRawFrame,i*stride+left,vi.data,(i-top)*crop_width,crop_width);
						}

						// uv copy.
						int crop_y_size = crop_width*crop_height;
						int y_size = height * stride;

						int u_copy_size = (crop_width * (crop_height)/2)/2;

						for(int i = 0;i<crop_height/2;i++){
							// Chroma starts after the full padded luma plane (y_size).
							// crop_height/2 rows of crop_width bytes are copied from row top/2,
							// matching an interleaved UV plane of half height.
							System.arraycopy(mRawFrame,(i+top/2)*stride+left+y_size,vi.data,i*crop_width+crop_y_size,crop_width);
						}

					} else  {
						outputBuffer.get(vi.data, 0, mFrameSize);
					}

					vi.size = mFrameSize;
					vi.width = m_width;
					vi.height = m_height;
					// poll gives the oldest queued timestamp, or null if the queue is empty.
					vi.ts = mFrameTimestampQueue.poll();
					vi.mediaFormat = color_format;

					// Hands the buffer back without rendering, because no surface was configured.
					mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
					break;
				} else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					outputBuffers = mMediaCodec.getOutputBuffers();
					Log.w(TAG, "OUTPUT_BUFFERS changed");
					continue;
				} else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					int color_format = mMediaCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT);
					Log.w(TAG, "media codec format="+color_format );
				} else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
					Log.w(TAG, "Video need try again later");
				}
				break;
			}
		} catch (Throwable  t) {
			t.printStackTrace();
			// Returns a buffer that was already dequeued to the codec so it is not held, then
			// reports -1.
			if (outputBufferIndex >= 0) {
				try {
					mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
				} catch (Throwable t2) {
					t2.printStackTrace();
				}
				outputBufferIndex = -1;
			}
		}

		Log.w(TAG, "GetDecodeVideoFrame time " + (System.currentTimeMillis() - start)+" outputBufferIndex="+outputBufferIndex);
		return outputBufferIndex;
	}
}
