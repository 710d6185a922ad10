/*
 * Renders preferred products on the home screen through a ListView adapter, reusing the
 * item_product card layout. A cached login state decides whether a row shows a login hint, a
 * risk-test hint or the upper banner. refresh re-reads that state and rebinds the rows, so call it
 * after the login info changes. A tap runs the risk-test check with a processed risk-test URL, and
 * only success launches a detail screen through IntentLauncher. Every tap is tracked with its
 * position, and statistics events are sent for the first five rows.
 */
package com.cyralor.ppw.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseListViewAdapter;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.cyralor.ppw.util.IntentLauncher;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.util.ViewHolder;

public class HomeProductAdapter extends BaseListViewAdapter<HomeBean.PreferredProductEntity> {

    /**
     * Holds STATE_NOT_LOGIN, STATE_FORCED or -1, and is written only by updateLoginState.
     */
    private int loginState;

    /**
     * These are instance fields, so each adapter resolves its own hint strings when it is
     * constructed.
     */
    private int STATE_NOT_LOGIN = 0x01;//未登录
    private int STATE_FORCED = 0x02;

    private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private String riskTestHint = UiUtil.getString(R.string.hint_see_after_risktest);


    public HomeProductAdapter(BaseActivity activity) {
        super(activity);

        updateLoginState();
    }

    /**
     * The constructor reads the state only once. This method reads it again and then rebinds the
     * visible rows with notifyDataSetChanged.
     */
    public void refresh() {
        updateLoginState();
        notifyDataSetChanged();
    }

    /**
     * No info or no data gives STATE_NOT_LOGIN, a set force status gives STATE_FORCED, and
     * anything else gives -1. This method does not notify; its callers do.
     */
    private void updateLoginState() {
        LoginUserInfo info = Util.loadLoginUserInfo();

        if (info != null && info.getData() != null) {
            if (info.getData().isForce_status()) {
                loginState = STATE_FORCED;
            } else {
                loginState = -1;
            }
        } else {
            loginState = STATE_NOT_LOGIN;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_product;
    }

    @Override
    protected void bindView(View view, int position) {
        final HomeBean.PreferredProductEntity entity = items.get(position);

        // Each child view is fetched from the row view through ViewHolder.findCachedView.
        TextView subject = (TextView) ViewHolder.findCachedView(view, R.id.subject);
        TextView info = (TextView) ViewHolder.findCachedView(view, R.id.info);
        TextView label1 = (TextView) ViewHolder.findCachedView(view, R.id.label1);
        TextView label2 = (TextView) ViewHolder.findCachedView(view, R.id.label2);
        TextView label3 = (TextView) ViewHolder.findCachedView(view, R.id.label3);
        TextView infoTitle = (TextView) ViewHolder.findCachedView(view, R.id.infoTitle);
        TextView oneWord = (TextView) ViewHolder.findCachedView(view, R.id.oneWord);
        View dividerLine = ViewHolder.findCachedView(view, R.id.dividerLine);

        // Unlike the RecyclerView card, the title, lower banner and remark are set here as plain
        // text with no HTML conversion.
        subject.setText(entity.getTitle());

        // 处理信息展示
        if (loginState == STATE_NOT_LOGIN) {
            info.setText(loginHint);
        } else if (loginState == STATE_FORCED) {
            info.setText(riskTestHint);
        } else {

            String infoStr = entity.getUpper_banner();
            info.setText(infoStr);
            // Red is the default. A banner such as "-0.8%" (starting with "-" and ending with "%")
            // turns green_light, while "2.4%" stays red.
            info.setTextColor(UiUtil.getColor(R.color.red));

            if (!TextUtils.isEmpty(infoStr)) {
                if (infoStr.startsWith("-") && infoStr.endsWith("%")) {
                    info.setTextColor(UiUtil.getColor(R.color.green_light));
                }
            }

        }

        // All three labels are hidden first and shown only for non-empty text, so a reused row
        // drops labels from a previous item.
        label1.setVisibility(View.GONE);
        label2.setVisibility(View.GONE);
        label3.setVisibility(View.GONE);

        String label1Str = entity.getLabel1();
        if (!TextUtils.isEmpty(label1Str)) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(label1Str);
        }

        String label2Str = entity.getLabel2();
        if (!TextUtils.isEmpty(label2Str)) {
            label2.setVisibility(View.VISIBLE);
            label2.setText(label2Str);
        }

        String label3Str = entity.getLabel3();
        if (!TextUtils.isEmpty(label3Str)) {
            label3.setVisibility(View.VISIBLE);
            label3.setText(label3Str);
        }

        infoTitle.setText(entity.getLower_banner());
        oneWord.setText(entity.getRemark());

        // Only the last row hides its divider. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        dividerLine.setVisibility(position == getCount()-1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onItemClick(View view, final int position) {
        final HomeBean.PreferredProductEntity entity = items.get(position);
        // The risk-test URL goes through dealUrl before the check. Navigation runs only when the
        // callback reports success.
        EasyActionManager2.checkRiskTestWithJump(UrlDealForLoginAndSubriceUtils.dealUrl(URLConstant.RISK_TEST_URL), new IActionCallback() {

            @Override
            public void onResult(boolean isSuccess) {

                if (!isSuccess) {
                    return;
                }

                // Matched case-insensitively. "fund" launches FundDetailActivity with the key id
                // as data, and "subject" launches TopicActivity with the id and title. Any other
                // type opens nothing.
                if ("fund".equalsIgnoreCase(entity.getProduct_type())) {
                    IntentLauncher.with(activity).launchWithData(entity.getKey_id(), FundDetailActivity.class);
                } else if ("subject".equalsIgnoreCase(entity.getProduct_type())) {
                    IntentLauncher.with(activity)
                            .putExtra("KEY_TOPIC_ID", entity.getKey_id())
                            .putExtra("KEY_TOPIC_TITLE", entity.getTitle())
                            .launch(TopicActivity.class);
                }

            }
        });


        // Runs on every tap, whatever the check returns. Statistics cover only positions 0 to 4,
        // with event names numbered from 1, so position 0 sends HomeGoodFundItem1. Later positions
        // fall into the empty default.
        TrackManager.logAccess(Track.trackCode13115 + position);
        switch (position) {
            case 0:
                StatisticsManager.onEvent("HomeGoodFundItem1");
                break;
            case 1:
                StatisticsManager.onEvent("HomeGoodFundItem2");
                break;
            case 2:
                StatisticsManager.onEvent("HomeGoodFundItem3");
                break;
            case 3:
                StatisticsManager.onEvent("HomeGoodFundItem4");
                break;
            case 4:
                StatisticsManager.onEvent("HomeGoodFundItem5");
                break;
            default:
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }
}
