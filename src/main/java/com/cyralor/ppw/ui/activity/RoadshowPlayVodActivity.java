/*
 * Plays a roadshow video on demand with the Tencent Cloud VOD player. setupPlayer reads the
 * launching event, parses the roadshow JSON into roadshowData, starts the watch-progress uploader,
 * configures the player and hands two adapters to the GestureMaskLayout: controllerData, which
 * reports player state in milliseconds, and controllerListener, which carries out control actions.
 * vodPlayListener turns player events into the isPlaying, isLoaded and isStopped flags that
 * controllerData reports back to the layout. Lifecycle methods pause the player or switch to a
 * notification service depending on whether the user left through the home or recent-apps key.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.ChatEvent;
import com.cyralor.ppw.manager.BarTintManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.extra.RoadshowWatchProgressUploader;
import com.cyralor.ppw.ui.extra.WatchPasswordDialog;
import com.cyralor.ppw.ui.fragment.RoadshowPlaybackInfoFragment;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NetworkUtils;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXBitrateItem;
import com.tencent.rtmp.TXPlayerAuthBuilder;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vip.okfood.vodplayercontroller.GMLInterface;
import vip.okfood.vodplayercontroller.GestureMaskLayout;
import vip.okfood.vodplayercontroller.SpeedOption;
import vip.okfood.vodplayercontroller.VideoQuality;

/**
 * 基于腾讯云点播播放视频
 */
public class RoadshowPlayVodActivity
        extends BaseActivity {

    /**
     * Created in setupPlayer only after the intent data parses; until then it is null, which the
     * lifecycle methods guard against.
     */
    private TXVodPlayer player;
    private RoadshowDetailBean.DataBean roadshowData;
    private String roomId;
    @BindView(R.id.layout_video_root)
    FrameLayout mLayoutVideoRoot;
    @BindView(R.id.cloud_video_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.gesture_mask_layout)
    GestureMaskLayout mGestureMaskLayout;
    @BindView(R.id.frameLayoutContainer)
    FrameLayout mLayoutDatas;
    @BindView(R.id.allContentLayout)
    AllContentShowLayout mAllContentShowLayout;

    private HomeKeyWatcher homeKeyWatcher;
    private Intent serviceIntent;
    private SharedBoardHelper shareHelper;

    /**
     * Resume offset in milliseconds taken from the launching event; it is reset to -1 after one
     * seek so that later play events never seek again.
     */
    private int seekPositionMs = -1;
    /**
     * Once true, later play requests skip the watch-password dialog for the rest of this
     * activity's life.
     */
    private boolean passwordVerified = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_play_vod;
    }

    @Override
    protected void setupPlayer() {
        // Without this extra or its JSON content the screen cannot show anything, so it closes at
        // once.
        RoadshowClickEvent event = getIntent().getParcelableExtra("key_intent_jump_data");
        if (event == null || TextUtils.isEmpty(event.latestContent)) {
            finish();
            return;
        }
        // A parse failure or a missing basic section also closes the screen, because roomId and
        // the title binding read from getBasic_dic().
        roadshowData = JsonManager.fromJson(event.latestContent, RoadshowDetailBean.DataBean.class);
        if (roadshowData == null || roadshowData.getBasic_dic() == null) {
            finish();
            return;
        }

        // Used as the key for progress upload, page tracking and sharing.
        roomId = roadshowData.getBasic_dic().getRoom_id();

        //带着外部传递的观看进度参数
        seekPositionMs = event.watchedDuration * 1000;

        //-------上报视频观看时长-------------

        progressReporter = new RoadshowWatchProgressUploader();
        // The supplier is read each time the uploader asks; it gives whole seconds, for example
        // 125400 ms becomes 125, or -1 when there is no player state.
        progressReporter.start(roomId,
                () -> controllerData == null ? -1 : controllerData.getCurrentPosition() / 1000
        );

        //-------设置视频观看组件和播放器--------------

        player = new TXVodPlayer(getApplicationContext());

        // Cached video goes to the app's video cache folder, keeping at most 5 items.
        TXVodPlayConfig playerConfig = new TXVodPlayConfig();
        String downloadPath = FileUtil.getVideoCachePath();
        playerConfig.setCacheFolderPath(downloadPath);
        playerConfig.setMaxCacheItems(5);
        player.setConfig(playerConfig);

        // Render mode starts at 1; setDanmuVisible later switches it between 0 and 1.
        player.setRenderMode(1);
        player.setPlayerView(mTXCloudVideoView);
        player.setVodListener(vodPlayListener);
        player.enableHardwareDecode(true);

        // Playback starts as soon as startPlay loads the source, and it stops at the end instead
        // of looping.
        player.setAutoPlay(true);
        player.setLoop(false);

        // The layout pulls its state from controllerData and sends user actions to
        // controllerListener, so both must be set before attachControls.
        mGestureMaskLayout.setGesturesEnabled(true)
                .setPlayerInfo(controllerData)
                .setPlayerCallback(controllerListener)
                .attachControls();
        mGestureMaskLayout.showControls();

        //------------设置路演相关信息-----------------
        RoadshowPlaybackInfoFragment fragment = RoadshowPlaybackInfoFragment.newInstance(event.latestContent);
        // The info fragment gets the same raw JSON that was parsed above.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayoutContainer, fragment, "RoadshowPlaybackInfoFragment")
                .commit();
    }

    /**
     * Otto event: type 1 shows a message with the sender's nickname in the full-content overlay,
     * type 2 opens the share board, and any other type is ignored.
     */
    @Subscribe
    public void onEventOfInfosTrans(ChatEvent event) {
        switch (event.type) {
            case 1:
                mAllContentShowLayout.showWithTitle(event.nickname, event.message);
                break;
            case 2:
                showShareDialog();
                break;
        }
    }

    /**
     * Keeps the three state flags in step with player events, and stops playback on any negative
     * event code.
     */
    private ITXVodPlayListener vodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            LogUtils.v(TAG, "bundle:" + param.toString());
            LogUtils.v(TAG, "onPlayEvent: event=" + event + ", " + param.getString("EVT_MSG"));
            switch (event) {
                // Pending seek happens here. For example, watchedDuration 90 gives 90000 ms; if
                // the duration is longer, the player seeks to 90.0 s and the offset is cleared.
                case 2003:
                    isPlaying = true;
                    isStopped = false;
                    //尝试跳转到指定进度
                    if (seekPositionMs > 0 && seekPositionMs < controllerData.getDuration()) {
                        float seekTimeSecond = seekPositionMs * 1.0f / 1000;
                        RoadshowPlayVodActivity.this.player.seek(seekTimeSecond);
                        seekPositionMs = -1;
                    }
                    break;
                case 2004:
                    isPlaying = true;
                    isStopped = false;
                    isLoaded = false;
                    break;
                case 2007:
                    isLoaded = true;
                    break;
                case 2014:
                    isLoaded = false;
                    break;
                case 2006:
                    isPlaying = false;
                    isStopped = true;
                    isLoaded = false;
                    break;
            }

            // Negative codes stop the player, bring the controls back so the user can retry, and
            // toast the player's message.
            if (event < 0) {
                isPlaying = false;
                isStopped = true;
                RoadshowPlayVodActivity.this.player.stopPlay(true);
                mGestureMaskLayout.showControls();
                UiUtil.showToastWithDuration(param.getString("EVT_MSG"), 80);
            }
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {
        }
    };

    /**
     * Adapter for the gesture layout: the player reports seconds as floats, and each time value is
     * converted to integer milliseconds.
     */
    private GMLInterface.PlayerState controllerData = new GMLInterface.PlayerState() {
        @Override
        public int getDuration() {
            //返回View显示的时间单位是毫秒
            return (int) (player.getDuration() * 1000);
        }

        @Override
        public int getBufferedPosition() {
            return (int) (player.getBufferDuration() * 1000);
        }

        @Override
        public int getCurrentPosition() {
            //返回View显示的时间单位是毫秒
            return (int) (player.getCurrentPlaybackTime() * 1000);
        }

        @Override
        public boolean isPrepared() {
            // Returns the listener-maintained flag, not the player's own state; isPlaying below
            // asks the player directly.
            return isPlaying;
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public boolean isCaching() {
            return isLoaded;
        }

        @Override
        public boolean isCompleted() {
            return isStopped;
        }

        // Builds the quality choices on each call from the player's supported bitrates, sorted.
        // The list is empty when the player reports none.
        @Override
        public List<VideoQuality> getQualityList() {
            List<VideoQuality> list = new ArrayList<>();
            ArrayList<TXBitrateItem> txBitrateItems = player.getSupportedBitrates();
            if (txBitrateItems != null && txBitrateItems.size() > 0) {
                Collections.sort(txBitrateItems);
                int size = txBitrateItems.size();
                for (int i = 0; i < size; i++) {
                    TXBitrateItem txBitrateItem = txBitrateItems.get(i);
                    VideoQuality videoQuality = new VideoQuality();

                    videoQuality.bitrate = txBitrateItem.bitrate;
                    videoQuality.index = txBitrateItem.index;

                    // Indexes 0 to 2 get fixed labels, and any higher index is labelled "org".
                    switch (txBitrateItem.index) {
                        case 0:
                            videoQuality.name = "SD";
                            videoQuality.title = "标清";
                            break;
                        case 1:
                            videoQuality.name = "HD";
                            videoQuality.title = "高清";
                            break;
                        case 2:
                            videoQuality.name = "FHD";
                            videoQuality.title = "超清";
                            break;
                        default:
                            videoQuality.name = "org";
                            videoQuality.title = "原画";
                            break;
                    }
                    LogUtils.d("jdoe", videoQuality.toString());
                    list.add(videoQuality);
                }
            }
            return list;
        }

        //这里的实现与getQualityList是联动的
        @Override
        public int getQualityIndex() {
            return player.getBitrateIndex();
        }

        // Four playback-speed options; their indexes 0 to 3 are the values setVolume maps to
        // rates.
        @Override
        public List<SpeedOption> getAudioList() {
            List<SpeedOption> list = new ArrayList<>();
            list.add(new SpeedOption(0, "1.0X"));
            list.add(new SpeedOption(1, "1.25X"));
            list.add(new SpeedOption(2, "1.5X"));
            list.add(new SpeedOption(3, "2.0X"));
            return list;
        }

        @Override
        public int getAudioIndex() {
            // Always reports the first option, whatever rate setVolume last applied.
            return 0;
        }

    };

    /**
     * Carries out actions requested by the gesture layout against the player and this activity's
     * views.
     */
    private GMLInterface.PlayerControls controllerListener = new GMLInterface.PlayerControls() {
        @Override
        public void bindViews(TextView title, ImageView vodImage) {
            // Fills the layout's title and cover image from the roadshow's basic section.
            title.setText(roadshowData.getBasic_dic().getRoom_title());
            ImageLoader2.loadImage(roadshowData.getBasic_dic().getRoom_image(), vodImage);
        }

        @Override
        public void onShare() {
            showShareDialog();
        }

        /**
         * 播放前的网络状态准备工作
         */
        @Override
        public void runWhenReady(final GMLInterface.ActionCallback callback) {
            //非wifi模式，需要显示对话框来提示用户要在非WIFI状态下播放
            if (!NetworkUtils.isWifiConnected(RoadshowPlayVodActivity.this)) {
                // On a non-Wi-Fi connection, cancel does nothing, so playback only starts after
                // the user confirms.
                new CommonDialog.Builder(RoadshowPlayVodActivity.this)
                        .setGravity(Gravity.CENTER)
                        .setMessage(UiUtil.getString(R.string.roadshow_hint_video_play))
                        .setCancelable(false)
                        .setMessageColor(UiUtil.getColor(R.color._666))
                        .setNegativeButton(UiUtil.getString(R.string.cancel), null)
                        .setPositiveButton(UiUtil.getString(R.string.sure), (dialog, which) -> {
                            dialog.dismiss();
                            //播放前验证观看密码
                            checkWatchPassword(callback);
                        })
                        .create()
                        .show();
            } else {
                //播放前验证观看密码
                checkWatchPassword(callback);
            }
        }

        // If reading the video section fails, the password stays null and playback proceeds as if
        // none were set.
        private void checkWatchPassword(GMLInterface.ActionCallback callback) {
            String watchPassword = null;
            try {
                watchPassword = roadshowData.getVideo_dic().getWatch_password();
            } catch (Exception e) {
                LogUtils.d(TAG, e.getMessage());
            }
            if (!TextUtils.isEmpty(watchPassword) && !passwordVerified) {
                new WatchPasswordDialog().showWatchPasswordInput(
                        RoadshowPlayVodActivity.this,
                        watchPassword,
                        verifiedResult -> {
                            // A failed check never calls proceed, so playback does not start. A
                            // success proceeds first and then marks the password as verified.
                            if (verifiedResult) {
                                callback.proceed();
                                passwordVerified = true;
                            }
                        }
                );
            } else {
                callback.proceed();
            }
        }

        //--------------回调函数---------------------------------
        @Override
        public void seekTo(int position) {
            //这里传进来的值是毫秒，而腾讯云使用的是秒
            float positionInSecond = position * 1.0f / 1000;
            // For example, 65000 ms becomes a seek to 65.0 s.
            player.seek(positionInSecond);
        }

        @Override
        public void start() {
            // The flags are cleared so the controls show a not-ready state until the listener
            // reports new events.
            isPlaying = false;
            isStopped = false;

            RoadshowDetailBean.DataBean.VideoDicBean.BurglarChainDicBean burglarDic = null;
            try {
                burglarDic
                        = roadshowData.getVideo_dic().getBurglar_chain_dic();
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
            // Without the playback auth section the video cannot be requested, so the screen
            // closes.
            if (burglarDic == null) {
                finish();
            } else {
                TXPlayerAuthBuilder authBuilder = new TXPlayerAuthBuilder();
                // The app id arrives as text and is parsed by NumberUtil.toInt; the other fields
                // pass through unchanged.
                authBuilder.setAppId(NumberUtil.toInt(burglarDic.getAppid()));
                authBuilder.setFileId(burglarDic.getId());
                authBuilder.setTimeout(burglarDic.getT());
                authBuilder.setUs(burglarDic.getUs());
                authBuilder.setExper(burglarDic.getExper());
                authBuilder.setSign(burglarDic.getSign());
                player.startPlay(authBuilder);
            }
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void resume() {
            player.resume();
        }

        @Override
        public void stop() {
            player.stopPlay(true);
        }

        // The video area's original height, recorded before the first change so it can be restored
        // when leaving fullscreen.
        private int videoRootHeight = -1;

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (mLayoutDatas != null && mLayoutVideoRoot != null) {
                ViewGroup.LayoutParams layoutParams;
                mLayoutDatas.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
                layoutParams = mLayoutVideoRoot.getLayoutParams();
                // For example, an original height of 600 px is kept. Fullscreen sets MATCH_PARENT,
                // and exiting fullscreen restores 600.
                if (videoRootHeight <= 0) {
                    videoRootHeight = layoutParams.height;
                }
                layoutParams.height = fullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : videoRootHeight;
                mLayoutVideoRoot.setLayoutParams(layoutParams);

                // The system bar tint is hidden in fullscreen and visible otherwise.
                getBarTintManager().setTintState(!fullscreen ? BarTintManager.visible : 0);
            }
        }

        @Override
        public void capture(GMLInterface.BitmapCallback callback) {
        }

        @Override
        public void setSpeed(int speed) {
            if (player != null) {
                // The index comes straight from the quality list, whose index fields are the
                // player's bitrate indexes.
                player.setBitrateIndex(speed);
            }
        }

        @Override
        public void setVolume(int volume) {
            // Maps speed options 0 to 3 to 1.0, 1.25, 1.5 and 2.0; any other value plays at 1.0.
            float playSpeedRate = 1.0f;
            if (volume == 0) {
                playSpeedRate = 1.0f;
            } else if (volume == 1) {
                playSpeedRate = 1.25f;
            } else if (volume == 2) {
                playSpeedRate = 1.5f;
            } else if (volume == 3) {
                playSpeedRate = 2.0f;
            }

            if (player != null) {
                player.setRate(playSpeedRate);
            }
        }

        @Override
        public void setDanmuVisible(boolean flag) {
            // A true flag selects render mode 0, and false returns to the initial mode 1.
            player.setRenderMode(flag ? 0 : 1);
        }
    };


    //---------播放视频进度上报-------------

    private RoadshowWatchProgressUploader progressReporter;

    //----------生命周期-----------

    private boolean isPlaying;
    /**
     * These flags are written by vodPlayListener and start() and read by controllerData.
     */
    private boolean isLoaded;
    private boolean isStopped;

    /**
     * isLeavingHome is set by the home-key listener before onPause runs; pausedOnLeave records
     * whether onPause paused playing video, so onResume resumes only in that case.
     */
    private boolean isLeavingHome = false;
    private boolean pausedOnLeave = false;
    private HomeKeyWatcher.HomeKeyListener homeKeyListener = new HomeKeyWatcher.HomeKeyListener() {
        @Override
        public void onHomeKey() {
            isLeavingHome = true;
        }

        @Override
        public void onRecentAppsKey() {
            isLeavingHome = true;
        }
    };

    /**
     * Returning to the screen stops the notification service, re-arms home-key detection and
     * reattaches the player view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (homeKeyWatcher == null) {
            homeKeyWatcher = new HomeKeyWatcher(this);
        }
        homeKeyWatcher.setListener(homeKeyListener);
        toggleService(false);
        homeKeyWatcher.register();
        isLeavingHome = false;

        if (player != null) {
            player.setPlayerView(mTXCloudVideoView);
            // Video that was already paused before leaving stays paused.
            if (pausedOnLeave) {
                player.resume();
            }
        }
        pausedOnLeave = false;
        TrackManager.addPageIn(String.format(AppRoutes.roadshowDetail, roomId));
    }

    /**
     * The intent is built once, with roadshowData as JSON at the time of the first call, and is
     * reused for both starting and stopping the service.
     */
    private void toggleService(boolean show) {
        if (serviceIntent == null) {
            serviceIntent = new Intent(this, RoadshowPlayNotificationService.class);
            serviceIntent.putExtra("key_intent_jump_data", JsonManager.toJson(roadshowData));
        }
        if (show) {
            startService(serviceIntent);
        } else {
            stopService(serviceIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving through home or recent apps keeps the video playing and starts the notification
        // service; any other pause stops the video and stops the service.
        if (!isLeavingHome && player != null) {
            pausedOnLeave = player.isPlaying();
            player.pause();
        }
        homeKeyWatcher.unregister();
        toggleService(isLeavingHome);
        TrackManager.addPageOut(String.format(AppRoutes.roadshowDetail, roomId));
    }

    /**
     * Releases everything that setupPlayer or the share dialog may have created; each step checks
     * for null because setup can end early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressReporter != null) {
            progressReporter.stop();
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        if (player != null) {
            player.stopPlay(false);
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        if (mGestureMaskLayout != null) {
            mGestureMaskLayout.hideControls();
        }
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // An open full-content overlay is closed first; otherwise the gesture layout handles back.
        // This method never calls super.
        if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
            mAllContentShowLayout.hide();
        } else if (mGestureMaskLayout != null) {
            mGestureMaskLayout.interceptBack();
        }
    }

    private void showShareDialog() {
        // The share helper is created on first use and then receives permission and activity
        // results until onDestroy.
        if (shareHelper == null) {
            shareHelper = new SharedBoardHelper(this);
        }
        shareHelper.showShareBoard("roadshow", roomId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Share flows that need permissions or other activities get their results through these
        // forwards.
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
