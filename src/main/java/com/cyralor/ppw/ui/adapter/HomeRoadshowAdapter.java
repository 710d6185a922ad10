/*
 * Lists roadshow rooms on the home screen with a cover image, play badge, title, host and begin
 * time. A tap runs the risk-test check, and on success opens RoadshowDetailActivity carrying a
 * RoadshowClickEvent built from the room id. Every tap on a non-null item is tracked with its
 * position, and statistics events are sent for the first two rows.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseListViewAdapter;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.IntentLauncher;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.ViewHolder;

public class HomeRoadshowAdapter extends BaseListViewAdapter<HomeBean.RoadshowEntity> {
    public HomeRoadshowAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_roadshow;
    }

    @Override
    protected void bindView(View view, int position) {
        final HomeBean.RoadshowEntity item = getItem(position);

        ImageView img = (ImageView) ViewHolder.findCachedView(view, R.id.img);
        ImageView play = (ImageView) ViewHolder.findCachedView(view, R.id.imgPlay);
        TextView subject = (TextView) ViewHolder.findCachedView(view, R.id.subject);
        TextView speaker = (TextView) ViewHolder.findCachedView(view, R.id.speaker);
        TextView time = (TextView) ViewHolder.findCachedView(view, R.id.time);
        View dividerLine = ViewHolder.findCachedView(view, R.id.dividerLine);

        int status = item.getRoom_status();

        // smw_default_roadshow is passed as the placeholder for the room image.
        ImageLoader2.loadImageWithPlaceholder(item.getRoom_image(), img, R.drawable.smw_default_roadshow);
        // Only room statuses 3 and 4 show the play badge; every other status hides it.
        play.setVisibility(status == 3 || status == 4 ? View.VISIBLE : View.GONE);

        subject.setText(item.getRoom_title());
        // The host and begin time are each placed after a fixed label through String.format.
        speaker.setText(String.format("主讲：%s", item.getRoom_host()));
        time.setText(String.format("时间：%s", item.getBegin_time()));

        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        dividerLine.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void onItemClick(View view, final int position) {
        final HomeBean.RoadshowEntity entity = getItem(position);

        // A null item returns before the check and before tracking, so nothing is logged for it.
        if (entity == null) {
            return;
        }

        // The risk-test URL goes through dealUrl first. The detail screen opens only when the
        // callback reports success.
        EasyActionManager2.checkRiskTestWithJump(UrlDealForLoginAndSubriceUtils.dealUrl(URLConstant.RISK_TEST_URL), new IActionCallback() {

            @Override
            public void onResult(boolean isSuccess) {

                if (!isSuccess) {
                    return;
                }

                // The room id is wrapped in a RoadshowClickEvent and passed under the
                // key_intent_jump_data extra.
                IntentLauncher.with(activity).putExtra("key_intent_jump_data", new RoadshowClickEvent(entity.getRoom_id())).launch(RoadshowDetailActivity.class);
            }
        });

        // Statistics cover only positions 0 and 1, sent as HomeRoadshowItem1 and
        // HomeRoadshowItem2. Later positions are tracked but fall into the empty default.
        TrackManager.logAccess(Track.trackCode13151 + position);
        switch (position) {
            case 0:
                StatisticsManager.onEvent("HomeRoadshowItem1");
                break;
            case 1:
                StatisticsManager.onEvent("HomeRoadshowItem2");
                break;
            default:
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }
}
