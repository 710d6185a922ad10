/*
 * Renders a fund's related-content block: a yearly rank with a percent ring, and up to three entry
 * rows for risk parameters, a roadshow and related news. bindData reads a FundDetailRelateDicBean,
 * shows or hides each part, and stores fundId, fundTitle and roomId in fields. The click handlers
 * later read those fields to build the navigation. A click reaches either FundDetailItem's
 * callback (onItemClick) or the view-click binding (onclick), and both run the same per-id
 * routing, so bindData must run before a click can navigate anywhere.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.bean.local.FundDetailRelateDicBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundRelatedNewsActivity;
import com.cyralor.ppw.ui.activity.RiskParamsAndDynamicBackActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundDetailItem;
import com.cyralor.ppw.view.RankCircleView;

/**
 * Implements FundDetailItemClickListener so the rows registered in bindData can report their view
 * id back to onItemClick.
 */
public class FundDetailStudysFilesViewController extends ViewController<FundDetailRelateDicBean> implements FundDetailItem.FundDetailItemClickListener{
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_beat_rank)
    TextView tvBeatRank;
    @BindView(R.id.ll_riskParams_DynamicBack)
    FundDetailItem llRiskParamsDynamicBack;
    @BindView(R.id.ll_roadShow)
    FundDetailItem llRoadShow;
    @BindView(R.id.ll_news)
    FundDetailItem llNews;
    @BindView(R.id.rank_circle)
    RankCircleView circleView;

    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_rank_times)
    TextView tvRankTimes;

    /**
     * Held so the click handlers can build Intents and start activities long after construction.
     */
    private Context context;
    //根据fundid跳转到相关新闻页面
    private String fundId;
    private String fundTitle;
    //根据roomid跳转到路演详情页面
    private String roomId;
    public FundDetailStudysFilesViewController(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_study_files;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }


    /**
     * Null data leaves every view and every cached field as it was.
     */
    @Override
    public void bindData(FundDetailRelateDicBean data) {
        if (data!=null){
            FundDetailBean.DataBean.RelateDicBean relateDicBean=data.getRelateDicBean();
            fundId=data.getFundId();
            fundTitle=data.getFundTitle();
            // The rank area needs both the rank number and the total; if either one is missing, or
            // the rank object itself is absent, the whole rank row is hidden.
            FundDetailBean.DataBean.RelateDicBean.RankDicBean rankDic =relateDicBean.getRank_dic();
            if (rankDic==null || rankDic.getThis_year_rank_no()==null || rankDic.getThis_year_rank_total()==null){
                setViewVisible(llRank,false);
            }else{
                setViewVisible(llRank,true);
                StringBuilder sb=new StringBuilder(rankDic.getThis_year_rank_no());
                sb.append("/");
                sb.append(rankDic.getThis_year_rank_total());
                tvRank.setText(sb);
                String rank=rankDic.getThis_year_rank_rate();
                String beatRankNumRes;
                try{
                    // Example: a rate of "0.25" gives rank_num 25, so the beat text gets "75%",
                    // the ring progress is 25 and tvRankTimes shows "25". The cast truncates
                    // toward zero. A null or non-numeric rate makes parseFloat throw before any
                    // view is touched, and the catch takes over.
                    int rank_num=(int)(Float.parseFloat(rank)*100);
                    beatRankNumRes= TextUtil.formatResString(R.string.fund_beat_rank_num,String.valueOf(100-rank_num)+"%");
                    //圆形进度条赋值
                    circleView.setProgress(rank_num);
                    
                    tvRankTimes.setText(String.valueOf(rank_num));
                }catch (Exception e){
                    //可能会出现非float值
                    beatRankNumRes="--";
                }
                // Set after the try so the text is either the formatted beat percentage or "--".
                tvBeatRank.setText(beatRankNumRes);
            }
            // The news row is shown only when the article flag is set, and registering the
            // listener here routes its clicks to onItemClick.
            if (!relateDicBean.isIs_article()){
                llNews.setVisibility(View.GONE);
            }else {
                llNews.setVisibility(View.VISIBLE);
                llNews.setClickListener(this,llNews.getId());
            }

            FundDetailBean.DataBean.RelateDicBean.RoadshowDicBean roadshowDic=relateDicBean.getRoadshow_dic();
            // A roadshow needs a non-empty room id. The id is cached in roomId for the click
            // handlers, and the host name goes in the row's right-hand text.
            if (roadshowDic==null || TextUtil.isEmptyOrNull(roadshowDic.getRoom_id())){
                llRoadShow.setVisibility(View.GONE);
            }else{
                roomId=roadshowDic.getRoom_id();
                llRoadShow.setVisibility(View.VISIBLE);
                llRoadShow.setRightTextContent(roadshowDic.getRoom_host());
                llRoadShow.setClickListener(this,llRoadShow.getId());
            }

            // The risk row follows the drawdown-risk flag in the same way.
            if (!relateDicBean.isIs_drawdown_risk()){
                llRiskParamsDynamicBack.setVisibility(View.GONE);
            }else{
                llRiskParamsDynamicBack.setVisibility(View.VISIBLE);
                llRiskParamsDynamicBack.setClickListener(this,llRiskParamsDynamicBack.getId());
            }
        }
    }

    /**
     * Maps a boolean onto VISIBLE or GONE; GONE also removes the row's layout space.
     */
    private void setViewVisible(View v,boolean visible){
        if (visible){
            v.setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a row click by view id. Each branch checks the fields that bindData filled in and
     * returns without tracking or navigating if they are missing. The risk and news branches build
     * an Intent that is started at the end, while the roadshow branch starts its own screen and
     * leaves intent null.
     */
    @Override
    public void onItemClick(int id) {
        Intent intent=null;
        switch (id){
            //前往风险参数动向、背离页
            case R.id.ll_riskParams_DynamicBack:
                // Both id and title are required because the risk page receives both as extras.
                if (TextUtil.isEmptyOrNull(fundId)||TextUtil.isEmptyOrNull(fundTitle)){
                    return;
                }
                TrackManager.addEvent(AppRoutes.code101010);
                intent =new Intent(context, RiskParamsAndDynamicBackActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                intent.putExtra("fundName",fundTitle);
                break;
            //前往路演详情页,根据roomid跳转
            case R.id.ll_roadShow:
                // Only null is checked here; bindData stores roomId only after ruling out empty
                // values.
                if (roomId==null){
                    return;
                }

                RoadshowDetailActivity.start(context,roomId);
                TrackManager.addEvent(AppRoutes.code101013);
                break;
            //前往相关新闻页
            case R.id.ll_news:
                if (TextUtil.isEmptyOrNull(fundId)){
                    return;
                }
                TrackManager.addEvent(AppRoutes.code101014);
                intent=new Intent(context,FundRelatedNewsActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                break;
        }
        // Intent is null after the roadshow branch or an unmatched id, so no second activity is
        // started.
        if (intent!=null){
            context.startActivity(intent);
        }
    }

    /**
     * Bound to the click events of the three rows. It repeats onItemClick's routing, so either
     * click path gives the same result.
     */
    @OnClick(value = {R.id.ll_news,R.id.ll_roadShow,R.id.ll_riskParams_DynamicBack})
    public void onclick(View v){
        Intent intent=null;
        switch (v.getId()){
            //前往风险参数动向、背离页
            case R.id.ll_riskParams_DynamicBack:
                if (TextUtil.isEmptyOrNull(fundId)||TextUtil.isEmptyOrNull(fundTitle)){
                    return;
                }
                TrackManager.addEvent(AppRoutes.code101010);
                intent =new Intent(context, RiskParamsAndDynamicBackActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                intent.putExtra("fundName",fundTitle);
                break;
            //前往路演详情页,根据roomid跳转
            case R.id.ll_roadShow:
                if (roomId==null){
                    return;
                }

                RoadshowDetailActivity.start(context,roomId);
                TrackManager.addEvent(AppRoutes.code101013);
                break;
            //前往相关新闻页
            case R.id.ll_news:
                if (TextUtil.isEmptyOrNull(fundId)){
                    return;
                }
                TrackManager.addEvent(AppRoutes.code101014);
                intent=new Intent(context, FundRelatedNewsActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                break;
        }
        if (intent!=null){
            context.startActivity(intent);
        }
    }
}
