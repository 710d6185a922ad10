// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.player;

import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

/** Every callback has an empty default: the code implements different subsets (and two UserInfo types). */
public interface OnPlayListener {
    int JOIN_OK = 6;
    int JOIN_CONNECTING = 7;
    int JOIN_CONNECT_FAILED = 8;
    int LEAVE_NORMAL = 0;

    default void onJoin(int result) {}
    default void onLeave(int reason) {}
    default void onErr(int errCode) {}
    default void onCaching(boolean isCaching) {}
    default void onReconnecting() {}
    default void onUserJoin(UserInfo userInfo) {}
    default void onUserJoin(com.gensee.entity.UserInfo userInfo) {}
    default void onUserLeave(UserInfo userInfo) {}
    default void onUserLeave(com.gensee.entity.UserInfo userInfo) {}
    default void onUserUpdate(UserInfo userInfo) {}
    default void onUserUpdate(com.gensee.entity.UserInfo userInfo) {}
    default void onRosterTotal(int total) {}
    default void onVideoBegin() {}
    default void onVideoEnd() {}
    default void onVideoSize(int width, int height, boolean isAs) {}
    default void onVideoDataNotify() {}
    default void onAudioLevel(int level) {}
    default void onPublish(boolean isPublish) {}
    default void onSubject(String subject) {}
    default void onPageSize(int pos, int width, int height) {}
    default void onPublicMsg(long userId, String msg) {}
    default void onLiveText(String language, String text) {}
    default void onRollcall(int timeOut) {}
    default void onLottery(int cmd, String info) {}
    default void onFileShare(int cmd, String fileName, String fileUrl) {}
    default void onFileShareDl(int ret, String fileUrl, String filePath) {}
    default void onInvite(int type, boolean isOpen) {}
    default void onMicNotify(int notify) {}
    default void onCameraNotify(int notify) {}
    default void onScreenStatus(boolean isAs) {}
    default void onModuleFocus(int mode) {}
    default void onIdcList(List<PingEntity> list) {}
    default void onDocSwitch(int docType, String docName) {}
    default void onGetUserInfo(UserInfo[] userInfos) {}
    default void onGotoPay(PayInfo payInfo) {}
    default void onLiveInfo(LiveInfo liveInfo) {}
    default void onRedBagTip(RewardResult rewardResult) {}
    default void onRewordEnable(boolean isAliPay, boolean isWx) {}
    default void onThirdVote(String url) {}
}
