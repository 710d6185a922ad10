/*
 * Shows a non-cancelable update prompt built from one AppUpdateBean.DataBean. Its is_forced flag
 * decides two things: whether the close icon appears, and which action code the main button
 * reports. The dialog never dismisses itself. Each button press is handed to the ActionListener as
 * one of the ACTION_ constants, and the caller decides whether to close the dialog, start an
 * update or do something else.
 */
package com.cyralor.ppw.view.dialog.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.AppUpdateBean;
import com.cyralor.ppw.util.UiUtil;

public class AppUpdateDialog extends Dialog {
    public static final int ACTION_CLOSE = 1;//关闭页面（非强制更新 可见）
    public static final int ACTION_CANCEL = 2;
    public static final int ACTION_LATER = 3;//非强制更新时点击按钮
    public static final int ACTION_FORCE_UPDATE = 4;//强制更新时点击按钮

    private AppUpdateBean.DataBean updateInfo;
    private ActionListener listener;

    @SuppressLint("InflateParams")
    public AppUpdateDialog(Activity ctx, AppUpdateBean.DataBean data, ActionListener l) {
        super(ctx, R.style.CD_Dialog_Theme);
        updateInfo = data;
        listener = l;

        View contentView = LayoutInflater.from(ctx).inflate(R.layout.dialog_content_app_update_hint, null);
        ImageView mBtnClose = contentView.findViewById(R.id.mBtnClose);//关闭按钮，强制更新时不可见，非强制时可见
        TextView title = contentView.findViewById(R.id.title);//标题
        TextView content = contentView.findViewById(R.id.content);//内容说明
        TextView mBtnAction = contentView.findViewById(R.id.mBtnAction);//按钮

        //强制更新时不显示叉号按钮，否则显示叉号按钮
        if (updateInfo.getIs_forced() == 1) {
            // An is_forced value of 1 means forced. Any other value, such as 0, is treated as
            // optional, and the close icon is shown and wired to ACTION_CLOSE.
            mBtnClose.setVisibility(View.GONE);
        } else {
            mBtnClose.setVisibility(View.VISIBLE);
            mBtnClose.setOnClickListener(v -> listener.onAction(AppUpdateDialog.ACTION_CLOSE));
        }
        // update_title is a format string that receives version_name, so it needs exactly one
        // placeholder for it.
        title.setText(String.format(UiUtil.getString(R.string.update_title), updateInfo.getVersion_name()));
        content.setText(updateInfo.getRemark());//更新内容说明
        mBtnAction.setText(UiUtil.getString(R.string.update_btn_update_now));//按钮名称：立即更新
        mBtnAction.setOnClickListener(v -> {//立即更新按钮
            if (listener != null) {
                // The flag is read from the bean at click time. With is_forced 1 a press reports
                // 4, and with 0 or any other value it reports 3.
                listener.onAction(updateInfo.getIs_forced() == 1 ?
                        AppUpdateDialog.ACTION_FORCE_UPDATE :
                        AppUpdateDialog.ACTION_LATER);
            }
        });

        setContentView(contentView);
        setCanceledOnTouchOutside(false);//手指触碰到外部区域是否自动关闭对话框
        setCancelable(false);//手指是否能操作返回键关闭

        // getWindow can return null, hence the guard. The window is stretched to full width, sized
        // to its content height, centered, and dims what lies behind it.
        Window win = getWindow();
        if (win != null) {
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = win.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(layoutParams);
            win.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 弹框内相应动作回调接口（点击按钮后的操作）
     */
    public interface ActionListener {
        void onAction(int action);
    }
}
