/*
 * Runs the app-wide search screen. On start it loads the hot list and the search history. Each
 * text change calls search(), which sends at most one request at a time through SearchAllHelper.
 * The helper calls back into showHotList, showSearchMatches and showSearchGroups. The loading flag
 * and searchedInput together make sure the text typed while a request was pending gets searched
 * once that request returns. Results fill five fixed sections, each with a "more" button that
 * opens ClassifiedSearchActivity for one category.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.SearchAllHotBean;
import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.db.original.SearchHistoryDbOpenHelper;
import com.cyralor.ppw.ui.adapter.SearchAllDataListAdapter;
import com.cyralor.ppw.ui.adapter.SearchHotAdapter;
import com.cyralor.ppw.ui.helper.SearchAllHelper;
import com.cyralor.ppw.ui.helper.SearchAllView;
import com.cyralor.ppw.util.InputMethodUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 全网搜索
 */
public class SearchAllActivity extends BaseActivity implements SearchAllView {

    /**
     * Switched as a pair by ViewUtil.setViewState: state 0 is passed before a request is sent, and
     * state 3 once hot/history or results are shown.
     */
    private View noDataLayout;
    private View dataLayout;
    private View hotHistoryLayout;

    private View successLayout;
    private ScrollView successScrollView;

    private View fundLayout;
    private View managerLayout;
    private View companyLayout;
    private View roadshowLayout;
    private View newsLayout;

    /**
     * These wrappers around each section's "more" button are shown only when that group's total is
     * above 5.
     */
    private View fundMoreLayout;
    private View managerMoreLayout;
    private View companyMoreLayout;
    private View roadshowMoreLayout;
    private View newsMoreLayout;


    private View noMatchLayout;
    private View hotLayout;
    private View dividerLayout;
    private View historyLayout;
    private RecyclerView hotRecyclerView;
    private MeasuredListView historyListView;

    private MeasuredListView fundListView;
    private MeasuredListView managerListView;
    private MeasuredListView companyListView;
    private MeasuredListView roadshowListView;
    private MeasuredListView newsListView;


    private InputEditText searchInput;
    private SearchAllHelper searchHelper;
    private SearchHotAdapter hotAdapter;
    private SearchAllDataListAdapter historyAdapter;
    private SearchAllDataListAdapter fundAdapter;
    private SearchAllDataListAdapter managerAdapter;
    private SearchAllDataListAdapter companyAdapter;
    private SearchAllDataListAdapter roadshowAdapter;
    private SearchAllDataListAdapter newsAdapter;

    /**
     * Set to true while a search request is pending, so search() never starts a second one. init
     * sets it before the first layout switch, and showHotHistory resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Text of the search request still pending, or null when none is pending.
     */
    private String searchedInput;
    /**
     * Login URL tagged "searchMoreQuery". It is opened only when feedback is tapped with no user
     * logged in.
     */
    private String searchMoreUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    protected void init() {
        // The helper must exist before findViews, because the history delete button reloads
        // history through it.
        searchHelper = new SearchAllHelper(this);

        findViews();

        // This leaves loading false again right away: showHotHistory below sets it to
        // searchedInput != null, and searchedInput is still null here.
        loading.getAndSet(true);
        ViewUtil.setViewState(0, noDataLayout, dataLayout);
        searchHelper.loadHotList();
        showHotHistory();
        // The listeners are added only after findViews, so every text change from now on goes
        // through search().
        searchInput.getEditText().addTextChangedListener(textWatcher);
        searchInput.getEditText().setOnEditorActionListener(editorActionListener);
        InputMethodUtil.showSoftInput(searchInput.getEditText());
        StatisticsManager.onEvent("SearchOpen");
        TrackManager.logEvent(Track.trackCode10083);

        searchMoreUrl = UrlDealForLoginAndSubriceUtils.buildLoginUrl(URLConstant.LOGIN_URL, "searchMoreQuery");
    }


    /**
     * Also the empty-input path of search(). It clears the loading flag unless a search request is
     * still pending; that request's result then searches the current text again.
     */
    private void showHotHistory() {
        // This guard also skips resetting loading, so if the views were never found, loading stays
        // as it was.
        if (noDataLayout == null || dataLayout == null) return;
        searchHelper.loadHistory();
        ViewUtil.setViewState(3, noDataLayout, dataLayout);
        hotHistoryLayout.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        noMatchLayout.setVisibility(View.GONE);
        // Example: "a" is pending and the user clears the box. The flag stays true, and the
        // returning result for "a" is stale against "", so it calls search() again, which comes
        // back here with searchedInput null and clears the flag.
        loading.getAndSet(searchedInput != null);
    }


    private void search() {
        String input = searchInput.getText().toString();
        if (TextUtils.isEmpty(input)) {
            // Empty text is never sent. It returns the screen to hot and history right away, even
            // while a request is pending.
            showHotHistory();
        } else {
            // Input typed while a request is pending starts no search. That text is searched when
            // the pending result arrives.
            if (!loading.get()) {
                // searchedInput records the exact text sent, so showSearchGroups can tell whether
                // the box has changed since then.
                loading.getAndSet(true);
                searchedInput = input;
                ViewUtil.setViewState(0, noDataLayout, dataLayout);
                searchHelper.search(input);
            }
        }

    }

    @Override
    public void showHotList(List<SearchAllHotBean.ListEntity> hots) {
        // A null or empty hot list leaves hotLayout as it was instead of hiding it.
        if (hots != null && hots.size() != 0 && hotLayout != null && hotAdapter != null) {
            hotLayout.setVisibility(View.VISIBLE);
            hotAdapter.setItems(hots);
        }
    }

    @Override
    public void showSearchMatches(List<SearchGroupBean.MatchesEntity> matchs) {
        if (historyLayout == null || historyAdapter == null) return;
        if (matchs != null && matchs.size() != 0) {
            // The divider is shown only when the hot block above the history is already visible.
            if (hotLayout.getVisibility() == View.VISIBLE) {
                dividerLayout.setVisibility(View.VISIBLE);
            }
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setItems(matchs);
        } else {
            // A null or empty history hides both the history block and the divider.
            historyLayout.setVisibility(View.GONE);
            dividerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showSearchGroups(List<SearchGroupBean> groups) {
        // The flag is cleared first, so the search() call below for stale input can start a new
        // request.
        loading.getAndSet(false);
        // Example: "fu" was sent and the box now reads "fun". The result is stale, so it is
        // dropped and "fun" is searched instead. If the box was cleared, search() shows hot and
        // history.
        boolean stale = !searchInput.getText().toString().equals(searchedInput);
        searchedInput = null;
        if (stale) {
            search();
            return;
        }
        ViewUtil.setViewState(3, noDataLayout, dataLayout);
        // A null list means no matches. An empty, non-null list still opens the success view, but
        // with every section hidden.
        if (groups == null) {
            hotHistoryLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);
            noMatchLayout.setVisibility(View.VISIBLE);
        } else {
            hotHistoryLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            noMatchLayout.setVisibility(View.GONE);

            // bindGroups only ever sets views VISIBLE, so every section and "more" button is
            // hidden here first to keep the last query's sections from staying on screen.
            fundLayout.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
            companyLayout.setVisibility(View.GONE);
            roadshowLayout.setVisibility(View.GONE);
            newsLayout.setVisibility(View.GONE);


            fundMoreLayout.setVisibility(View.GONE);
            managerMoreLayout.setVisibility(View.GONE);
            companyMoreLayout.setVisibility(View.GONE);
            roadshowMoreLayout.setVisibility(View.GONE);
            newsMoreLayout.setVisibility(View.GONE);
            // Each new result set starts scrolled to the top.
            successScrollView.scrollTo(0, 0);
            bindGroups(groups);
        }
    }

    /**
     * Groups are read by position: 0 fund, 1 manager, 2 company, 3 roadshow, 4 news. Extra entries
     * are ignored, and a null or empty group leaves its section hidden.
     */
    private void bindGroups(List<SearchGroupBean> groups) {

        //基金
        if (groups.size() > 0) {
            SearchGroupBean group = groups.get(0);
            if (group != null && group.getMatches() != null && group.getMatches().size() > 0) {
                fundLayout.setVisibility(View.VISIBLE);
                // The total, not the number of matches shown, decides the "more" button. For
                // example, total 12 with 5 matches shows "more", while total 5 does not.
                if (group.getTotal() > 5) {
                    fundMoreLayout.setVisibility(View.VISIBLE);
                }
                fundAdapter.setItems(group.getMatches());
            }
        }

        //基金经理
        if (groups.size() > 1) {
            SearchGroupBean group = groups.get(1);
            if (group != null && group.getMatches() != null && group.getMatches().size() > 0) {
                managerLayout.setVisibility(View.VISIBLE);
                if (group.getTotal() > 5) {
                    managerMoreLayout.setVisibility(View.VISIBLE);
                }
                managerAdapter.setItems(group.getMatches());
            }
        }

        //基金公司
        if (groups.size() > 2) {
            SearchGroupBean group = groups.get(2);
            if (group != null && group.getMatches() != null && group.getMatches().size() > 0) {
                companyLayout.setVisibility(View.VISIBLE);
                if (group.getTotal() > 5) {
                    companyMoreLayout.setVisibility(View.VISIBLE);
                }
                companyAdapter.setItems(group.getMatches());
            }
        }

        //路演
        if (groups.size() > 3) {
            SearchGroupBean group = groups.get(3);
            if (group != null && group.getMatches() != null && group.getMatches().size() > 0) {
                roadshowLayout.setVisibility(View.VISIBLE);
                if (group.getTotal() > 5) {
                    roadshowMoreLayout.setVisibility(View.VISIBLE);
                }
                roadshowAdapter.setItems(group.getMatches());
            }
        }

        //资讯
        if (groups.size() > 4) {
            SearchGroupBean group = groups.get(4);
            if (group != null && group.getMatches() != null && group.getMatches().size() > 0) {
                newsLayout.setVisibility(View.VISIBLE);
                if (group.getTotal() > 5) {
                    newsMoreLayout.setVisibility(View.VISIBLE);
                }
                newsAdapter.setItems(group.getMatches());
            }
        }
    }


    @OnClick({R.id.search_cancle, R.id.btn_no_match_feedback})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.search_cancle:
                // The keyboard is hidden before finish(), using this view's window token.
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                StatisticsManager.onEvent("SearchCancel");
                StatisticsManager.onEvent("SearchCancelAll");
                TrackManager.logEvent(Track.trackCode13415);
                break;
            case R.id.btn_no_match_feedback:
                // With no logged-in user, feedback first opens the login screen with searchMoreUrl
                // instead of the advice screen.
                if (Util.loadLoginUserInfo() == null) {
                    openActivityWithUrl(LoginActivity.class, searchMoreUrl);
                } else {
                    openActivity(AdviceActivity.class);
                }
                StatisticsManager.onEvent("SearchOpenFeedback");
                TrackManager.logEvent(Track.trackCode10082);
                break;
        }

    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including one that empties the box, runs search().
            search();
        }

    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done, Go, Search, Send or a hardware Enter key all count as submitting. Returning
            // true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // Submitting empty text only shows a hint toast. Unlike a text change, it does not
                // switch to hot and history.
                if (TextUtils.isEmpty(searchInput.getText().toString())) {
                    UiUtil.showToast(getString(R.string.hint_input_search));
                } else {
                    // If a request is pending, this does nothing, and the text is searched when
                    // that result returns.
                    search();
                }
                return true;
            }
            return false;
        }
    };


    @Override
    protected void onDestroy() {
        // The listeners are removed and the helper detached before super.onDestroy, so no text
        // change or editor action reaches search() during teardown.
        if (searchInput != null && searchInput.getEditText() != null) {
            searchInput.getEditText().removeTextChangedListener(textWatcher);
            searchInput.getEditText().setOnEditorActionListener(null);
        }
        if (searchHelper != null) {
            searchHelper.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel button, so it also hides the keyboard and logs the same
        // cancel events.
        findView(R.id.search_cancle).performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // It is paired with logClose in onPause, so each visible period of the screen is logged as
        // one open and one close.
        TrackManager.logEvent(Track.trackSearchMixedPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackSearchMixedPath);
    }

    private void findViews() {
        searchInput = (InputEditText) findView(R.id.search_input);
        noDataLayout = findView(R.id.layout_no_data);
        dataLayout = findView(R.id.layout_data);
        hotHistoryLayout = findView(R.id.layout_data_hot_history);
        successLayout = findView(R.id.layout_data_success);
        successScrollView = (ScrollView) findView(R.id.layout_data_success_content);
        noMatchLayout = findView(R.id.layout_data_no_match);
        hotLayout = findView(R.id.layoutHot);
        dividerLayout = findView(R.id.layoutDividerBlock);
        historyLayout = findView(R.id.layoutHistory);
        fundLayout = findView(R.id.layoutFund);
        managerLayout = findView(R.id.layoutManager);
        companyLayout = findView(R.id.layoutCompany);
        roadshowLayout = findView(R.id.layoutRoadshow);
        newsLayout = findView(R.id.layoutNews);
        hotRecyclerView = (RecyclerView) findView(R.id.listUIHot);
        historyListView = (MeasuredListView) findView(R.id.listUIHistory);
        fundListView = (MeasuredListView) findView(R.id.listUIFund);
        managerListView = (MeasuredListView) findView(R.id.listUIManager);
        companyListView = (MeasuredListView) findView(R.id.listUICompany);
        roadshowListView = (MeasuredListView) findView(R.id.listUIRoadshow);
        newsListView = (MeasuredListView) findView(R.id.listUINews);
        fundMoreLayout = findView(R.id.layoutBtnMoreFund);
        managerMoreLayout = findView(R.id.layoutBtnMoreManager);
        companyMoreLayout = findView(R.id.layoutBtnMoreCompany);
        roadshowMoreLayout = findView(R.id.layoutBtnMoreRoadshow);
        newsMoreLayout = findView(R.id.layoutBtnMoreNews);
        // All five "more" buttons share one listener, which tells them apart by view id.
        findView(R.id.btnMoreFund).setOnClickListener(moreClickListener);
        findView(R.id.btnMoreManager).setOnClickListener(moreClickListener);
        findView(R.id.btnMoreCompany).setOnClickListener(moreClickListener);
        findView(R.id.btnMoreRoadshow).setOnClickListener(moreClickListener);
        findView(R.id.btnMoreNews).setOnClickListener(moreClickListener);


        BottomHintView feedbackView = (BottomHintView) findView(R.id.bottomHintView);
        ItemTitleLayout historyTitle = (ItemTitleLayout) findView(R.id.layoutHistoryTitle);
        searchInput.setHint(getString(R.string.hint_input_search_home));
        String text = getString(R.string.search_hint_unsatisfy_feedback);
        // The hint is centred, and its tap forwards to the same handler as the no-match feedback
        // button.
        feedbackView.setmIconStatus(false);
        // the last four characters of the hint are the clickable feedback link
        feedbackView.setContentGravity(Gravity.CENTER)
                .setHintClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findView(R.id.btn_no_match_feedback).performClick();
                    }
                })
                .showHint(this, text, text.length() - 4, text.length());

        ImageView deleteBtn = new ImageView(this);
        deleteBtn.setImageResource(R.drawable.selector_btn_delete);
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history is cleared first, and then the helper reloads history so the
                // list shows the cleared state.
                SearchHistoryDbOpenHelper.SearchHistoryDbHelper.getInstance().clearSearches();
                if (searchHelper != null) {
                    searchHelper.loadHistory();
                }

                StatisticsManager.onEvent("SearchClearHistory");
                TrackManager.logEvent(Track.trackCode10081);
            }
        });
        historyTitle.addContent(deleteBtn);

        // This must run last, because it needs the list and recycler views found above.
        initAdapters();
    }

    private void initAdapters() {
        // Hot entries are laid out in a two-column grid. The history list and each of the five
        // result lists get their own adapter.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        hotAdapter = new SearchHotAdapter(this);
        hotRecyclerView.setAdapter(hotAdapter);
        historyAdapter = new SearchAllDataListAdapter(this);
        fundAdapter = new SearchAllDataListAdapter(this);
        managerAdapter = new SearchAllDataListAdapter(this);
        companyAdapter = new SearchAllDataListAdapter(this);
        roadshowAdapter = new SearchAllDataListAdapter(this);
        newsAdapter = new SearchAllDataListAdapter(this);
        historyListView.setAdapter(historyAdapter);
        fundListView.setAdapter(fundAdapter);
        managerListView.setAdapter(managerAdapter);
        companyListView.setAdapter(companyAdapter);
        roadshowListView.setAdapter(roadshowAdapter);
        newsListView.setAdapter(newsAdapter);
    }


    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The category type and the current input text are passed as KEY_TYPE and KEY_WORD.
            // Any other view id returns without starting anything.
            Intent intent = new Intent(SearchAllActivity.this, ClassifiedSearchActivity.class);
            String type;
            int trackCode;
            String statistics;
            switch (v.getId()) {
                case R.id.btnMoreFund:
                    type = "fund";
                    trackCode = Track.trackCode13421;
                    statistics = "SearchAllMoreFund";
                    break;
                case R.id.btnMoreManager:
                    type = "manager";
                    trackCode = Track.trackCode13422;
                    statistics = "SearchAllMoreManager";
                    break;
                case R.id.btnMoreCompany:
                    type = "company";
                    trackCode = Track.trackCode13423;
                    statistics = "SearchAllMoreCompany";
                    break;
                case R.id.btnMoreRoadshow:
                    type = "luyan";
                    trackCode = Track.trackCode13424;
                    statistics = "SearchAllMoreRoadshow";
                    break;
                case R.id.btnMoreNews:
                    type = "article";
                    trackCode = Track.trackCode13425;
                    statistics = "SearchAllMoreNews";
                    break;
                default:
                    return;
            }
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("KEY_WORD", searchInput.getText().toString());
            startActivity(intent);
            TrackManager.logEvent(trackCode);
            StatisticsManager.onEvent(statistics);
        }
    };
}
