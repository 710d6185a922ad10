/*
 * Fund search screen: each edit of the search box sends the trimmed text to
 * ClassifiedSearchPresenter, which reports back through the ClassifiedSearchView callbacks that
 * switch between the no-data, no-match and result layouts. Results fill
 * ClassifiedSearchListAdapter. Pulling up past the list asks the presenter for the next page until
 * the adapter holds as many rows as the total from the first page. Two fields are shared across
 * these paths: keyword, written by the text watcher and read by every search and page request, and
 * total, written only by showFirstPage.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.ClassifiedSearchListAdapter;
import com.cyralor.ppw.ui.helper.ClassifiedSearchPresenter;
import com.cyralor.ppw.ui.helper.ClassifiedSearchView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.view.InputEditText;

import java.util.List;

public class ClassifiedSearchActivity extends BaseActivity implements OnLoadMoreListener, ClassifiedSearchView {

    public static final String KEY_TYPE = "KEY_TYPE";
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
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_empty_notice)
    TextView tvEmptyNotice;

    @BindView(R.id.result_type)
    TextView resultType;

    @BindView(R.id.recyclerView)
    RecyclerView mListResultUI;
    /**
     * Created in initViews and released in onDestroy; every search and page request on this screen
     * goes through it.
     */
    private ClassifiedSearchPresenter searchHelper;
    private ClassifiedSearchListAdapter adapter;
    /**
     * Match count from the first non-empty page; onLoadMore stops requesting once the adapter's
     * item count reaches it. Stays 0 until such a page arrives.
     */
    private int total = 0;
    /**
     * Latest trimmed search text, kept current by the text watcher and reused by the keyboard
     * action, retry and load-more paths.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classified_search;
    }

    @Override
    protected void initViews() {
        ivBack.setVisibility(View.VISIBLE);
        resultType.setText(UiUtil.getString(R.string.search_no_date_fund));
        mInputSearchUI.setHint("搜索基金产品");
        KeyboardUtils.showKeyboard(mInputSearchUI.getEditText());
        mInputSearchUI.getEditText().addTextChangedListener(searchTextWatcher);
        mInputSearchUI.getEditText().setOnEditorActionListener(editorActionListener);
        // Pull-to-refresh is off, so paging is driven only by the load-more gesture through
        // onLoadMore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);

        mListResultUI.setLayoutManager(new LinearLayoutManager(this));
        searchHelper = new ClassifiedSearchPresenter(this);
        // The adapter and every presenter call in this class use the "fund" category.
        adapter = new ClassifiedSearchListAdapter(this, "fund");
        mListResultUI.setAdapter(adapter);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts a new search with no delay, so typing three characters issues
            // three requests; an empty or whitespace-only box clears the result area instead.
            keyword = s.toString().trim();
            performSearch();

        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isSearch = false;
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) ||
                    (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_SEND)
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (TextUtil.isEmptyOrNull(mInputSearchUI.getEditText().getText().toString().trim())) {
                    //搜索项数据为空
                    UiUtil.showToast(UiUtil.getString(R.string.search_key_notice));
                } else {
                    //隐藏软键盘
                    KeyboardUtils.hideKeyboard(mInputSearchUI.getEditText());
                    searchHelper.search(keyword, "fund");
                    isSearch = true;
                }
            }
            // Returning true only when a search was started consumes the editor action; otherwise
            // the editor keeps its default handling.
            return isSearch;
        }
    };


    @Override
    public void showLoading() {
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
    }

    @Override
    public void showError(String msg) {
        // The retry callback reruns performSearch with the current keyword, so a failed search can
        // be retried from the error layout.
        ViewUtils.showState(2, mLayoutNoDataView, mLayoutData, view -> performSearch());
        if (!TextUtils.isEmpty(msg)) UiUtil.showToast(msg);
    }

    @Override
    public void showFirstPage(ClassifiedSearchBean result) {
        mRefreshLayout.finishLoadMore();
        // A null result, a null match list and an empty list all count as no match.
        if (result == null || result.getMatches() == null || result.getMatches().size() == 0) {
            ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
            mLayoutNoMatch.setVisibility(View.VISIBLE);
            mLayoutResult.setVisibility(View.GONE);
        } else {
            // showResultView turns load-more off, so it must run before load-more is re-enabled
            // below; in the other order paging would stay disabled.
            showResultView();
            total = result.getTotal();
            mRefreshLayout.setEnableLoadMore(true);
            adapter.setItems(result.getMatches());
        }
    }

    @Override
    public void showNextPage(ClassifiedSearchBean result) {
        mRefreshLayout.finishLoadMore();
        // An empty next page switches to the titled result layout, which also turns load-more off,
        // and then calls adapter.addLoadingItem.
        if (result == null || result.getMatches() == null || result.getMatches().size() == 0) {
            showResultViewWithTitle();
            adapter.addLoadingItem();
        } else {
            List<ClassifiedSearchBean.MatchesBean> currentList = result.getMatches();
            adapter.appendItems(currentList);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mListResultUI.getLayoutManager();
            if (linearLayoutManager != null) {
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                View lastItemView = linearLayoutManager.findViewByPosition(lastItem);
                int lastItemHeight = lastItemView == null ? 0 : lastItemView.getHeight();
                // Places the first appended row just below the previously last visible row: with a
                // 1000 px list and a 150 px last row at position 8, row 9 gets its top 850 px from
                // the list's top. A missing view counts as height 0, which puts the new row at the
                // list's bottom edge.
                linearLayoutManager.scrollToPositionWithOffset(lastItem + 1, mListResultUI.getHeight() - lastItemHeight);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with total 25, 20 loaded rows request the next page, while 25 rows end the
        // gesture with the no-more-data toast and no presenter call.
        if (adapter.getItemCount() >= total) {
            mRefreshLayout.finishLoadMore();
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            searchHelper.loadNextPage(keyword, "fund");
        }
    }

    private void showResultView() {
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultTitle.setVisibility(View.GONE);
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void showResultViewWithTitle() {
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutNoMatch.setVisibility(View.GONE);
        mLayoutResult.setVisibility(View.VISIBLE);
        mLayoutResultTitle.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 执行搜索动作
     */
    private void performSearch() {
        // An empty keyword hides both the no-data and data layouts and resets the presenter's
        // loading state instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            mLayoutNoDataView.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.GONE);
            searchHelper.resetLoading();
        } else {
            searchHelper.search(keyword, "fund");
        }
    }

    @OnClick({R.id.result_action, R.id.iv_back, R.id.search_cancle, R.id.btn_feedback})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                onBackPressed();
                break;
            case R.id.search_cancle:
                finish();
                break;
            case R.id.btn_feedback:
                // Without a logged-in user, the feedback button opens LoginActivity with a URL
                // built from ApiUrls.LOGIN_REDIRECT and the source searchQueryRequest; otherwise
                // it opens AdviceActivity.
                if (UserUtils.getUser()==null){
                    openActivityWith(LoginActivity.class, StringUtils.buildUrlWithSource(ApiUrls.LOGIN_REDIRECT,"searchQueryRequest"));
                }else {
                    openActivity(AdviceActivity.class);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The watcher is removed before the presenter is destroyed, so no later text change can
        // call search on it.
        mInputSearchUI.getEditText().removeTextChangedListener(searchTextWatcher);
        if (searchHelper != null) searchHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the cancel button's click handler, so it closes the screen the
        // same way tapping cancel does.
        findView(R.id.search_cancle).performClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with addPageOut in onPause under the same route key.
        TrackManager.addPageIn(AppRoutes.searchFund);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.searchFund);
    }
}
