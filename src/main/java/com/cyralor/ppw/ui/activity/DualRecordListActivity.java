/*
 * Lists the user's dual-record entries in a pull-to-refresh list and acts on the entry tapped.
 * DualRecordListPresenter loads the list and downloads the preparation files, and it reports back
 * through the DualRecordListCallback methods here. A tap copies the entry's id and status into the
 * shared record held by DualRecordManager. Status 1 needs a local file, found on disk or
 * downloaded after a confirmation dialog, before DualRecordInstructionActivity opens. Statuses 2
 * to 5 open DualAuditResultActivity. The confirm, progress and retry dialogs are created when
 * first needed, reused, and dismissed on destroy.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DualRecordListBean;
import com.cyralor.ppw.interf.CardTypeSelectListener;
import com.cyralor.ppw.manager.DualRecordManager;
import com.cyralor.ppw.manager.PageLifecycleManager;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.ui.adapter.DualRecordListAdapter;
import com.cyralor.ppw.ui.helper.DualRecordListCallback;
import com.cyralor.ppw.ui.helper.DualRecordListPresenter;
import com.cyralor.ppw.util.FileSizeUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LoadStateUtil;
import com.cyralor.ppw.util.Navigator;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.io.File;
import java.util.List;

public class DualRecordListActivity extends BaseActivity implements OnRefreshListener, CardTypeSelectListener, DualRecordListCallback {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.listUI)
    RecyclerView mListUI;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    private DualRecordListAdapter adapter;
    private DualRecordListPresenter presenter;
    private Dialog downloadConfirmDialog;
    /**
     * Built when the first progress report arrives and reused while the download runs.
     */
    private CommonDialog progressDialog;
    private Dialog retryDialog;
    /**
     * URL of the last tapped entry that had no local file. Both the confirm dialog and the retry
     * dialog download this URL.
     */
    private String pendingDownloadUrl;
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dual_record_list;
    }

    @Override
    protected void initView() {
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findView(R.id.tv_title)).setText("我的双录");
        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setEnableLoadMore(false);
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(adapter = new DualRecordListAdapter(this, this));
        // The layout starts in load state 0. onRecordsLoaded and onLoadError later switch it to 1,
        // 2 or 3.
        LoadStateUtil.show(0, mLayoutNoData, mLayoutRefresh);
        presenter = new DualRecordListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared record is reset each time the list becomes visible, before the reload.
        // onCardTypeSelected fills it again for the tapped entry.
        DualRecordManager.getInstance().reset();
        onRefresh(mLayoutRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        presenter.loadList();
    }

    @Override
    public void onLoadError(String msg) {
        // mLayoutRefresh is null once the binding's unbind has run, so a result that arrives after
        // the views are released is dropped.
        if (mLayoutRefresh != null) {
            // Both the refresh and any load-more animation are stopped before the error state with
            // its retry action is shown.
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            LoadStateUtil.showWithRetry(2, mLayoutNoData, mLayoutRefresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadList();
                }
            });
        }
    }

    @Override
    public void onRecordsLoaded(List<DualRecordListBean.ListBean> datas) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            // A null list and an empty list both show state 1. The adapter keeps its previous
            // items in that case.
            if (datas == null || datas.isEmpty()) {
                LoadStateUtil.show(1, mLayoutNoData, mLayoutRefresh);
            } else {
                LoadStateUtil.show(3, mLayoutNoData, mLayoutRefresh);
                adapter.setItems(datas);
            }
        }
    }

    @Override
    public void onCardTypeSelected(int position) {
        DualRecordListBean.ListBean bean = (DualRecordListBean.ListBean) adapter.getItem(position);
        // A null item ignores the tap and leaves the shared record untouched.
        if (bean != null) {
            // The id (name) and status are written before the status switch, so statuses outside
            // 1 to 5 still update the shared record.
            StateHolder.State mDualRecordBean = DualRecordManager.getInstance().getRecordInfo();
            mDualRecordBean.name = bean.getList_id();
            mDualRecordBean.status = bean.getList_status();
            switch (bean.getList_status()) {
                // Status 1 needs the file behind the entry's download URL before the flow can go
                // on. If a file of that name already sits in the download directory with a size
                // above zero, the dialog is skipped and control goes straight to
                // onDownloadSuccess.
                case 1:
                    final String downloadUrl = bean.getList_download_url();
                    //判断该url对应的资源文件是否已经下载好了
                    String filePath = FileUtil.getDownloadDir() + TextUtil.fileNameFromUrl(downloadUrl);
                    File file = new File(filePath);
                    // A file that exists but has zero length counts as missing and is downloaded
                    // again.
                    if (file.exists() && FileSizeUtil.getFileSize(filePath) > 0) {
                        onDownloadSuccess(filePath);
                    } else {
                        // The dialog is built once and then reused. The isShowing check keeps a
                        // second tap from showing it twice. Its button fetches the record tapped last.
                        pendingDownloadUrl = downloadUrl;
                        if (downloadConfirmDialog == null) {
                            downloadConfirmDialog = new CommonDialog.Builder(this)
                                    .titleVisibility(View.GONE).messageGravity(Gravity.CENTER)
                                    .message("双录过程需要下载约30M的准备文件，请尽量选择WIFI环境操作。").cancelable(false).canceledOnTouchOutside(false)
                                    .negativeButton(getString(R.string.cancel), null)
                                    .positiveButton("继续操作", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            downloadConfirmDialog.dismiss();
                                            presenter.download(pendingDownloadUrl);
                                        }
                                    }).build();
                        }
                        if (!downloadConfirmDialog.isShowing()) {
                            downloadConfirmDialog.show();
                        }
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    Navigator.with(this).start(DualAuditResultActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onDownloadSuccess(String localPath) {
        // The local file path is kept in the shared record's label field, whether it came from
        // disk or from the presenter.
        DualRecordManager.getInstance().getRecordInfo().label = localPath;
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the dialog makes the next download build a new dialog and new progress
            // views.
            progressDialog = null;
        }
        // This runs both after a fresh download and when the file was already on disk, so both
        // paths lead to the instruction screen.
        Navigator.with(this).start(DualRecordInstructionActivity.class);
    }

    @Override
    public void onDownloadProgress(String percent) {
        if (progressDialog == null) {
            View contentView = ViewUtil.inflate(R.layout.layout_dialog_content_dual_record_video_donwload);
            downloadProgressBar = contentView.findViewById(R.id.downloadProgressbar);
            downloadProgressText = contentView.findViewById(R.id.downloadProgressTxt);
            progressDialog = new CommonDialog.Builder(this).titleVisibility(View.GONE).contentView(contentView).canceledOnTouchOutside(false).cancelable(false).build();
        }
        // The isShowing check lets repeated progress calls, and a retry after an error, reuse the
        // same dialog without showing it twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The percent arrives as text: "45%" loses its sign, parses to 45 and sets the bar, while
        // the original text, sign included, goes into the formatted label.
        final int percentAcc = NumberUtil.parseInt(percent.replace("%", ""));
        downloadProgressBar.setProgress(percentAcc);
        downloadProgressText.setText(TextUtil.formatString(R.string.dualrecord_download_has, percent));
    }

    @Override
    public void onDownloadError(final String url) {
        // The confirm and progress dialogs are dismissed first, so only the retry dialog stays on
        // screen. progressDialog stays assigned, so a retried download shows it again through
        // onDownloadProgress.
        if (downloadConfirmDialog != null && downloadConfirmDialog.isShowing()) {
            downloadConfirmDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Built once and reused. Its positive button downloads pendingDownloadUrl again, and its
        // negative button just closes it.
        if (retryDialog == null) {
            retryDialog = new CommonDialog.Builder(this).titleVisibility(View.GONE).messageGravity(Gravity.CENTER)
                    .message("文件下载失败，无法继续操作").cancelable(false).canceledOnTouchOutside(false)
                    .negativeButton("稍后再试", null)
                    .positiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            retryDialog.dismiss();
                            // 重试 下载
                            presenter.download(pendingDownloadUrl);
                        }
                    }).build();
        }
        if (!retryDialog.isShowing()) {
            retryDialog.show();
        }
    }

    /**
     * Dismisses and forgets all three dialogs so that none outlives the activity window.
     */
    private void dismissDialogs() {
        if (downloadConfirmDialog != null) {
            downloadConfirmDialog.dismiss();
            downloadConfirmDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (retryDialog != null) {
            retryDialog.dismiss();
            retryDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Notifies PageLifecycleManager on every pause, after the base class has handled it.
        PageLifecycleManager.pause();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before the presenter is torn down and before the base class destroys
        // the activity.
        dismissDialogs();
        presenter.onDestroy();
        super.onDestroy();
    }

}
