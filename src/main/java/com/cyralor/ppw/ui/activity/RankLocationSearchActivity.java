/*
 * Full-screen search inside one ranking type (fund, manager or company), chosen by an int extra
 * and scoped by an integer-list extra; if either is missing, the activity finishes at once. Every
 * text change and every IME submit calls search(), which trims the input and either hides both
 * result areas (empty input) or asks RankLocationSearchPresenter for results. The presenter
 * reports back through the RankLocationSearchView callbacks, which switch between loading, error,
 * empty and list states in the views bound here. Enter and exit slide animations are set in
 * getLayoutResId and finish.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.ui.adapter.RankSearchLocationListAdapter;
import com.cyralor.ppw.ui.helper.RankLocationSearchPresenter;
import com.cyralor.ppw.ui.helper.RankLocationSearchView;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.InputEditText;

import java.util.ArrayList;

public class RankLocationSearchActivity extends BaseActivity implements RankLocationSearchView {
    @BindView(R.id.search_input)
    InputEditText mInputSearchUI;
    @BindView(R.id.btn_goto_change_filters_line2)
    TextView mBtnChangeFilters2;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.layout_search)
    View mLayoutSearch;
    @BindView(R.id.list_search)
    RecyclerView mRecyclerViewSearch;

    //产品
    public static final int TYPE_FUND = 0;
    //经理
    public static final int TYPE_MANAGER = 1;
    //公司
    public static final int TYPE_COMPANY = 2;
    /**
     * -1 marks the extra as missing; valid values are the TYPE_ constants.
     */
    private int jumpPath = -1;
    private ArrayList<Integer> jumpData;
    private RankLocationSearchPresenter presenter;
    private RankSearchLocationListAdapter listAdapter;
    /**
     * Holds the trimmed text of the most recent search() call and is handed to the adapter with
     * the next result list.
     */
    private String keyword;

    @Override
    protected int getLayoutResId() {
        // Set before inflation so the enter slide applies to this activity's first frame.
        overridePendingTransition(R.anim.translate_bottom_in, R.anim.translate_bottom_in_out);
        return R.layout.activity_rank_location_search;
    }

    @Override
    protected void initViews() {
        jumpPath = getIntent().getIntExtra("key_intent_jump_path", -1);
        jumpData = getIntent().getIntegerArrayListExtra("key_intent_jump_data");
        // The early return leaves presenter and listAdapter null, which is why onDestroy checks
        // presenter.
        if (jumpPath == -1 || jumpData == null) {
            finish();
            return;
        }
        // A jumpPath outside the three TYPE_ values matches no case and keeps the layout's default
        // hint and button text.
        applyHintForType();
        //监听搜索框数据变化
        mInputSearchUI.getEditText().addTextChangedListener(searchTextWatcher);
        mInputSearchUI.getEditText().setOnEditorActionListener(editorActionListener);
        //列表
        listAdapter = new RankSearchLocationListAdapter(this, jumpPath);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.setAdapter(listAdapter);
        //请求
        presenter = new RankLocationSearchPresenter(this);
        KeyboardUtils.showKeyboard(mInputSearchUI.getEditText());
    }

    private void applyHintForType() {
        switch (jumpPath) {
            case TYPE_FUND:
                mInputSearchUI.getEditText().setHint(UiUtil.getString(R.string.rank_location_hint_fund));
                mBtnChangeFilters2.setText(R.string.rank_location_hint_nothing_2_fund);
                break;
            case TYPE_MANAGER:
                mInputSearchUI.getEditText().setHint(UiUtil.getString(R.string.rank_location_hint_manager));
                mBtnChangeFilters2.setText(R.string.rank_location_hint_nothing_2_manager);
                break;
            case TYPE_COMPANY:
                mInputSearchUI.getEditText().setHint(UiUtil.getString(R.string.rank_location_hint_company));
                mBtnChangeFilters2.setText(R.string.rank_location_hint_nothing_2_company);
                break;
        }
    }

    @Override
    public void showLoading() {
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);
    }

    @Override
    public void showError(String msg) {
        // The retry callback runs search() again, so it uses whatever text is in the field at that
        // moment.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        UserUtils.showToast(msg);
    }

    @Override
    public void showEmpty() {
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        // The empty and list panels sit inside mLayoutData; exactly one of them is shown.
        mLayoutSearch.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResults(RankLocationSearchBean.DataBean dataBean) {
        // A response that arrives after the field was cleared is dropped, so stale results do not
        // reappear over an empty query.
        if (TextUtils.isEmpty(mInputSearchUI.getText().toString().trim())) {
            mLayoutNoDataView.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.GONE);
            return;
        }
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        mLayoutEmpty.setVisibility(View.GONE);
        mLayoutSearch.setVisibility(View.VISIBLE);
        // keyword is the latest query, which can be newer than the request that produced dataBean.
        listAdapter.setResults(dataBean.getList(), keyword);
    }

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int count_after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, so each keystroke that leaves non-blank text sends a new
            // request.
            search();
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // && binds tighter than ||, so the Enter test counts only when event is non-null.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // 处理事件
                search();
                // Returning true consumes the action, so the keyboard's default handling for it is
                // skipped.
                return true;
            }
            return false;
        }
    };

    private void search() {
        keyword = mInputSearchUI.getText().toString().trim();
        // Blank or all-space input sends no request and hides both the state view and the data
        // area.
        if (TextUtils.isEmpty(keyword)) {
            mLayoutNoDataView.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.GONE);
            return;
        }
        presenter.search(jumpPath, jumpData, keyword);
    }

    @OnClick({R.id.search_cancle})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.search_cancle:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        //停止监听搜索框数据变化
        mInputSearchUI.getEditText().removeTextChangedListener(searchTextWatcher);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that this exit slide replaces the default close
        // transition.
        overridePendingTransition(0, R.anim.translate_bottom_out);
    }
}
