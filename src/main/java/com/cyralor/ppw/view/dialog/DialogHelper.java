/*
 * Builds and shows Android dialogs and KProgressHUD overlays, either on an activity the caller
 * passes or on the foreground activity that MyApp reports. Timed huds are closed by a task posted
 * to the main thread, which then reports completion through the caller's callback. Status huds
 * share one instance held in progressHud: hudGeneration marks which call filled it last, so only
 * that call's timer may dismiss it, and dismissHud clears the field so the next status call builds
 * a fresh hud. Alert-style dialogs are assembled through the CommonDialog, WarmPromptDialog,
 * CustomInstructDialog and CustomRiskGradeDialog builders, and the methods near the end forward to
 * the helpers above under other names.
 */
package com.cyralor.ppw.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.BanStopDialogActivity;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

import java.lang.ref.WeakReference;

/**
 * Every member is static, so the status hud state below is shared by every caller in the process.
 */
public class DialogHelper {
    private static final String TAG = "DialogHelper";
    /**
     * Used whenever a caller passes the sentinel -1 as delayMillis; for example,
     * showActionOkDialog passes -1, so its hud closes after 2000 ms.
     */
    private static final long DEFAULT_DURATION_MS = 2000L;

    /**
     * Holds the status hud between calls; it stays set after the hud is shown and is only cleared
     * by dismissHud. The annotation silences the lint warning about a static field that holds an
     * object tied to an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static KProgressHUD progressHud = null;
    /**
     * Incremented by each showTimedStatusHud call and captured by that call's timer. Example: call
     * A sets it to 1, call B sets it to 2 half a second later; A's timer then sees 1 != 2 and
     * leaves the hud alone, and B's timer dismisses it.
     */
    private static int hudGeneration = 0;


    /**
     * Builds a cancellable spinner on the foreground activity without showing it; any exception
     * thrown while creating it is logged and null is returned, so callers must check the result
     * before calling show().
     */
    public static KProgressHUD createLoadingHud() {

        KProgressHUD kProgressHUD = null;
        Activity activity = null;

        try {
            activity = MyApp.getInstance().getTopActivity();

            kProgressHUD = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true);

        } catch (Exception e) {
            LogUtils.w(TAG, e.getMessage());
        }

        return kProgressHUD;
    }

    /**
     * Returns a cancellable spinner on the given activity that is not yet shown; the caller
     * decides when to call show() and dismiss().
     */
    public static KProgressHUD createLoadingHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    /**
     * Same unshown spinner, with one line of label text under the spinner.
     */
    public static KProgressHUD createLoadingHud(Activity activity, String label) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setLabel(label);
    }

    /**
     * Same unshown spinner, with a label plus a second, detail line of text.
     */
    public static KProgressHUD createLoadingHud(Activity activity, String label, String detailLabel) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setLabel(label)
                .setDetailsLabel(detailLabel);
    }

    /**
     * The determinate styles below are built with setCancellable(false), so the user cannot close
     * them and the caller must dismiss them itself.
     */
    public static KProgressHUD createPieHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
                .setCancellable(false);
    }

    public static KProgressHUD createAnnularHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setCancellable(false);
    }

    public static KProgressHUD createBarHud(Activity activity) {
        return KProgressHUD.create(activity)
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setCancellable(false);
    }

    /**
     * Default success icon and default hint text, closed after DEFAULT_DURATION_MS, after which cb
     * hears true.
     */
    public static void showActionOkDialog(CompletionCallback cb) {
        showActionDialog(R.drawable.smw_icon_action_ok, UiUtil.getString(R.string.hint_action_over), cb, -1L);
    }

    /**
     * Custom icon with the default hint text and default duration.
     */
    public static void showActionDialog(int drawableId, CompletionCallback cb) {
        showActionDialog(drawableId, UiUtil.getString(R.string.hint_action_over), cb, -1L);
    }


    /**
     * Default success icon with the caller's text and default duration.
     */
    public static void showActionDialog(CharSequence text, CompletionCallback cb) {
        showActionDialog(R.drawable.smw_icon_action_ok, text, cb, -1L);
    }

    public static void showActionDialog(int drawableId, CharSequence text, CompletionCallback cb) {
        showActionDialog(drawableId, text, cb, -1L);
    }

    /**
     * Default success icon with the caller's text; delayMillis of -1 falls back to
     * DEFAULT_DURATION_MS.
     */
    public static void showActionDialog(CharSequence text, CompletionCallback cb, long delayMillis) {
        showActionDialog(R.drawable.smw_icon_action_ok, text, cb, delayMillis);
    }

    /**
     * Every overload above ends here. Each call builds and shows its own hud, independent of
     * progressHud, so two quick calls can put two huds on screen at once.
     */
    public static void showActionDialog(int drawableId, CharSequence text, CompletionCallback cb, long delayMillis) {
        Activity topActivity = MyApp.getInstance().getTopActivity();
        // With no foreground activity nothing is shown, but cb still hears true right away, so
        // callers waiting on completion are not left hanging.
        if (topActivity == null) {
            if (cb != null) {
                cb.onCompleted(true);
            }
            return;
        }

        // A fresh layout is inflated on every call, so the icon added below never piles up on an
        // earlier call's content.
        View dialogContent = UiUtil.inflateLayout(R.layout.layout_dialog_content_action_op);
        LinearLayout layoutView = dialogContent.findViewById(R.id.layoutView);
        TextView textView = dialogContent.findViewById(R.id.text);

        ImageView imageView = new ImageView(dialogContent.getContext());
        imageView.setImageResource(R.drawable.smw_icon_action_ok);

        // The default success icon is set first and is replaced only for a positive resource id,
        // so passing 0 or -1 keeps the default icon.
        if (drawableId > 0) {
            imageView.setImageResource(drawableId);
        }

        layoutView.addView(imageView);
        // Empty or null text keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        WeakReference<Activity> weakActivity = new WeakReference<>(topActivity);
        // The hud is shown at once; the timer below is its only way to close, since the method
        // keeps no reference to it.
        final KProgressHUD hud = KProgressHUD.create(weakActivity.get())
                .setCustomView(dialogContent)
                .show();
        // Dismisses the hud first and then calls cb with true; a delayMillis of -1 means 2000 ms,
        // and any other value is used as given.
        UiUtil.postDelayedOnMain(() -> {
            if (hud != null) {
                hud.dismiss();
            }

            if (cb != null) {
                cb.onCompleted(true);
            }
        }, delayMillis == -1L ? DEFAULT_DURATION_MS : delayMillis);
    }


    /**
     * Shows the given view on a transparent hud over the foreground activity for
     * DEFAULT_DURATION_MS; with no foreground activity it does nothing, and there is no callback
     * either way.
     */
    public static void showCustomViewHud(View view) {
        final KProgressHUD hud;

        Activity topActivity = MyApp.getInstance().getTopActivity();
        if (topActivity != null) {
            WeakReference<Activity> weakActivity = new WeakReference<>(topActivity);
            KProgressHUD hud2 = KProgressHUD.create(weakActivity.get());
            hud2.setBackgroundColor(UiUtil.getColor(R.color.transparent));
            hud = hud2.setCustomView(view).show();
            UiUtil.postDelayedOnMain(() -> {
                if (hud != null) {
                    hud.dismiss();
                }
            }, DEFAULT_DURATION_MS);
        }
    }

    /**
     * Passes delayDismiss false, so this hud stays up until dismissHud is called or a later call
     * replaces its content.
     */
    public static void showStatusHud(int statusCode, CharSequence text) {
        showStatusHud(statusCode, text, false, null);
    }

    /**
     * delayMillis -1 here means the default 2000 ms whenever delayDismiss is true.
     */
    public static void showStatusHud(int statusCode, CharSequence text, boolean delayDismiss, CompletionCallback cb) {
        showTimedStatusHud(statusCode, text, delayDismiss, -1L, cb);
    }

    /**
     * Fills the shared progressHud with a status icon and text, shows it, and optionally schedules
     * a dismissal that only takes effect if no later call has replaced the content.
     */
    public static void showTimedStatusHud(int statusCode, CharSequence text, boolean delayDismiss, long delayMillis, CompletionCallback cb) {
        // The shared hud is rebuilt only when none is held or progressHud.isShowing() returns false.
        // Otherwise the existing instance gets the new content, so repeated status calls reuse one
        // hud.
        if (progressHud == null || !progressHud.isShowing()) {
            Activity topActivity = MyApp.getInstance().getTopActivity();
            // Unlike showActionDialog, this returns without calling cb when there is no foreground
            // activity.
            if (topActivity == null) {
                return;
            }

            WeakReference<Activity> weakActivity = new WeakReference<>(topActivity);
            // setCancellable(false) means only dismissHud or the timer below can close the status
            // hud.
            progressHud = KProgressHUD.create(weakActivity.get()).setCancellable(false);
        }

        // New content is inflated for every call, and setCustomView below swaps it into the hud,
        // whether reused or new.
        View dialogContent = UiUtil.inflateLayout(R.layout.layout_dialog_content_action_op);
        LinearLayout layoutView = dialogContent.findViewById(R.id.layoutView);
        TextView textView = dialogContent.findViewById(R.id.text);

        // Empties the icon container before one status icon is added, so exactly one icon or
        // animation shows.
        layoutView.removeAllViews();
        // 1: success icon, 2: failure icon, otherwise a loading animation
        if (statusCode == 1) {
            ImageView imageView = new ImageView(dialogContent.getContext());
            imageView.setImageResource(R.drawable.smw_icon_action_ok);
            layoutView.addView(imageView);
        } else if (statusCode == 2) {
            ImageView imageView = new ImageView(dialogContent.getContext());
            imageView.setImageResource(R.drawable.smw_icon_action_failed);
            layoutView.addView(imageView);
        } else {
            // Any code other than 1 or 2, such as 0, shows the looping loading animation.
            GifView gifView = new GifView(dialogContent.getContext());
            gifView.setMovieResource(R.drawable.loading_circle_ing);
            layoutView.addView(gifView);
        }

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        // Showing a hud that is already on screen only updates what it displays.
        progressHud.setCustomView(dialogContent).show();
        // The incremented value is taken after show(), so this call now owns the hud until another
        // status call bumps the counter.
        final int generation = ++hudGeneration;

        // When delayDismiss is false, no timer is posted and cb is never called.
        if (delayDismiss) {
            UiUtil.postDelayedOnMain(() -> {
                // The hud is cleared only if no later status call has filled it with new content.
                if (generation == hudGeneration) {
                    dismissHud();
                }
                // cb hears true even when a newer call kept the hud open, so each caller gets
                // completion for its own call.
                if (cb != null) {
                    cb.onCompleted(true);
                }
            }, delayMillis == -1L ? DEFAULT_DURATION_MS : delayMillis);
        }
    }

    /**
     * Does nothing when no status hud is held; otherwise it closes the hud and clears the field so
     * the next status call builds a new one.
     */
    public static void dismissHud() {
        if (progressHud != null) {
            progressHud.dismiss();
            progressHud = null;
        }
    }


    /**
     * Uses the foreground activity, which may be null, in which case the overload below returns
     * null.
     */
    public static Dialog showTwoButtonDialog(CharSequence title, CharSequence msg,
                                             CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                             CharSequence neutralButtonText, DialogInterface.OnClickListener neutralButtonClickListener) {

        Activity activity = MyApp.getInstance().getTopActivity();
        return showTwoButtonDialog(activity, title, msg,
                negativeButtonText, negativeButtonClickListener,
                neutralButtonText, neutralButtonClickListener);
    }

    /***
     * 显示 2个按钮 提示对话框
     */
    public static Dialog showTwoButtonDialog(Activity activity, CharSequence title, CharSequence msg,
                                             CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                             CharSequence neutralButtonText, DialogInterface.OnClickListener neutralButtonClickListener) {
        // Callers get null back when there is no activity, so the returned Dialog must be checked
        // before use.
        if (activity == null) {
            return null;
        }

        WeakReference<Activity> weakActivity = new WeakReference<>(activity);

        // The neutral text and listener are wired to the builder's positive button. Back press
        // cancels the dialog, but a touch outside it does not.
        CommonDialog dialog = new CommonDialog
                .Builder(weakActivity.get())
                .setTitle(title)
                .setMessageGravity(Gravity.CENTER)
                .setMessage(msg)
                .setMessageColor(UiUtil.getColor(R.color._666))
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(negativeButtonText, negativeButtonClickListener)
                .setPositiveButton(neutralButtonText, neutralButtonClickListener)
                .create();

        dialog.show();

        return dialog;
    }

    /**
     * 带确定按钮的提示框
     */
    public static Dialog showMessageDialog(Activity activity, CharSequence title, CharSequence msg) {
        // Passes 0 as the top image and null for the button text and listener, leaving their
        // handling to CustomInstructDialog.
        return DialogHelper.showInstructDialog(activity, title, msg,
                0, null, null);
    }

    /**
     * 展示风险测评弹窗
     */
    public static Dialog showRiskTestDialog(Activity activity, String level,
                                            DialogInterface.OnClickListener negativeButtonClickListener,
                                            DialogInterface.OnClickListener neutralButtonClickListener) {
        // The content string carries font tags around level, so the level stands out in color only
        // where the prompt dialog renders HTML; the icon and both button labels are fixed here.
        String title = "温馨提示";
        StringBuilder contentSb = new StringBuilder();
        contentSb.append("根据您的风险测评结果，您属于");
        contentSb.append("<font color='#dc4137'>");
        contentSb.append(level);
        contentSb.append("</font>");
        contentSb.append("，无法查看该页面。您可以重新测评。");
        String content = contentSb.toString();

        int drawableLeft = R.drawable.icon_warm_prompt_notice;
        String negativeButtonText = "返回";
        String neutralButtonText = "重新评测";

        return DialogHelper.showWarmPromptDialog(activity, title, content,
                drawableLeft, negativeButtonText, negativeButtonClickListener,
                neutralButtonText, neutralButtonClickListener);
    }


    /**
     * 展示风险承受能力提示弹窗
     */
    public static Dialog showRiskToleranceDialog(Activity activity, String level,
                                                 DialogInterface.OnClickListener negativeButtonClickListener,
                                                 DialogInterface.OnClickListener neutralButtonClickListener) {
        // Same layout as the risk-test prompt, with two line breaks before the closing paragraph;
        // 0 is passed as the icon where the risk-test prompt passes a drawable.
        String title = "风险承受能力提示";
        StringBuilder contentSb = new StringBuilder();
        contentSb.append("尊敬的投资人，该基金的风险为");
        contentSb.append("<font color='#dc4137'>");
        contentSb.append(level);
        contentSb.append("</font>");
        contentSb.append("，超出你的风险承受能力，");
        contentSb.append("请确认是否该继续浏览产品详情。 ");
        contentSb.append("<br><br>").append("如果选择继续浏览，代表您已完全知悉该产品的风险，并自愿承担后续决策风险。");
        String content = contentSb.toString();

        int drawableLeft = 0;
        String negativeButtonText = "继续浏览";
        String neutralButtonText = "重新评测";

        return DialogHelper.showWarmPromptDialog(activity, title, content,
                drawableLeft, negativeButtonText, negativeButtonClickListener,
                neutralButtonText, neutralButtonClickListener);
    }

    /**
     * 订阅弹窗
     */
    public static Dialog showSubscribeDialog(Context activity, DialogInterface.OnClickListener activeListener) {
        // Builds, shows and returns a SubscribeDialog on the given context.
        SubscribeDialog sd = new SubscribeDialog(activity);
        sd.show();
        return sd;
    }

    public static Dialog showWarmPromptDialog(Activity activity, String title, String content, int resiDraw, String negativeButtonText,
                                              DialogInterface.OnClickListener negativeButtonClickListener,
                                              String neutralButtonText,
                                              DialogInterface.OnClickListener neutralButtonClickListener) {
        // A null activity yields null and shows nothing.
        if (activity == null) {
            return null;
        }

        WarmPromptDialog.Builder builder = new WarmPromptDialog.Builder(activity);
        // resiDraw becomes the icon; the left and right buttons take the negative and neutral text
        // and listeners in that order.
        builder.setTitle(title).setIconResource(resiDraw).setContent(content)
                .setLeftButton(negativeButtonText, negativeButtonClickListener)
                .setRightButton(neutralButtonText, neutralButtonClickListener);
        WarmPromptDialog dialog = builder.create();
        dialog.show();

        return dialog;
    }


    public static CustomRiskGradeDialog showCustomRiskGradeDialog(Activity activity, String title, String content,
                                                                  String negativeButtonText,
                                                                  int negativeButtonColor,
                                                                  DialogInterface.OnClickListener negativeButtonClickListener,
                                                                  String neutralButtonText,
                                                                  DialogInterface.OnClickListener neutralButtonClickListener
    ) {

        int bottomHeight = 0;

        // Only builds the dialog; the caller must call show() on the result.
        CustomRiskGradeDialog.Builder builder = new CustomRiskGradeDialog
                .Builder(activity)
                .setTitle(title)
                .setContent(content)
                // This Builder has no bottom height; bottomHeight (0) is its default look.
                .setLeftColor(negativeButtonColor)
                .setLeftButton(negativeButtonText, negativeButtonClickListener)
                .setRightButton(neutralButtonText, neutralButtonClickListener);


        CustomRiskGradeDialog dialog = builder.create();

        return dialog;
    }


    /**
     * 展示单按钮说明弹窗
     */
    public static Dialog showInstructDialog(Activity activity, CharSequence title, CharSequence msg, int topResId,
                                            String negativeButtonText,
                                            DialogInterface.OnClickListener neutralButtonClickListener) {
        // A null activity yields null; otherwise the dialog is shown before it is returned.
        if (activity == null) {
            return null;
        }
        CustomInstructDialog dialog = new CustomInstructDialog
                .Builder(activity)
                .setTitle(title)
                .setContent(msg)
                .setImageResource(topResId)
                .setButtonText(negativeButtonText)
                .setButtonListener(neutralButtonClickListener)
                .create();
        dialog.show();

        return dialog;
    }


    /**
     * 创建单按钮说明弹窗（不显示）
     */
    public static Dialog createInstructDialog(Activity activity, CharSequence title, CharSequence msg, int topResId,
                                              String negativeButtonText,
                                              DialogInterface.OnClickListener neutralButtonClickListener) {
        if (activity == null) {
            return null;
        }
        CustomInstructDialog dialog = new CustomInstructDialog
                .Builder(activity)
                .setTitle(title)
                .setContent(msg)
                .setImageResource(topResId)
                .setButtonText(negativeButtonText)
                .setButtonListener(neutralButtonClickListener)
                .create();

        return dialog;
    }

    public static void showServiceCallDialog(Activity context) {
        // One parsed color is shared by the message and both buttons.
        int defalutColor = Color.parseColor("#007aff");

        // The title is hidden and the message is the service number, in bold at 16 sp. Cancel has
        // no listener, so tapping it only closes the dialog.
        new CommonDialog.Builder(context)
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setTitleVisibility(View.GONE)
                .setMessageGravity(Gravity.CENTER)
                .setMessageBold(true)
                .setMessage("400-555-0199")
                .setMessageSize(16.0F)
                .setMessageColor(defalutColor)
                .setPositiveColor(defalutColor)
                .setNegativeColor(defalutColor)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", (dialog, which) -> {
                    // Closes the dialog, then opens the dialer with the number pre-filled;
                    // ACTION_DIAL lets the user confirm before any call is placed.
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("tel:" + "400-555-0199"));
                    context.startActivity(intent);
                }).create().show();
    }

    /**
     * Shows a full-width panel at the bottom of the screen with camera, gallery and cancel
     * buttons. All three buttons share one listener, so it must tell them apart by view id and
     * close the returned dialog itself, since nothing here dismisses it on click.
     */
    public static Dialog showImageSelectDialog(Activity context, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.my_dialog);

        LinearLayout inflateView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_sel_img, null);

        // 从相机获取
        View cameraBtn = inflateView.findViewById(R.id.btn_open_camera);
        // 从相册中去获取
        View galleryBtn = inflateView.findViewById(R.id.btn_choose_img);
        View cancelBtn = inflateView.findViewById(R.id.btn_cancel);

        cameraBtn.setOnClickListener(listener);
        galleryBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        dialog.setContentView(inflateView);
        Window dialogWindow = dialog.getWindow();
        // Without a window nothing is shown and null is returned.
        if (dialogWindow == null) {
            return null;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        // Width is the full screen width taken from the display metrics.
        lp.width = UiUtil.getResources().getDisplayMetrics().widthPixels; // 宽度
        // Measuring with 0 specs (unspecified) gives the panel's natural height, which then sets
        // the window height.
        inflateView.measure(0, 0);
        lp.height = inflateView.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Launches BanStopDialogActivity from the application context, which needs
     * FLAG_ACTIVITY_NEW_TASK because it is not an activity context. TYPE_BAN always launches it;
     * TYPE_STOP launches it only when UserState reports the account as banned; any other type does
     * nothing.
     */
    public static void showBanStopDialog(int type) {
        if (type == BanStopDialogActivity.TYPE_BAN || (UserState.isAccountBanned() && type == BanStopDialogActivity.TYPE_STOP)) {
            Intent intent = new Intent(UiUtil.getAppContext(), BanStopDialogActivity.class);
            intent.putExtra("key_intent_jump_data", type);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtil.getAppContext().startActivity(intent);
        }
    }

    // ---- Names the callers use for the helpers above (another version of this class). ----

    public static KProgressHUD createProgressDialog(Activity activity) {
        return createLoadingHud(activity);
    }

    /**
     * The success hud with this text; cb, when given, hears true once it is gone.
     */
    public static void showActionOkWithText(CharSequence text, final IActionCallback cb) {
        // Uses the default duration through the -1 sentinel.
        showActionOkWithTextAndDelay(text, cb, -1L);
    }

    /**
     * Adapts IActionCallback to CompletionCallback; a null cb is passed as null, so no wrapper is
     * created and nothing is reported.
     */
    public static void showActionOkWithTextAndDelay(CharSequence text, final IActionCallback cb, long delayMillis) {
        showActionDialog(text, cb == null ? null : new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                cb.onResult(success);
            }
        }, delayMillis);
    }

    /**
     * Default success icon, the caller's text, 2000 ms.
     */
    public static void showTip(CharSequence text, CompletionCallback cb) {
        showActionDialog(text, cb);
    }

    /**
     * Same behavior as showTip.
     */
    public static void showTipDialog(CharSequence text, CompletionCallback cb) {
        showActionDialog(text, cb);
    }

    /**
     * Two-button dialog on the foreground activity; returns null when there is none.
     */
    public static Dialog showAlertDialog(CharSequence title, CharSequence msg,
                                         CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                         CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        return showTwoButtonDialog(title, msg, negativeButtonText, negativeButtonClickListener,
                positiveButtonText, positiveButtonClickListener);
    }

    /**
     * Two-button dialog on the given activity; positive text and listener go to the dialog's
     * positive button.
     */
    public static Dialog showAlertDialogForActivity(Activity activity, CharSequence title, CharSequence msg,
                                                    CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                                    CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        return showTwoButtonDialog(activity, title, msg, negativeButtonText, negativeButtonClickListener,
                positiveButtonText, positiveButtonClickListener);
    }

    /**
     * Same dialog as showAlertDialogForActivity.
     */
    public static Dialog showConfirmDialog(Activity activity, CharSequence title, CharSequence msg,
                                           CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                           CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        return showTwoButtonDialog(activity, title, msg, negativeButtonText, negativeButtonClickListener,
                positiveButtonText, positiveButtonClickListener);
    }

    /**
     * Built but not shown; returns null for a null activity.
     */
    public static Dialog createInfoDialog(Activity activity, CharSequence title, CharSequence msg, int topResId,
                                          String buttonText, DialogInterface.OnClickListener buttonClickListener) {
        return createInstructDialog(activity, title, msg, topResId, buttonText, buttonClickListener);
    }

    /**
     * Shows the bottom image-source panel and returns it, or null when the dialog has no window.
     */
    public static Dialog showChooseImageDialog(Activity activity, View.OnClickListener listener) {
        return showImageSelectDialog(activity, listener);
    }

    /**
     * The -1 sentinel still means the default 2000 ms here.
     */
    public static void showTimedActionDialog(int drawableId, CharSequence text, CompletionCallback cb, long delayMillis) {
        showActionDialog(drawableId, text, cb, delayMillis);
    }

    /**
     * Same adapter as showActionOkWithTextAndDelay, but with a caller-chosen icon.
     */
    public static void showActionToast(int drawableId, CharSequence text, final IActionCallback cb, long delayMillis) {
        showActionDialog(drawableId, text, cb == null ? null : new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                cb.onResult(success);
            }
        }, delayMillis);
    }

    /**
     * Default 2000 ms duration with the caller's icon and text.
     */
    public static void showActionWithIconAndText(int drawableId, CharSequence text, CompletionCallback cb) {
        showActionDialog(drawableId, text, cb);
    }

    /**
     * Default success icon, the caller's text, default duration.
     */
    public static void showHint(CharSequence text, CompletionCallback cb) {
        showActionDialog(text, cb);
    }

    /**
     * The caller's delay, or 2000 ms for -1.
     */
    public static void showHint(CharSequence text, CompletionCallback cb, long delayMillis) {
        showActionDialog(text, cb, delayMillis);
    }

    /**
     * A positive drawableId replaces the success icon; other values keep it.
     */
    public static void showHint(int drawableId, CharSequence text, CompletionCallback cb, long delayMillis) {
        showActionDialog(drawableId, text, cb, delayMillis);
    }

    /**
     * Two-button dialog on the given activity; null activity returns null.
     */
    public static Dialog showAlert(Activity activity, CharSequence title, CharSequence msg,
                                   CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener,
                                   CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
        return showTwoButtonDialog(activity, title, msg, negativeButtonText, negativeButtonClickListener,
                positiveButtonText, positiveButtonClickListener);
    }

    /**
     * Shows the service-number dialog on the given activity.
     */
    public static void showCallDialog(Activity activity) {
        showServiceCallDialog(activity);
    }
}
