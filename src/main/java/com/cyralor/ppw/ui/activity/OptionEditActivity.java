/*
 * Edits a list of entries for one category, chosen by the int extra "key_intent_jump_data".
 * EditListPresenter loads the list into OptionEditListAdapter, and rows can be dragged to a new
 * place through an ItemTouchHelper, selected and deleted. The select-all and delete buttons are
 * kept in step through bus events: clicks post EnabledFlagEvent and DeleteEnabledEvent, and the
 * @Subscribe handlers update each button's text, colour and clickability. Leaving by the close or
 * done button sends the adapter's reordered keys and deleted keys to
 * EasyActionManager.saveSortList.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionEditListBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.DeleteEnabledEvent;
import com.cyralor.ppw.event.EnabledFlagEvent;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.interf.ItemTouchCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.OptionEditListAdapter;
import com.cyralor.ppw.ui.helper.EditListPresenter;
import com.cyralor.ppw.ui.helper.EditListView;
import com.cyralor.ppw.util.UiUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

public class OptionEditActivity extends BaseActivity implements
        OptionEditListAdapter.OnDragListener,
        EditListView {

    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_select_all)
    TextView mOperationAll;
    @BindView(R.id.btn_delete)
    TextView mOperationDelete;


    private boolean allSelected = true;

    private StateViewHelper stateViewHelper;
    private OptionEditListAdapter listAdapter;
    private ItemTouchHelper touchHelper;

    private int editType;

    private EditListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_edit;
    }

    @Override
    protected void initData() {

        editType = getIntent().getIntExtra("key_intent_jump_data", -1);
        if (editType == -1) {
            finish();
        }

        // Only types 2, 9 and 8 set a title; any other value leaves the layout's default title
        // text.
        if (editType == 2) {
            tvTitle.setText("自选私募");
        } else if (editType == 9) {
            tvTitle.setText("自选股权");
        } else if (editType == 8) {
            tvTitle.setText("自选货基");
        }

        TextView mOperationDone = (TextView) findView(R.id.tv_title_right_txt);
        mOperationDone.setText("完成");

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frame_layout));
        stateViewHelper.stateLoading();
        listAdapter = new OptionEditListAdapter(this);
        listAdapter.setDragListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(listAdapter);

        // drag-to-reorder support for the list
        ItemTouchCallback callback = new ItemTouchCallback(listAdapter);
        // The adapter starts a drag on a given row through onDragStart, which is why the helper is
        // kept in a field after it is attached.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);


        presenter = new EditListPresenter(this, editType);
        presenter.loadList();
    }

    @Override
    public void showError(String err) {
        if (!TextUtils.isEmpty(err)) {
            UiUtil.showToast(err);
        }
        // stateError returns the retry view, and a click on it repeats the same loadList call.
        stateViewHelper.stateError().setOnClickListener(
                v -> presenter.loadList());
    }

    @Override
    public void showList(OptionEditListBean data) {
        List<OptionEditListBean.DataBean.ListBean> list = data.getData().getList();
        // A null or empty list shows the empty state. Otherwise the adapter is filled before the
        // normal state is revealed.
        if (list == null || list.size() == 0) {
            stateViewHelper.stateEmpty();
        } else {
            listAdapter.setItems(list);
            stateViewHelper.stateNormal();
        }
    }


    @Override
    public void onDragStart(OptionEditListAdapter.ItemViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @OnClick({
            R.id.iv_title_left_1,
            R.id.tv_title_right_txt,
            R.id.btn_delete,
            R.id.btn_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
            // Close and done share one path, so leaving by either button saves the current order
            // and the deleted keys for this editType. finish runs straight after the request is
            // started, and the callback posts PlacementCodeEvent only when it reports true.
            case R.id.tv_title_right_txt:
                TrackManager.track(AppRoutes.code109009);
                EasyActionManager.saveSortList(String.valueOf(editType),
                        listAdapter.getEditKeysJson(),
                        listAdapter.getDeletedKeysJson(),
                        (s) -> {
                            if (s) {
                                EventManager.post(new PlacementCodeEvent(editType));
                            }
                        });

                finish();
                break;
            case R.id.btn_select_all:
                // allSelected means the button currently offers to select everything. Example:
                // starting at true, a click selects every row and posts EnabledFlagEvent(false).
                // When that reaches OnEditSelectAllEvent, allSelected becomes false and the label
                // switches to the cancel text, so the next click deselects every row and posts
                // true. Delete is then enabled only if the adapter reports at least one checked
                // row.
                if (allSelected) {
                    listAdapter.selectAll();
                } else {
                    listAdapter.deselectAll();
                }
                EventManager.post(new EnabledFlagEvent(!allSelected));
                EventManager.post(new DeleteEnabledEvent(listAdapter.getCheckedCount() > 0));
                break;
            case R.id.btn_delete:
                TrackManager.track(AppRoutes.code109004);
                listAdapter.deleteSelected();
                // Once the last row is gone, select-all is relabelled, made unclickable and dimmed
                // to half opacity, because nothing is left to select.
                if (listAdapter.getItemCount() == 0) {
                    mOperationAll.setText("全选");
                    mOperationAll.setClickable(false);
                    mOperationAll.setAlpha(0.5f);
                }
                // Delete is disabled after every delete click and stays that way until a later
                // DeleteEnabledEvent(true) arrives.
                EventManager.post(new DeleteEnabledEvent(false));
                break;

        }
    }

    @Subscribe
    public void OnEditDeleteEvent(DeleteEnabledEvent event) {
        if (event != null){
            // The one flag drives both clickability and the text colour, picking one of two colour
            // resources.
            mOperationDelete.setClickable(event.flag);
            mOperationDelete.setTextColor(event.flag ? UiUtil.getColor(R.color._4f) : UiUtil.getColor(R.color._92));
        }
    }

    @Subscribe
    public void OnEditSelectAllEvent(EnabledFlagEvent event){
        if (event != null){
            allSelected = event.enabled;
            if (allSelected) {
                mOperationAll.setText(UiUtil.getString(R.string.option_edit_select_all));
            } else {
                mOperationAll.setText(UiUtil.getString(R.string.option_edit_cancel_all));
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
