/*
 * Hosts the app update dialog inside its own activity: start puts the update data into the intent,
 * initViews reads it back and shows an AppUpdateDialog, and the dialog's action codes choose
 * between closing and opening the download link. The back key is ignored, and custom enter and
 * exit animations are applied in getLayoutId and finish.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.AppUpdateBean;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.business.AppUpdateDialog;

public class UpdateDialogActivity extends BaseActivity {

    private AppUpdateBean.DataBean updateData;
    private AppUpdateDialog updateDialog;

    /**
     * The data travels as a parcelable extra under the key "data", which initViews reads back with
     * the same key.
     */
    public static void start(Context context, AppUpdateBean.DataBean data) {
        Intent in = new Intent(context, UpdateDialogActivity.class);
        in.putExtra("data", data);
        context.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        // The enter transition is set when the layout id is requested, so the activity's entry
        // uses the fade-in animation.
        overridePendingTransition(R.anim.activity_gradient_in, 0);
        return R.layout.activity_update_dialog;
    }

    @Override
    protected void initViews() {
        updateData = getIntent().getParcelableExtra("data");
        // Without data a toast is shown and the activity closes without showing a dialog.
        if (updateData == null) {
            UiUtil.showToast("暂无更新");
            finish();
            return;
        }

        // Code 1 dismisses the dialog and closes; 2 and 3 open the download but keep the activity;
        // 4 opens it and then closes every activity.
        updateDialog = new AppUpdateDialog(this, updateData, action -> {
            switch (action) {
                case 1:
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    finish();
                    break;
                case 2:
                case 3:
                    downloadUpdate(false);
                    break;
                case 4:
                    downloadUpdate(true);
                    break;
            }
        });
        updateDialog.show();
    }

    private void downloadUpdate(boolean isForce) {
        // The download URL opens in whatever app handles ACTION_VIEW for it, started in a new
        // task.
        Uri uri = Uri.parse(updateData.getDownload_url());
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        // A forced update closes this activity and then asks the application to finish all the
        // others.
        if (isForce) {
            finish();
            MyApp.getInstance().finishAllActivities();
        }
    }

    /**
     * The empty body ignores the back key, so the dialog can be left only through its own actions.
     */
    @Override
    public void onBackPressed() { }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit uses the fade-out animation with no enter animation.
        overridePendingTransition(0, R.anim.activity_gradient_out);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window does not outlive
        // the activity.
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        super.onDestroy();
    }

}
