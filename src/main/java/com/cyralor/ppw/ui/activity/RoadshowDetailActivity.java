package com.cyralor.ppw.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 路演详情入口: loads the roadshow's detail, opens the page for its state and video platform, and
 * closes. It has no layout; the loading HUD shows while the detail loads.
 * <p>
 * The pages get the detail the way they read it: a {@link RoadshowClickEvent} under
 * "key_intent_jump_data" whose latestContent is the detail JSON (RoadshowDetailBean.DataBean),
 * currentState the room status and watchedDuration the resume position in seconds.
 * <p>
 * Room status: 2 upcoming, 3 live, 4 ended with a replay, 5 (and any other) details only. Video
 * platform: 1 and 2 the two live/replay SDKs, 99 the cloud VOD player.
 */
public class RoadshowDetailActivity extends BaseActivity {

    private static final String EXTRA_ROOM_ID = "room_id";
    private static final String EXTRA_DETAIL_URL = "detail_url";
    private static final String EXTRA_HISTORY_TIME = "history_time";

    /** Default request of the detail when the caller names none. */
    private static final String DEFAULT_DETAIL_REQUEST = "roadshowDetailRequest";

    private static final int STATE_WILL = 2;
    private static final int STATE_LIVE = 3;
    private static final int STATE_REPLAY = 4;

    private static final int PLATFORM_ZS = 1;
    private static final int PLATFORM_WH = 2;
    private static final int PLATFORM_TX = 99;

    private String roomId;
    private String detailUrl;
    /** Resume position in seconds given by the caller; -1 when none was given. */
    private int historyTime = -1;

    public static void start(Context context, String roomId) {
        start(context, null, roomId, -1);
    }

    /**
     * @param detailUrl request that returns the detail (a path under the API, given the room id as
     *                  "room_id"); null for the default one
     */
    public static void start(Context context, String detailUrl, String roomId) {
        start(context, detailUrl, roomId, -1);
    }

    /**
     * @param historyTime position to resume a replay at, in seconds; below 0 for the position the
     *                    detail carries
     */
    public static void start(Context context, String detailUrl, String roomId, int historyTime) {
        Intent intent = new Intent(context, RoadshowDetailActivity.class);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_DETAIL_URL, detailUrl);
        intent.putExtra(EXTRA_HISTORY_TIME, historyTime);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        roomId = intent.getStringExtra(EXTRA_ROOM_ID);
        detailUrl = intent.getStringExtra(EXTRA_DETAIL_URL);
        historyTime = intent.getIntExtra(EXTRA_HISTORY_TIME, -1);
        // Older callers start this page directly with a RoadshowClickEvent (or the room id as
        // text) under the jump-data key.
        if (TextUtils.isEmpty(roomId)) {
            RoadshowClickEvent event = intent.getParcelableExtra(KEY_INTENT_JUMP_DATA);
            if (event != null) {
                roomId = event.roadshowId;
                if (event.watchedDuration > 0) {
                    historyTime = event.watchedDuration;
                }
            } else {
                roomId = intent.getStringExtra(KEY_INTENT_JUMP_DATA);
            }
        }
        if (TextUtils.isEmpty(roomId)) {
            finish();
            return;
        }
        loadDetail();
    }

    private void loadDetail() {
        String url = TextUtils.isEmpty(detailUrl)
                ? String.format(ApiUrls.ROADSHOW_DETAIL_URL, DEFAULT_DETAIL_REQUEST) : detailUrl;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("room_id", roomId);
        showLoading();
        HttpManager.request(url, params, new ResponseCallback<RoadshowDetailBean>() {
            @Override
            public void onSuccess(RoadshowDetailBean response) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                openDetailPage(response);
            }

            @Override
            public void onFailure(Exception e) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                UserUtils.showThrowableMessage(e);
                finish();
            }
        });
    }

    /**
     * Opens the page for the detail, then closes this one. A reply without the room's basic
     * section shows its message and only closes.
     */
    private void openDetailPage(RoadshowDetailBean response) {
        RoadshowDetailBean.DataBean data = response == null ? null : response.getData();
        if (data == null || data.getBasic_dic() == null) {
            UserUtils.showToast(response == null ? null : response.getMsg());
            finish();
            return;
        }
        int state = data.getBasic_dic().getRoom_status();
        int platform = data.getVideo_dic() == null ? 0 : data.getVideo_dic().getVideo_platform();

        RoadshowClickEvent event = new RoadshowClickEvent(roomId);
        event.currentState = state;
        event.latestContent = JsonManager.toJson(data);
        if (historyTime >= 0) {
            event.watchedDuration = historyTime;
        } else if (data.getHistory_dic() != null) {
            event.watchedDuration = data.getHistory_dic().getHistory_time();
        }

        Intent intent = new Intent(this, pageFor(state, platform));
        intent.putExtra(KEY_INTENT_JUMP_DATA, event);
        startActivity(intent);
        finish();
    }

    /**
     * Page for a room status and video platform; anything without a player page of its own gets
     * the details page.
     */
    static Class<? extends Activity> pageFor(int state, int platform) {
        switch (state) {
            case STATE_WILL:
                return RoadshowDetailWillActivity.class;
            case STATE_LIVE:
                if (platform == PLATFORM_ZS) {
                    return RoadshowDetailLiveActivity.class;
                }
                if (platform == PLATFORM_WH) {
                    return RoadshowDetailLivingActivity.class;
                }
                break;
            case STATE_REPLAY:
                if (platform == PLATFORM_ZS) {
                    return RoadshowDetailVodActivity.class;
                }
                if (platform == PLATFORM_WH) {
                    return RoadshowDetailPlaybackActivity.class;
                }
                if (platform == PLATFORM_TX) {
                    return RoadshowPlayVodActivity.class;
                }
                break;
            default:
                break;
        }
        return RoadshowDetailSeeActivity.class;
    }
}
