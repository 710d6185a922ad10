package vip.okfood.vodplayercontroller;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * 控制层数据 和 业务操作 接口
 */
public final class GMLInterface {

    /**
     * Only a holder for the nested interfaces.
     */
    private GMLInterface() {
        // no op
    }

    /**
     * 业务层数据 接口定义. 获取 播放器UI 即时展示信息数据 操作 接口.
     */
    public interface PlayerState {

        /**
         * 视频播放状态
         *
         * @return true/false
         */
        boolean isPlaying();

        /**
         * 是否准备完成
         *
         * @return true/false
         */
        boolean isPrepared();

        /**
         * 是否播放结束
         *
         * @return true/false
         */
        boolean isCompleted();

        /*缓冲中*/
        boolean isCaching();

        /**
         * 当前播放位置
         *
         * @return current
         */
        int getCurrentPosition();

        /**
         * 当前缓冲位置
         *
         * @return buffered
         */
        int getBufferedPosition();

        /**
         * 播放长度
         *
         * @return duration
         */
        int getDuration();


        List<VideoQuality> getQualityList();


        int getQualityIndex();


        List<SpeedOption> getAudioList();


        int getAudioIndex();


    }

    /**
     * 业务层相关操作接口定义
     */
    public interface PlayerControls {

        /**
         * 视频封面图 和 title
         */
        void bindViews(TextView titleView, ImageView thumbView);

        /**
         * Called by updateViews each time the panel is reset, before the UI is zeroed.
         */
        void stop();

        /**
         * 准备完成后执行
         */
        void runWhenReady(ActionCallback action);

        /**
         * 暂停
         */
        void pause();

        /**
         * 继续播放
         */
        void resume();

        /**
         * 播放进度定位
         *
         * @param msec 跳转位置
         */
        void seekTo(int msec);

        void setVolume(int volume);


        /**
         * 播放切换到 全屏 和 非全屏
         */
        void setFullscreen(boolean fullscreen);


        /**
         * 调整播放速度
         */
        void setSpeed(int i);


        /**
         * Called inside the runWhenReady action of startPlay.
         */
        void start();

        /**
         * 视频分享
         */
        void onShare();

        /**
         * 播放器 界面 截屏
         *
         * @param callback 截屏完成后回调
         */
        void capture(BitmapCallback callback);


        void setDanmuVisible(boolean open);

    }

    /**
     * 业务层位图返回
     */
    public interface BitmapCallback {
        /**
         * The controller builds a PopupWindow inside this callback, so it must be called on the
         * main thread.
         */
        void onBitmap(Bitmap bitmap);
    }


    /**
     * runWhenReady 执行方法 传递形参
     */
    public interface ActionCallback {
        /**
         * The controller's action touches views, so it must run on the main thread.
         */
        void proceed();
    }

}
