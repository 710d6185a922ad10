/*
 * Renders one home-page template element: a title row from the header data, one large top card,
 * and up to two smaller cards side by side. Tapping any of these opens its route through the auth
 * dialog helper. initView must run before bindData, because it binds the views and computes the
 * half-screen card width that the side cards use. bindData parses the element JSON, then parses
 * its body_data string as a second JSON array whose first three entries fill the top, left and
 * right slots in that order; later entries are not shown. Early returns leave whatever an earlier
 * bind put in the views.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.bean.local.HomeTemplete5;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

/**
 * 模板:大咖路演
 */

public class HomeRoadshowController extends ViewController<String> {
    @BindView(R.id.iv_top_roadshow)
    ImageView ivTopRoadshow;
    @BindView(R.id.iv_top_desc)
    TextView tvTopDesc;
    @BindView(R.id.iv_left_roadshow)
    ImageView ivLeftRoadshow;
    @BindView(R.id.iv_right_roadshow)
    ImageView ivRightRoadshow;
    @BindView(R.id.tv_left_desc)
    TextView tvLeftDesc;
    @BindView(R.id.tv_right_desc)
    TextView tvRightDesc;
    @BindView(R.id.tv_left_roadshow_duration)
    TextView tvLeftRoadshowDuration;
    @BindView(R.id.tv_right_roadshow_duration)
    TextView tvRightRoadshowDuration;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_address_time)
    TextView tvAddressTime;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_equity_investment_title)
    TextView tvEquityInvestmentTitle;
    @BindView(R.id.tv_equity_investment_desc)
    TextView tvEquityInvestmentDesc;
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.fl_right)
    FrameLayout flRight;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    /**
     * Kept so the click handlers can pass it to the auth dialog helper.
     */
    private Context context;
    /**
     * Width in pixels of each of the two side cards, set in initView and read when the side images
     * are sized.
     */
    private int itemWidth;
    private int itemHeight;

    public HomeRoadshowController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_roadshow;
    }

    /**
     * Binds the views and computes itemWidth as half of the screen width minus a 5dp gap, using
     * integer division; a 1080 px screen at density 3 gives (1080 - 15) / 2 = 532.
     */
    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);

        //计算每一项的宽高,使他们等比例
        itemWidth = (DeviceInfo.screenWidthPixels - UiUtil.dpToPx(5.0F)) / 2;
        itemHeight = itemWidth * 9 / 20;
    }

    /**
     * Does nothing on an empty or null string; a null header_dic skips the title row and its
     * listener while the cards still update.
     */
    @Override
    public void bindData(String dataStr) {
        if (TextUtil.isEmptyOrNull(dataStr)) {
            return;
        }

        NewHomeBean.DataBean.ElementListBean data = JsonManager.fromJson(dataStr, NewHomeBean.DataBean.ElementListBean.class);

        // 附属数据
        NewHomeBean.DataBean.ElementListBean.HeaderDicBean headerDic = data.getHeader_dic();

        if (headerDic != null) {

            ViewUtils.adjustTextStyle(tvEquityInvestmentTitle);

            tvEquityInvestmentTitle.setText(headerDic.getTitle());
            tvEquityInvestmentDesc.setText(headerDic.getRemark());

            // The whole title row is the tap target; the listener captures headerDic, so a later
            // bind replaces it with one for the new header.
            rlTopTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SCTrackManager.bindViewId(v, "首页——大咖路演");
                    AuthDialogHelper.showMessageOrToast(context, headerDic.getRoute_port(), headerDic.getRoute_key());
                }
            });
        }

        // 主体数据
        String bodyDataStr = data.getBody_data();

        if (TextUtil.isEmptyOrNull(bodyDataStr)) {
            return;
        }

        // body_data holds a JSON array inside a string, so it needs this second parse; a null
        // result or an empty list returns before any card is touched.
        List<HomeTemplete5> bodyDataList = JsonManager.fromJsonArray(bodyDataStr, HomeTemplete5.class);

        if (bodyDataList == null || bodyDataList.size() <= 0) {
            return;
        }
        // Entry 0 always drives the large top card; if that entry is null the card keeps what an
        // earlier bind set, and the side cards still update.
        HomeTemplete5 topDic = bodyDataList.get(0);

        if (topDic != null) {
            ImageLoader2.loadImage(topDic.getImage(), ivTopRoadshow, R.drawable.placeholder_home_liveroadshowenter_big);

            //显示数据
            tvTopDesc.setText(topDic.getTitle());

            // The caption joins the subject name and the begin date as "name · MM-dd"; the
            // separator is added only when both parts exist, so a missing name gives just the date
            // and a zero timestamp gives just the name.
            String address_time = "";
            StringBuffer addressTime = new StringBuffer();
            if (!TextUtil.isEmptyOrNull(topDic.getSubject_name())) {
                addressTime.append(topDic.getSubject_name());
            }

            if (topDic.getBegin_timestamp() != 0) {
                address_time = DateUtils.formatTimestamp(topDic.getBegin_timestamp(), "MM-dd");
                if (addressTime.toString().length() > 0) {
                    addressTime.append(" · ");
                }
                addressTime.append(address_time);
            }

            tvAddressTime.setText(addressTime);
            tvViewNum.setText(topDic.getViews_number());

            // A zero play length hides the duration badge with GONE instead of showing a formatted
            // zero.
            if (topDic.getPlay_seconds() == 0) {
                tvDuration.setVisibility(View.GONE);
            } else {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(DateUtils.formatDuration(topDic.getPlay_seconds()));
            }

            flTop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SCTrackManager.bindViewId(v, "首页——大咖路演");
                    AuthDialogHelper.showMessageOrToast(context, topDic.getRoute_port(), topDic.getRoute_key());
                }
            });
        }

        // A second entry fills the left card; with fewer entries the card and its caption become
        // INVISIBLE, not GONE, so they still take their space and the row keeps its two columns.
        if (bodyDataList.size() > 1) {
            flLeft.setVisibility(View.VISIBLE);
            tvLeftDesc.setVisibility(View.VISIBLE);

            final HomeTemplete5 leftDic = bodyDataList.get(1);

            tvLeftDesc.setText(leftDic.getTitle());
            tvLeftRoadshowDuration.setText(DateUtils.formatDuration(leftDic.getPlay_seconds()));

            if (leftDic.getPlay_seconds() == 0) {
                tvLeftRoadshowDuration.setVisibility(View.GONE);
            } else {
                tvLeftRoadshowDuration.setVisibility(View.VISIBLE);
                tvLeftRoadshowDuration.setText(DateUtils.formatDuration(leftDic.getPlay_seconds()));
            }

            // The image is sized in code to itemWidth wide and 5/9 of that tall, so both side
            // images share one size whatever the layout file says.
            ViewGroup.LayoutParams layoutParams = ivLeftRoadshow.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 5 / 9;
            ivLeftRoadshow.setLayoutParams(layoutParams);
            ImageLoader2.loadImage(leftDic.getImage(), ivLeftRoadshow, R.drawable.placeholder_home_roadshow_leftright);

            // Each card's listener captures its own entry, so taps follow the data of the latest
            // bind.
            flLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SCTrackManager.bindViewId(v, "首页——大咖路演");
                    AuthDialogHelper.showMessageOrToast(context, leftDic.getRoute_port(), leftDic.getRoute_key());
                }
            });
        } else {
            flLeft.setVisibility(View.INVISIBLE);
            tvLeftDesc.setVisibility(View.INVISIBLE);
        }

        // A third entry fills the right card, under the same visible-or-INVISIBLE rule as the
        // left.
        if (bodyDataList.size() > 2) {
            flRight.setVisibility(View.VISIBLE);
            tvRightDesc.setVisibility(View.VISIBLE);

            final HomeTemplete5 rightDic = bodyDataList.get(2);

            tvRightDesc.setText(rightDic.getTitle());

            if (rightDic.getPlay_seconds() == 0) {
                tvRightRoadshowDuration.setVisibility(View.GONE);
            } else {
                tvRightRoadshowDuration.setVisibility(View.VISIBLE);
                tvRightRoadshowDuration.setText(DateUtils.formatDuration(rightDic.getPlay_seconds()));
            }

            // The right image uses the same 5/9 height ratio as the left. For example, 532 *
            // 5 / 9 = 295.
            ViewGroup.LayoutParams layoutParams = ivRightRoadshow.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 5 / 9;
            ivRightRoadshow.setLayoutParams(layoutParams);
            ImageLoader2.loadImage(rightDic.getImage(), ivRightRoadshow, R.drawable.placeholder_home_roadshow_leftright);

            flRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SCTrackManager.bindViewId(v, "首页——大咖路演");
                    AuthDialogHelper.showMessageOrToast(context, rightDic.getRoute_port(), rightDic.getRoute_key());
                }
            });
        } else {
            flRight.setVisibility(View.INVISIBLE);
            tvRightDesc.setVisibility(View.INVISIBLE);
        }
    }
}
