/*
 * Shows road-show topics: it first loads a payload keyed by the intent's jump data, then reloads
 * topics for whichever subject the user picks. SubjectTopicPresenter answers through the
 * SubjectTopicView callbacks, which fill the adapter and switch StateViewHelper between its
 * loading, normal, empty and error states. The subjectId field is shared state. showTopicInit
 * seeds it, the adapter's subject callback changes it, and refresh, load more and retry all read
 * it. Each callback returns early once the activity is finishing or destroyed, or once the refresh
 * layout field is null.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.bean.RoadshowTopicListBean;
import com.cyralor.ppw.bean.RoadshowTopicListInitBean;
import com.cyralor.ppw.ui.adapter.RoadshowTopicListAdapter;
import com.cyralor.ppw.ui.helper.SubjectTopicPresenter;
import com.cyralor.ppw.ui.helper.SubjectTopicView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RoadShowTopicListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, SubjectTopicView {

    @BindView(R.id.tv_title_left_txt)
    TextView tvTitleLeftTxt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Never null after init; it is empty when the intent carries no extra. It goes both to
     * loadSubjectList and to the adapter's setData.
     */
    private String jumpData = "";
    /**
     * Subject whose topics refresh, load more and retry request. It stays empty until
     * showTopicInit sets it, and while it is empty onRefresh and onLoadMore do nothing.
     */
    private String subjectId = "";
    private SubjectTopicPresenter topicPresenter;
    private RoadshowTopicListAdapter topicAdapter;
    private StateViewHelper stateViewHelper;
    /**
     * Subject entries from the init payload. When there is at least one, showTopics reserves
     * position 0 of its list for a blank RoadShowInfoBean.
     */
    private List<RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean> subjectList;
    private RoadshowTopicListInitBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_topic_list;
    }

    @Override
    protected void init() {
        // getStringExtra gives null when the extra is missing, so the check below turns that into
        // an empty string before it reaches the presenter or adapter.
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(jumpData)) {
            jumpData = "";
        }
        initViews();
    }

    protected void initViews() {
        tvTitleLeftTxt.setText("\u8fd4\u56de");
        tvTitle.setText("\u70ed\u70b9\u4e13\u9898");
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Only pull-to-refresh starts out enabled; the layout does not offer load more at first.
        mSmartRefreshLayout.setEnableLoadMore(false);
        stateViewHelper = new StateViewHelper(content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topicAdapter = new RoadshowTopicListAdapter(this);
        mRecyclerView.setAdapter(topicAdapter);

        topicPresenter = new SubjectTopicPresenter(this);
        // The loading state is shown before the request, so it stays visible until showTopicInit
        // or showInitError replaces it.
        stateViewHelper.stateLoading();

        topicPresenter.loadSubjectList(jumpData);
    }

    /**
     * Reloads the current subject's topics behind a progress indicator. It is called when the user
     * picks a subject through the adapter callback and from the error-state retry.
     */
    private void loadMoreTopics() {
        showProgress();
        topicPresenter.loadSubject(subjectId);
    }

    @Override
    public void showTopics(RoadshowTopicListBean bean) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        hideProgress();
        mSmartRefreshLayout.finishRefresh();
        List<RoadShowInfoBean> topicList = new ArrayList<>();
        // A null bean, data or list, or an empty list, shows the empty state and leaves the
        // adapter's items as they were.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            stateViewHelper.stateEmpty();
            return;
        }
        stateViewHelper.stateNormal();
        // When subjects exist, the first row is a blank bean, so 5 topics become 6 adapter items.
        if (subjectList != null && subjectList.size() > 0) {
            topicList.add(0, new RoadShowInfoBean());
        }
        topicList.addAll(bean.getData().getList());
        topicAdapter.setItems(topicList);
    }

    /**
     * 尾部添加
     */
    @Override
    public void appendTopics(RoadshowTopicListBean bean) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        // Load more is ended only if its animation is actually running.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<RoadShowInfoBean> topicList = null;
        if (bean != null && bean.getData() != null) {
            topicList = bean.getData().getList();
        }
        // An empty or missing page shows the no-more-data toast and leaves the adapter's items
        // unchanged.
        if (topicList == null || topicList.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }
        topicAdapter.addItems(topicList);
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            View lastView = layoutManager.findViewByPosition(lastVisibleItem);
            // If the last visible position has no laid-out view, its height counts as 0 and the
            // offset becomes the full list height. For example, a 1200 px list with a 300 px last
            // view gives 900.
            int lastViewHeight = lastView != null ? lastView.getHeight() : 0;
            int height = mRecyclerView.getHeight();
            // scrollToPositionWithOffset puts the top of item lastVisibleItem + 1 that many pixels
            // below the list's top edge.
            layoutManager.scrollToPositionWithOffset(lastVisibleItem + 1, height - lastViewHeight);
        }
    }

    @Override
    public void showError(String error) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        hideProgress();
        if (!TextUtil.isEmptyOrNull(error)) {
            UiUtil.showToast(error);
        }
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Only a failure while the presenter is on page 1 or below swaps the content for the error
        // state, whose retry reloads the current subject. On later pages the toast and the ended
        // animations are all the user sees.
        if (topicPresenter.getPage() <= 1) {
            stateViewHelper.stateError();
            stateViewHelper.onReloadClickListener(v -> loadMoreTopics());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more is ignored until a subject id is known, and it then asks the presenter for the
        // next page of that subject.
        if (topicPresenter != null && !TextUtil.isEmptyOrNull(subjectId)) {
            topicPresenter.loadMore(subjectId);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (topicPresenter != null && !TextUtil.isEmptyOrNull(subjectId)) {
            topicPresenter.loadSubject(subjectId);
        }
    }

    @Override
    public void showTopicInit(RoadshowTopicListInitBean myBean) {
        this.mBean = myBean;
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        if (myBean == null || myBean.getData() == null) {
            stateViewHelper.stateEmpty();
            return;
        }
        RoadshowTopicListInitBean.DataBean data = myBean.getData();
        stateViewHelper.stateNormal();
        List<RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean> loadedSubjectList = null;
        List<RoadShowInfoBean> roadShowList = null;
        // When the subject dictionary has entries, the adapter gets them with a callback that
        // switches subjectId and reloads. subjectId also defaults to the first subject's id.
        if (data.getSubject_dic() != null && data.getSubject_dic().getList() != null && data.getSubject_dic().getList().size() > 0) {
            subjectList = data.getSubject_dic().getList();
            topicAdapter.setData(subjectList, id -> {
                subjectId = id;
                loadMoreTopics();
            }, jumpData);
            subjectId = String.valueOf(subjectList.get(0).getSubject_id());
        }
        if (data.getSubject_dic() != null) {
            loadedSubjectList = data.getSubject_dic().getList();
        }
        if (data.getRoadshow_dic() != null) {
            roadShowList = data.getRoadshow_dic().getList();
        }
        // The empty state appears only when both the road-show list and the subject list are
        // missing or empty.
        if ((roadShowList == null || roadShowList.size() == 0) && (loadedSubjectList == null || loadedSubjectList.size() == 0)) {
            stateViewHelper.stateEmpty();
            return;
        }
        // With road shows but no subjects, jumpData becomes the subject id and the list is shown
        // without a header row. Otherwise a blank bean is put at position 0. For example, 3
        // subjects and a null road-show list give a single blank item.
        if (roadShowList != null && roadShowList.size() > 0 && (loadedSubjectList == null || loadedSubjectList.size() == 0)) {
            subjectId = jumpData;
            stateViewHelper.stateNormal();
            topicAdapter.setItems(roadShowList);
        } else {
            if (roadShowList == null) {
                roadShowList = new ArrayList<>();
            }
            stateViewHelper.stateNormal();
            roadShowList.add(0, new RoadShowInfoBean());
            topicAdapter.setItems(roadShowList);
        }
    }

    @Override
    public void showInitError(String error) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(error)) {
            UiUtil.showToast(error);
        }
        stateViewHelper.stateError();
        // This retry requests the whole init payload again, not a single subject.
        stateViewHelper.onReloadClickListener(v -> topicPresenter.loadSubjectList(jumpData));
    }

    /**
     * Only the back icon is bound, and it closes the activity.
     */
    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }
}
