/*
 * Lets the user search for funds by keyword, showing either locally stored search history or paged
 * remote results in one list. Each edit stores the trimmed text in searchKeyword through the text
 * watcher, which either hides both panels or asks ClassifiedSearchPresenter for a fund search. The
 * presenter answers through showLoading, showError, showFirstPage and showNextPage, while
 * SearchHistoryPresenter fills the same adapter through showSearchHistory when the box is empty.
 * initView wires the listeners, adapter and presenters only when the launching intent carries jump
 * data. totalCount, set from the first page, decides in onLoadMore whether another page is
 * requested.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.bean.db.FundCompareSearchHistory;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.ui.adapter.FundCompareSearchListAdapter;
import com.cyralor.ppw.ui.helper.ClassifiedSearchPresenter;
import com.cyralor.ppw.ui.helper.ClassifiedSearchView;
import com.cyralor.ppw.ui.helper.SearchHistoryPresenter;
import com.cyralor.ppw.ui.helper.SearchHistoryView;
import com.cyralor.ppw.util.EditTextUtils;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.RefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FundCompareSearchActivity extends BaseActivity implements SearchHistoryView, ClassifiedSearchView, RefreshCallback {

    /**
     * Intent key for a starting keyword; searchFromIntent strips "-" and "—" from it before
     * searching.
     */
    public final static String EXTRA_WORD = "KEY_WORD";
    public final static String EXTRA_TYPE = "KEY_TYPE";
    /**
     * Passed to adapter.setItems to mark items from local history (TYPE_LOCAL) or from the remote
     * search (TYPE_REMOTE).
     */
    public final static int TYPE_LOCAL = 0;
    public final static int TYPE_REMOTE = 1;

    @BindView(R.id.search_input)
    InputEditText mInputSearchUI;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;

    @BindView(R.id.layout_nomatch)
    View mLayoutNoMatch;
    @BindView(R.id.layout_result)
    View mLayoutResult;
    @BindView(R.id.layout_result_title)
    View mLayoutResultTitle;
    @BindView(R.id.result_text)
    TextView mResultTitle;
    @BindView(R.id.result_action)
    ImageView mResultAction;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_empty_notice)
    TextView tvEmptyNotice;

    @BindView(R.id.item_localhistory)
    ItemTitleLayout itemLocalhistory;

    private SearchHistoryPresenter historyPresenter;
    /**
     * Trimmed current query: the text watcher rewrites it on each edit, and refreshSearch, the
     * editor action and onLoadMore all search with it.
     */
    private String searchKeyword;
    private ClassifiedSearchPresenter searchPresenter;
    private FundCompareSearchListAdapter adapter;
    /**
     * Total match count from the latest first page; while it is 0, every load-more attempt ends
     * with the no-more-data toast.
     */
    private int totalCount = 0;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            searchKeyword = editable.toString().trim();
            refreshSearch();
            // historyPresenter is assigned late in initView, so this check keeps an edit made
            // before then from failing.
            if (TextUtil.isEmptyOrNull(searchKeyword) && historyPresenter != null) {
                historyPresenter.loadSearchHistory();
            }
        }
    };
    private RefreshableRecyclerView recyclerView;
    /**
     * Treats Done, Go, Search, Send or a hardware Enter key as a submit of the current query.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // An empty box shows a toast and returns false, leaving the action unconsumed;
                // otherwise the keyboard is hidden and searchKeyword, kept current by the watcher,
                // is searched.
                if (TextUtil.isEmptyOrNull(mInputSearchUI.getEditText().getText().toString().trim())) {
                    UiUtil.showToast(UiUtil.getString(R.string.search_key_notice));
                    return false;
                } else {
                    KeyboardUtils.hideKeyboard(mInputSearchUI.getEditText());
                    searchPresenter.search(searchKeyword, "fund");
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_search_list;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.VISIBLE);
        String jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Without jump data the method stops here, so the listeners, adapter and both presenters
        // stay unset.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            return;
        }
        String fundIds = getIntent().getStringExtra("fundIds");
        // Runs before the text watcher is added, so putting the intent keyword into the box does
        // not start a second search through the watcher.
        searchFromIntent();
        KeyboardUtils.showKeyboard(mInputSearchUI.getEditText());
        mInputSearchUI.getEditText().addTextChangedListener(textWatcher);
        mInputSearchUI.getEditText().setOnEditorActionListener(editorActionListener);
        mRefreshLayout.setOnRefreshCallback(this);
        // The refresh layout's child is the list; pull-to-refresh is off, so only load-more
        // reaches this activity's RefreshCallback methods.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setEnablePullRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the jump data and fund ids from the intent along with the context.
        adapter = new FundCompareSearchListAdapter(this, jumpData, fundIds);
        recyclerView.setAdapter(adapter);

        // Keeps any presenter that searchFromIntent created while this field was still null.
        if (searchPresenter == null) {
            searchPresenter = new ClassifiedSearchPresenter(this);
        }
        historyPresenter = new SearchHistoryPresenter(this);
        // Loading history right away fills the list when no keyword started a search.
        historyPresenter.loadSearchHistory();

        BottomHintView hintView = findView(R.id.bottomHintView);
        String text = getString(R.string.search_hint_unsatisfy_feedback);
        // The last four characters of the hint act as a link to the feedback entry
        hintView.setContentGravity(Gravity.CENTER)
                .setHintClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the hint reuses the feedback view's click handler, so the login
                        // check in onClickOfBtns applies to both.
                        findView(R.id.layout_nomatch_feedback).performClick();
                    }
                })
                .showHint(this, text, text.length() - 4, text.length());
        hintView.setmIconStatus(false);
    }

    /**
     * Prefills and searches the EXTRA_WORD keyword, for example "ab-c—d" becomes "abcd"; when no
     * usable keyword remains it focuses the box and opens the keyboard instead.
     */
    private void searchFromIntent() {
        setSearchHint();
        String keyword = getIntent().getStringExtra(EXTRA_WORD);
        if (keyword != null) {
            keyword = keyword.replace("-", "").replace("—", "");
        }
        if (!TextUtil.isEmptyOrNull(keyword)) {
            // On the first call the presenter is still null, so it is created here and
            // searchKeyword is seeded with the cleaned keyword.
            if (null == searchPresenter) {
                searchPresenter = new ClassifiedSearchPresenter(this);
                searchKeyword = keyword;
            }
            if (null != keyword && !TextUtil.isEmptyOrNull(keyword)) {
                mInputSearchUI.getEditText().setText(keyword);
                mInputSearchUI.getEditText().setSelection(keyword.length());
                KeyboardUtils.hideKeyboard(mInputSearchUI.getEditText());
                // Shows state 0, the same state showLoading uses, before the request is sent.
                ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
                searchPresenter.search(keyword, "fund");
            }
        } else {
            EditTextUtils.requestFocusWithKeyboard(mInputSearchUI.getEditText(), this);
        }
    }

    private void setSearchHint() {
        mInputSearchUI.setHint(getString(R.string.search_fund_hint));
    }

    @Override
    public void showLoading() {
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
    }

    @Override
    public void showError(String error) {
        // Results can arrive after the activity is closing or its views were unbound, so such
        // callbacks are dropped.
        if (isDestroyed() || isFinishing() || mLayoutNoDataView == null) return;
        // The retry action calls refreshSearch, which searches the current keyword again or hides
        // both panels if it is empty.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSearch();
            }
        });
        if (!TextUtils.isEmpty(error)) UiUtil.showToast(error);
    }

    @Override
    public void showFirstPage(ClassifiedSearchBean searchList) {
        if (isDestroyed() || isFinishing() || mLayoutNoDataView == null) return;
        mRefreshLayout.finishRefreshing();
        // Null results, missing matches and an empty match list all lead to the no-match panel.
        if (searchList == null || searchList.getMatches() == null || searchList.getMatches().size() == 0) {
            showNoMatch();
        } else {
            // showResultLayout disables load-more and showResultCount enables it again, so this
            // order leaves paging on for remote results.
            showResultLayout();
            totalCount = searchList.getTotal();
            showResultCount(String.valueOf(searchList.getTotal()));
            adapter.setItems(searchList.getMatches(), TYPE_REMOTE);
        }
    }

    @Override
    public void showNextPage(ClassifiedSearchBean nextPageList) {
        mRefreshLayout.finishRefreshing();
        if (nextPageList == null || nextPageList.getMatches() == null || nextPageList.getMatches().size() == 0) {
            showResultWithoutCount();
            adapter.showLoadingMore();
            itemLocalhistory.setVisibility(View.GONE);
        } else {
            itemLocalhistory.setVisibility(View.GONE);
            List<ClassifiedSearchBean.MatchesBean> nextPageData = nextPageList.getMatches();
            adapter.appendItems(nextPageData);
            // Scroll so that the item after the current one is brought into view
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int previousIndex = layoutManager.findLastVisibleItemPosition();
                int itemHeight = 0;
                View previousView = layoutManager.findViewByPosition(previousIndex);
                if (previousView != null) {
                    itemHeight = previousView.getHeight();
                }
                // Places the item after the last visible one at an offset of list height minus
                // that item's height; with a 1000px list and 120px rows it lands 880px down, near
                // the bottom.
                int toScroll = recyclerView.getHeight() - itemHeight;
                layoutManager.scrollToPositionWithOffset(previousIndex + 1, toScroll);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (adapter.getItemCount() >= totalCount) {
            refreshLayout.finishRefreshing();
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            searchPresenter.loadNextPage(searchKeyword, "fund");
        }
    }

    private void showNoMatch() {
        showNoResultNotice();
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.VISIBLE);
        mLayoutResult.setVisibility(View.GONE);
    }

    /**
     * Also used for history, where it hides the count title and disables load-more, so history is
     * never paged.
     */
    private void showResultLayout() {
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultTitle.setVisibility(View.GONE);
        recyclerView.setEnableLoadMore(false);
    }

    private void showResultCount(String matchCount) {
        itemLocalhistory.setVisibility(View.GONE);
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultTitle.setVisibility(View.VISIBLE);
        mResultTitle.setText(String.format(getString(R.string.search_result_count), matchCount));
        mResultAction.setVisibility(View.INVISIBLE);
        recyclerView.setEnableLoadMore(true);
    }

    /**
     * Leaves the title text as it was and turns load-more off.
     */
    private void showResultWithoutCount() {
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultTitle.setVisibility(View.VISIBLE);
        mResultAction.setVisibility(View.INVISIBLE);
        recyclerView.setEnableLoadMore(false);
    }

    private void refreshSearch() {
        // An empty keyword hides both panels rather than searching.
        if (TextUtils.isEmpty(searchKeyword)) {
            mLayoutNoDataView.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.GONE);
        } else {
            searchPresenter.search(searchKeyword, "fund");
        }
    }

    @OnClick({R.id.result_action, R.id.iv_back, R.id.search_cancle,
            R.id.layout_nomatch_feedback})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                onBackPressed();
                break;
            case R.id.search_cancle:
                finish();
                break;
            case R.id.layout_nomatch_feedback:
                // Logged-out users go to login with a source tag built from ApiUrls.LOGIN_SOURCE;
                // logged-in users go straight to the advice screen.
                if (UserUtils.getLoginUserInfo() == null) {
                    openActivityWithData(LoginActivity.class, StringUtils.formatPlaceholder(ApiUrls.LOGIN_SOURCE, "searchQueryRequest"));
                } else {
                    openActivity(AdviceActivity.class);
                }
                break;
        }
    }

    @Override
    public void showSearchHistory(List<FundCompareSearchHistory> searchHistories) {
        List<ClassifiedSearchBean.MatchesBean> history = new ArrayList<>();
        if (searchHistories != null && searchHistories.size() > 0) {
            itemLocalhistory.setVisibility(View.VISIBLE);
            for (FundCompareSearchHistory h : searchHistories) {
                ClassifiedSearchBean.MatchesBean item = new ClassifiedSearchBean.MatchesBean();
                item.setQuery_id(h.getFundId());
                item.setQuery_name(h.getFundFullName());
                item.setFund_short_name(h.getShortName());
                item.setCompany_short_name("");
                item.setQuery_type("fund");
                item.setIs_open(0);
                history.add(item);
            }
            showResultLayout();
            adapter.setItems(history, TYPE_LOCAL);
        } else {
            itemLocalhistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed and the presenter released before super.onDestroy, so no search
        // callback is started during teardown.
        mInputSearchUI.getEditText().removeTextChangedListener(textWatcher);
        if (searchPresenter != null) {
            searchPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel button's handler, which finishes the activity.
        findView(R.id.search_cancle).performClick();
    }

    private void showNoResultNotice() {
        String emptyNotice;
        emptyNotice = getString(R.string.fund_compare_search_no_result);
        tvEmptyNotice.setText(emptyNotice);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
