/*
 * Shows one search result page as six fixed sections (fund, fund_pe, manager, company, roadshow
 * and news), each a RecyclerView inside one NestedScrollView. initView must run first, because it
 * builds the lists, adapters and more-buttons that onResultsLoaded and onClick use.
 * onResultsLoaded matches groups to sections by list position, hides empty sections and hands each
 * group's matches to that section's InnerDataAdapter. The adapter then picks a row layout from
 * each match's query_type. A more-button posts a HintEvent carrying that section's query type, and
 * refresh re-reads login state so the gated fund income text can change.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.helper.SearchHelper;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchLayoutAllDataList extends SearchLayout implements View.OnClickListener {

    /**
     * Section containers, each shown or hidden as a whole. All are hidden at the start of every
     * onResultsLoaded and shown again only when their group has matches.
     */
    private View fundLayout;
    private View stockLayout;
    private View managerLayout;
    private View companyLayout;
    private View roadshowLayout;
    private View newsLayout;

    /**
     * One more-button per section. All route to onClick, and each is shown only when its group's
     * total reaches 3.
     */
    private View btnMoreFund;
    private View btnMoreStock;
    private View btnMoreManager;
    private View btnMoreCompany;
    private View btnMoreRoadshow;
    private View btnMoreNews;
    private NestedScrollView scrollView;

    /**
     * Six adapters of the same class. Each receives the matches of one group only, but the row
     * layout is still chosen per match by query_type.
     */
    private InnerDataAdapter fundAdapter;
    private InnerDataAdapter stockAdapter;
    private InnerDataAdapter managerAdapter;
    private InnerDataAdapter companyAdapter;
    private InnerDataAdapter roadshowAdapter;
    private InnerDataAdapter newsAdapter;

    public SearchLayoutAllDataList(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The third argument, true, attaches the inflated views to this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_all_datalist, this, true);
        scrollView = findViewById(R.id.scrollView);
        fundLayout = findViewById(R.id.layoutFund);
        stockLayout = findViewById(R.id.layoutStock);
        managerLayout = findViewById(R.id.layoutManager);
        companyLayout = findViewById(R.id.layoutCompany);
        roadshowLayout = findViewById(R.id.layoutRoadshow);
        newsLayout = findViewById(R.id.layoutNews);

        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleFund));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleStock));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleManager));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleCompany));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleRoadshow));
        ViewUtils.setRandomAdvText((TextView) findViewById(R.id.itemTitleNews));

        RecyclerView fundList = findViewById(R.id.listUIFund);
        RecyclerView stockList = findViewById(R.id.listUIStock);
        RecyclerView managerList = findViewById(R.id.listUIManager);
        RecyclerView companyList = findViewById(R.id.listUICompany);
        RecyclerView roadshowList = findViewById(R.id.listUIRoadshow);
        RecyclerView newsList = findViewById(R.id.listUINews);
        btnMoreFund = findViewById(R.id.btnMoreFund);
        btnMoreStock = findViewById(R.id.btnMoreStock);
        btnMoreManager = findViewById(R.id.btnMoreManager);
        btnMoreCompany = findViewById(R.id.btnMoreCompany);
        btnMoreRoadshow = findViewById(R.id.btnMoreRoadshow);
        btnMoreNews = findViewById(R.id.btnMoreNews);
        // This view handles all six more-button clicks and tells them apart by id in onClick.
        btnMoreFund.setOnClickListener(this);
        btnMoreStock.setOnClickListener(this);
        btnMoreManager.setOnClickListener(this);
        btnMoreCompany.setOnClickListener(this);
        btnMoreRoadshow.setOnClickListener(this);
        btnMoreNews.setOnClickListener(this);

        // Nested scrolling is turned off so that scroll gestures are left to the enclosing
        // NestedScrollView rather than the inner lists.
        fundList.setNestedScrollingEnabled(false);
        fundList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter gets the view's context, which onItemClick later hands to SearchHelper.
        fundAdapter = new InnerDataAdapter(getContext());
        fundList.setAdapter(fundAdapter);

        stockList.setNestedScrollingEnabled(false);
        stockList.setLayoutManager(new LinearLayoutManager(getContext()));
        stockAdapter = new InnerDataAdapter(getContext());
        stockList.setAdapter(stockAdapter);

        managerList.setNestedScrollingEnabled(false);
        managerList.setLayoutManager(new LinearLayoutManager(getContext()));
        managerAdapter = new InnerDataAdapter(getContext());
        managerList.setAdapter(managerAdapter);

        companyList.setNestedScrollingEnabled(false);
        companyList.setLayoutManager(new LinearLayoutManager(getContext()));
        companyAdapter = new InnerDataAdapter(getContext());
        companyList.setAdapter(companyAdapter);

        roadshowList.setNestedScrollingEnabled(false);
        roadshowList.setLayoutManager(new LinearLayoutManager(getContext()));
        roadshowAdapter = new InnerDataAdapter(getContext());
        roadshowList.setAdapter(roadshowAdapter);

        newsList.setNestedScrollingEnabled(false);
        newsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new InnerDataAdapter(getContext());
        newsList.setAdapter(newsAdapter);
    }

    @Override
    public void onResultsLoaded(int page, List<SearchGroupBean> items) {
        // Every section starts hidden, so a group that is null, absent or without matches stays
        // hidden. Its adapter keeps whatever items it held before.
        fundLayout.setVisibility(GONE);
        stockLayout.setVisibility(GONE);
        managerLayout.setVisibility(GONE);
        companyLayout.setVisibility(GONE);
        roadshowLayout.setVisibility(GONE);
        newsLayout.setVisibility(GONE);
        // fund
        if (items.size() > 0) {
            SearchGroupBean item = items.get(0);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    fundLayout.setVisibility(VISIBLE);
                    // More appears only when the group's total is at least 3, however many matches
                    // arrived with the group. A total of 2 hides it; a total of 3 shows it.
                    btnMoreFund.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    fundAdapter.setItems(item.getMatches());
                }
            }
        }

        // stock
        if (items.size() > 1) {
            SearchGroupBean item = items.get(1);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    stockLayout.setVisibility(VISIBLE);
                    btnMoreStock.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    stockAdapter.setItems(item.getMatches());
                }
            }
        }

        // manager
        if (items.size() > 2) {
            SearchGroupBean item = items.get(2);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    managerLayout.setVisibility(VISIBLE);
                    btnMoreManager.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    managerAdapter.setItems(item.getMatches());
                }
            }
        }
        // company
        if (items.size() > 3) {
            SearchGroupBean item = items.get(3);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    companyLayout.setVisibility(VISIBLE);
                    btnMoreCompany.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    companyAdapter.setItems(item.getMatches());
                }
            }
        }
        // roadshow
        if (items.size() > 4) {
            SearchGroupBean item = items.get(4);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    roadshowLayout.setVisibility(VISIBLE);
                    btnMoreRoadshow.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    roadshowAdapter.setItems(item.getMatches());
                }
            }
        }
        // news
        if (items.size() > 5) {
            SearchGroupBean item = items.get(5);
            if (item != null) {
                if (item.getMatches() != null && item.getMatches().size() > 0) {
                    newsLayout.setVisibility(VISIBLE);
                    btnMoreNews.setVisibility(item.getTotal() >= 3 ? VISIBLE : GONE);
                    newsAdapter.setItems(item.getMatches());
                }
            }
        }
        // Jumps back to the top so that a new result set does not open at the old scroll offset.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void onClick(View v) {

        // Each button posts a HintEvent whose string equals the query_type that getItemViewType
        // recognises for that section's rows. The same tracking code is logged for all six
        // buttons.
        switch (v.getId()) {
            case R.id.btnMoreFund:
                EventManager.post(new MessageEvents.HintEvent("fund"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
            case R.id.btnMoreStock:
                // The stock section's hint is fund_pe, the query_type that yields
                // StockItemViewHolder.
                EventManager.post(new MessageEvents.HintEvent("fund_pe"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
            case R.id.btnMoreManager:
                EventManager.post(new MessageEvents.HintEvent("manager"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
            case R.id.btnMoreCompany:
                EventManager.post(new MessageEvents.HintEvent("company"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
            case R.id.btnMoreRoadshow:
                // luyan and article are the query_type values for roadshow and news rows.
                EventManager.post(new MessageEvents.HintEvent("luyan"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
            case R.id.btnMoreNews:
                EventManager.post(new MessageEvents.HintEvent("article"));
                TrackManager.addEvent(AppRoutes.code116015);
                break;
        }
    }

    @Override
    public void refresh() {
        // Only the fund, manager and company adapters re-read login state and rebind. The null
        // checks cover calls made before initView has created the adapters.
        if (fundAdapter != null) fundAdapter.refresh();
        if (managerAdapter != null) managerAdapter.refresh();
        if (companyAdapter != null) companyAdapter.refresh();
    }

    /**
     * Adapter for one section's matches. getItemViewType turns query_type into a number from 0 to
     * 5, createItemViewHolder inflates the matching row, and onBindItem sets the shared title and
     * divider before the per-kind fields. Fund and fund_pe rows store their position on focusUI,
     * and the two focus listeners use it to toggle the collect status.
     */
    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchGroupBean.MatchesEntity, InnerDataAdapter.ItemViewHolder> {
        /**
         * The hint strings and the colour are loaded once, when the adapter is created.
         */
        private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
        private String authHint = UiUtil.getString(R.string.hint_see_after_auth);
        private final int incomeColor = UiUtil.getColor(R.color.income_red);
        /**
         * Snapshot of UserStateHelper.currentState(), set only in the constructor and in
         * refresh(). Only fund rows read it.
         */
        private int loginState;
        private Context context;

        InnerDataAdapter(Context context) {
            super(null);
            this.context = context;
            loginState = UserStateHelper.currentState();
        }

        public void refresh() {
            loginState = UserStateHelper.currentState();
            // Rebinds every row, so fund income text follows the newly read login state.
            notifyDataSetChanged();
        }


        @Override
        public int getItemViewType(int position) {
            // A match that is null or has an unrecognised query_type gets -1, which
            // createItemViewHolder rejects with IllegalArgumentException.
            int type = -1;
            SearchGroupBean.MatchesEntity item = getItem(position);
            if (item != null) {
                String queryType = item.getQuery_type();
                if ("fund".equals(queryType)) {
                    type = 0; // 基金
                } else if ("fund_pe".equals(queryType)) {
                    type = 1; // 股权类机构
                } else if ("manager".equals(queryType)) {
                    type = 2; // 基金经理
                } else if ("company".equals(queryType)) {
                    type = 3; // 基金公司
                } else if ("luyan".equals(queryType)) {
                    type = 4; // 路演
                } else if ("article".equals(queryType)) {
                    type = 5; // 文章
                }
            }
            return type;
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false, so the row takes the RecyclerView's
            // layout params while the RecyclerView itself attaches it.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemViewHolder viewHolder;
            switch (viewType) {
                case 0:
                    // 基金
                    viewHolder = new FundItemViewHolder(inflater.inflate(R.layout.item_search_data_fund, parent, false));
                    break;
                case 1:
                    // 股权类机构
                    viewHolder = new StockItemViewHolder(inflater.inflate(R.layout.item_search_data_stock, parent, false));
                    break;
                case 2:
                    // 基金经理
                    viewHolder = new ManagerItemViewHolder(inflater.inflate(R.layout.item_search_data_manager, parent, false));
                    break;
                case 3:
                    // 基金公司
                    viewHolder = new CompanyItemViewHolder(inflater.inflate(R.layout.item_search_data_company, parent, false));
                    break;
                case 4:
                    // 路演
                    viewHolder = new RoadshowItemViewHolder(inflater.inflate(R.layout.item_search_data_roadshow, parent, false));
                    break;
                case 5:
                    // 文章
                    viewHolder = new NewsItemViewHolder(inflater.inflate(R.layout.item_search_data_news, parent, false));
                    break;
                default:
                    // Reached for type -1 from getItemViewType.
                    throw new IllegalArgumentException("wrong viewType!");
            }
            return viewHolder;
        }

        @Override
        protected void onBindItem(ItemViewHolder holder, int position) {

            // A null item leaves the holder exactly as it was last bound, divider included.
            SearchGroupBean.MatchesEntity item = getItem(position);
            if (item != null) {
                ViewUtils.setRandomAdvText(holder.title);
                // query_name passes through convertHighlightTags and is shown as HTML, so the
                // markup it yields is styled rather than printed.
                holder.title.setText(HtmlUtils.fromHtml(TextUtil.convertHighlightTags(item.getQuery_name())));
                // This is a separate if, outside the else-if chain below. A fund holder matches
                // none of the later instanceof tests, so only this block runs for it.
                if (holder instanceof FundItemViewHolder) {
                    // 基金
                    FundItemViewHolder h = (FundItemViewHolder) holder;
                    // Income is gated by loginState. A value of 1 shows loginHint and an
                    // incomplete state per UserStateHelper shows authHint, both in incomeColor;
                    // any other state shows ret_incep through setScaledPercent.
                    if (loginState == 1) {
                        h.income.setTextColor(incomeColor);
                        h.income.setText(loginHint);
                    } else if (UserStateHelper.isIncomplete(loginState)) {
                        h.income.setTextColor(incomeColor);
                        h.income.setText(authHint);
                    } else {
                        TextUtil.setScaledPercent(h.income, item.getRet_incep());
                    }
                    // The icon is selected only when collect_status equals 1; any other value
                    // shows it unselected.
                    h.focusUI.setSelected(item.getCollect_status() == 1);
                    // The position is stored with the view's own id as the key, since keyed setTag
                    // needs a resource id. The listener reads it back with the same key to find
                    // the item.
                    h.focusUI.setTag(h.focusUI.getId(), position);
                    h.focusUI.setOnClickListener(focusClickListener);
                }
                if (holder instanceof StockItemViewHolder) {
                    // 股权类机构
                    StockItemViewHolder h = (StockItemViewHolder) holder;
                    ViewUtils.setRandomAdvText(h.shoutName);
                    h.shoutName.setText(item.getCompany_short_name());
                    // desc is the same fixed text on every row; only shoutName varies.
                    h.desc.setText("管理机构");
                    h.focusUI.setSelected(item.getCollect_status() == 1);
                    h.focusUI.setTag(h.focusUI.getId(), position);
                    // Tagged the same way as fund rows, but handled by stockFocusClickListener,
                    // which posts a different placement code.
                    h.focusUI.setOnClickListener(stockFocusClickListener);
                } else if (holder instanceof ManagerItemViewHolder) {
                    // 基金经理
                    ManagerItemViewHolder h = (ManagerItemViewHolder) holder;
                    ImageLoader2.loadAvatar(item.getAvatar(), h.avatar);
                    h.company.setText(item.getCompany_short_name());
                    String investmentExp = item.getInvestment_experience();
                    // Null, empty or a literal -- all show --. Any other value goes through
                    // formatRecentYears and into the 从业%s template.
                    investmentExp = !TextUtil.isEmptyOrNull(investmentExp) && !"--".equals(investmentExp)
                            ? String.format("从业%s", TextUtil.formatRecentYears(investmentExp)) : "--";
                    h.worklife.setText(investmentExp);
                    String mainFunds = item.getFund_short_name();
                    mainFunds = TextUtils.isEmpty(mainFunds) ? "--" : mainFunds;
                    h.product.setText(mainFunds);
                } else if (holder instanceof CompanyItemViewHolder) {
                    // 基金公司
                    CompanyItemViewHolder h = (CompanyItemViewHolder) holder;
                    ImageLoader2.loadImage(item.getLogo(), h.logo, R.drawable.search_icon_default_company);
                    String createdDate = item.getEstablish_date(); // yyyy-MM-dd
                    // establish_date is parsed as yyyy-MM-dd. A value DateUtils.parse cannot read
                    // gives null, and the row shows --; a parsed date in year Y shows Y followed
                    // by 年成立.
                    Date date = DateUtils.parse(createdDate, "yyyy-MM-dd");
                    String year = null;
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        year = String.valueOf(calendar.get(Calendar.YEAR));
                    }
                    h.createdYear.setText(year == null ? "--" : year + "年成立");
                    String mainFunds = item.getFund_short_name();
                    mainFunds = TextUtils.isEmpty(mainFunds) ? "--" : mainFunds;
                    h.product.setText(mainFunds);
                } else if (holder instanceof RoadshowItemViewHolder) {
                    // 路演
                    RoadshowItemViewHolder h = (RoadshowItemViewHolder) holder;

                    // 订阅名 拼接 · 路演人
                    String subjectName = item.getSubject_name();
                    // Null becomes empty, so the concatenation below never inserts the text null.
                    subjectName = TextUtils.isEmpty(subjectName) ? "" : subjectName;
                    String hostName = item.getHostname();
                    hostName = TextUtils.isEmpty(hostName) ? "" : hostName;
                    String subjectSpeaker = "";
                    if (!TextUtils.isEmpty(subjectName)) {
                        subjectSpeaker += subjectName;
                    }
                    if (!TextUtils.isEmpty(hostName)) {
                        // The separator goes in only when a subject comes before the host. Subject
                        // A with host B gives A · B; host B alone gives B.
                        String notNull = !TextUtils.isEmpty(subjectSpeaker) ? " · " : "";
                        subjectSpeaker += notNull + hostName;
                    }
                    // Text that is blank after trimming falls back to --, which also catches a
                    // subject made only of spaces.
                    subjectSpeaker = TextUtils.isEmpty(subjectSpeaker.trim()) ? "--" : subjectSpeaker;
                    h.subjectSpeaker.setText(subjectSpeaker);
                    int demandLength = item.getDemand_length();
                    String state = null;
                    // An is_demand value of 1 with a positive demand_length shows that length.
                    // Otherwise a non-empty vid or a positive vod_length shows vod_length when it
                    // is positive, and the ended string when only vid is set. Only when neither is
                    // present do the live times decide.
                    if (item.getIs_demand() == 1 && demandLength > 0) {
                        state = String.format("时长: %s", NumberUtil.formatSeconds(demandLength));
                    } else {
                        long currentTime = item.getCurrenttime(); // 当前时间
                        long beginTime = item.getBegintime(); // 开始时间
                        long endTime = item.getEndtime(); // 结束时间
                        String vid = item.getVoid_id();
                        int vodLength = item.getVod_length();
                        if (!TextUtils.isEmpty(vid) || vodLength > 0) {
                            state = vodLength > 0 ? String.format("时长: %s", NumberUtil.formatSeconds(vodLength))
                                    : UiUtil.getString(R.string.search_roadshow_state_end);
                        } else {
                            // The three comparisons cover every ordering of currentTime against
                            // begin and end, so state is never null here. With begin 100 and end
                            // 200, current 100 gives search_roadshow_state_will, 150 gives
                            // search_roadshow_state_ing, and 201 gives
                            // search_roadshow_state_detail.
                            if (currentTime <= beginTime) {
                                // 即将开始
                                state = UiUtil.getString(R.string.search_roadshow_state_will);
                            } else if (currentTime > beginTime && currentTime <= endTime) {
                                // 直播中
                                state = UiUtil.getString(R.string.search_roadshow_state_ing);
                            } else if (currentTime > endTime) {
                                // 结束 查看详情
                                state = UiUtil.getString(R.string.search_roadshow_state_detail);
                            }
                        }
                    }
                    h.state.setText(state);
                } else if (holder instanceof NewsItemViewHolder) {
                    // 文章
                    NewsItemViewHolder h = (NewsItemViewHolder) holder;
                    String newsFrom = item.getFname();
                    newsFrom = TextUtils.isEmpty(newsFrom) ? "--" : newsFrom;
                    h.newsFrom.setText(newsFrom);
                    // A posttime of 0 or less shows --; positive values are formatted by
                    // DateUtils.format as yyyy-MM-dd.
                    String newsDate = item.getPosttime() > 0 ? DateUtils.format(item.getPosttime(), "yyyy-MM-dd") : "--";
                    h.newsDate.setText(newsDate);
                }
                // The divider is hidden only on the last row. INVISIBLE keeps its layout space,
                // where GONE would remove it. Through the ItemViewHolder type this always reads
                // the inherited line field.
                holder.line.setVisibility(position == getItemCount() - 1 ? INVISIBLE : VISIBLE);
            }
        }

        /**
         * Toggles a fund row's collect status, sending logged-out users to LoginActivity instead.
         * The current collect_status is passed to setCollectState, and the status is flipped
         * locally only on success. 0 becomes 1 with the 成功加入自选 message; any other value becomes 0
         * with the 已经取消自选 message.
         */
        private View.OnClickListener focusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.with(v.getContext()).start(LoginActivity.class);
                } else {
                    // Unboxes the Integer that onBindItem stored under this view's id.
                    int tag = (int) v.getTag(v.getId());
                    SearchGroupBean.MatchesEntity item = getItem(tag);
                    if (item != null) {
                        final int targetState = item.getCollect_status();
                        // The callback closes over item and tag, so the update lands on the same
                        // item object whenever the callback runs.
                        EasyActionManager.setCollectState(item.getCollect_type(), item.getCollect_id(), targetState, success -> {
                            if (success) {
                                String hint = null;
                                if (targetState == 0) {
                                    hint = "成功加入自选";
                                } else {
                                    hint = "已经取消自选";
                                }
                                DialogHelper.showActionDialog(hint, null, 600L);
                                item.setCollect_status(targetState == 0 ? 1 : 0);
                                // Rebinding the row makes focusUI's selected state follow the
                                // flipped collect_status.
                                notifyItemChanged(tag);
                                // Fund rows post code 2; the stock listener posts 9.
                                EventManager.post(new PlacementCodeEvent(2));
                            }
                        });
                    }
                }
            }
        };

        /**
         * Same flow as focusClickListener, used for fund_pe rows; only the PlacementCodeEvent code
         * it posts differs.
         */
        private View.OnClickListener stockFocusClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserState.isLoggedIn()) {
                    ActivityNavigator.with(v.getContext()).start(LoginActivity.class);
                } else {
                    int tag = (int) v.getTag(v.getId());
                    SearchGroupBean.MatchesEntity item = getItem(tag);
                    if (item != null) {
                        final int targetState = item.getCollect_status();
                        EasyActionManager.setCollectState(item.getCollect_type(), item.getCollect_id(), targetState, success -> {
                            if (success) {
                                String hint = null;
                                if (targetState == 0) {
                                    hint = "成功加入自选";
                                } else {
                                    hint = "已经取消自选";
                                }
                                DialogHelper.showActionDialog(hint, null, 600L);
                                item.setCollect_status(targetState == 0 ? 1 : 0);
                                notifyItemChanged(tag);
                                EventManager.post(new PlacementCodeEvent(9));
                            }
                        });
                    }
                }
            }
        };

        @Override
        protected void onItemClick(View view, int position) {
            // A row tap hands the match at that position to SearchHelper, using the context passed
            // to the constructor.
            SearchHelper.onMatchClicked(context, getItem(position));
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

        /**
         * Every row has a title and a divider line, and onBindItem always sets both. The six
         * concrete holders add per-kind views, and the matching _ViewBinding classes fill all of
         * these fields from the row view.
         */
        abstract class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.line)
            View line;

            ItemViewHolder(View view) {
                super(view);
            }
        }

        class FundItemViewHolder extends ItemViewHolder {
            /**
             * Shares its id with StockItemViewHolder's focusUI; both carry the row position as a
             * keyed tag.
             */
            @BindView(R.id.income)
            TextView income;
            @BindView(R.id.focusUI)
            ImageView focusUI;

            FundItemViewHolder(View view) {
                super(view);
            }
        }

        class StockItemViewHolder extends ItemViewHolder {
            @BindView(R.id.shoutName)
            TextView shoutName;
            @BindView(R.id.desc)
            TextView desc;
            @BindView(R.id.focusUI)
            ImageView focusUI;

            StockItemViewHolder(View view) {
                super(view);
            }
        }

        class ManagerItemViewHolder extends ItemViewHolder {
            @BindView(R.id.avatar)
            RoundImageView avatar;
            @BindView(R.id.company)
            TextView company;
            @BindView(R.id.worklife)
            TextView worklife;
            @BindView(R.id.product)
            TextView product;

            ManagerItemViewHolder(View view) {
                super(view);
            }
        }

        class CompanyItemViewHolder extends ItemViewHolder {
            @BindView(R.id.logo)
            RoundImageView logo;
            @BindView(R.id.createdYear)
            TextView createdYear;
            @BindView(R.id.product)
            TextView product;
            /**
             * Hides ItemViewHolder.line. The binding fills both fields from R.id.line, and
             * onBindItem reads the inherited one through the ItemViewHolder type.
             */
            @BindView(R.id.line)
            View line;

            CompanyItemViewHolder(View view) {
                super(view);
            }
        }

        class RoadshowItemViewHolder extends ItemViewHolder {
            @BindView(R.id.subjectSpeaker)
            TextView subjectSpeaker;
            @BindView(R.id.state)
            TextView state;

            RoadshowItemViewHolder(View view) {
                super(view);
            }
        }

        class NewsItemViewHolder extends ItemViewHolder {
            @BindView(R.id.newsFrom)
            TextView newsFrom;
            @BindView(R.id.newsDate)
            TextView newsDate;

            NewsItemViewHolder(View view) {
                super(view);
            }
        }
    }
}
