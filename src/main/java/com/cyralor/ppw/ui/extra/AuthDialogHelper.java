/*
 * Turns a response code and message into one user-facing step: the login screen, a real-name or
 * risk-assessment prompt, an investor-confirmation prompt, or plain routing through RouteUtil. The
 * public entry points all lead into showAuthDialog. That method takes a state number either from
 * UserStateHelper.checkState or, in checkAuthAndShowDialog, from the auth flags stored in
 * UserState. Both prompt dialogs send the same investor-commit request through submitInvestorAuth,
 * which writes the returned auth info into UserState before it calls back. The class keeps no
 * instance state, and the code list is its only shared static data.
 */
package com.cyralor.ppw.ui.extra;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.ApiManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.RealNameAuthActivity;
import com.cyralor.ppw.ui.activity.RiskAssessmentActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.dialog.lib.KProgressHUD;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthDialogHelper {

    private AuthDialogHelper() {
    }

    // codes shown through the auth dialog flow instead of being routed directly
    private static List<Integer> localErrorCodes = Arrays.asList(
            121,
            2001, 2, 2003, 2004,
            3, 4, 5, 801, -1, 803, 1001, 1101);

    /**
     * Passing a null activity makes the dialog or navigation attach to whatever activity MyApp
     * reports as on top.
     */
    public static void showHintMessage(int code, String message) {
        showMessage(null, code, message);
    }

    public static void showMessage(Activity activity, int code, String message) {
        showAuthDialog(activity, code, message, UserStateHelper.checkState(false));
    }

    /**
     * Differs from showMessage only in the flag passed to UserStateHelper.checkState.
     */
    public static void showMessageForced(Activity activity, int code, String message) {
        showAuthDialog(activity, code, message, UserStateHelper.checkState(true));
    }

    /**
     * Dispatches on state: 1 opens login, 2 and 3 show the checkbox-gated auth prompt, 4 shows the
     * investor confirmation, and any other value routes the code and message directly. When no
     * activity is given and none is on top, nothing happens at all.
     */
    public static void showAuthDialog(Activity activity, int code, String message, int state) {
        final Activity tempActivity = (activity == null ? MyApp.getInstance().getTopActivity() : activity);
        if (tempActivity == null) {
            return;
        }

        switch (state) {
            case 1:
                ActivityNavigator.from(tempActivity).start(LoginActivity.class);
                break;
            case 2: // fallthrough
            case 3:
                // Copied into a final local so the anonymous callback below can pick the target
                // screen: state 2 opens RealNameAuthActivity and state 3 opens
                // RiskAssessmentActivity.
                final int dialogType = state;
                final View layoutContent = UiUtil.inflateLayout(R.layout.layout_dialog_content_item_click_hint_auth);

                final TextView protocolText = layoutContent.findViewById(R.id.protocolText);
                final LinearLayout layoutCheckbox = layoutContent.findViewById(R.id.layoutCheckbox);
                final CheckBox checkbox = layoutContent.findViewById(R.id.checkbox);
                final TextView btnAction = layoutContent.findViewById(R.id.btnAction);
                final ImageView btnClose = layoutContent.findViewById(R.id.btnClose);

                protocolText.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.protocol_auth_hint)));
                layoutCheckbox.setVisibility(View.VISIBLE);
                // Tapping anywhere on the row toggles the checkbox, which fires the change
                // listener below and so keeps checkedState in step.
                layoutCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkbox.setChecked(!checkbox.isChecked());
                    }
                });
                // Held in an AtomicBoolean so the anonymous listeners can both read and update it;
                // it starts true, so the agreement box is shown pre-checked.
                final AtomicBoolean checkedState = new AtomicBoolean(true);
                checkbox.setChecked(checkedState.get());
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedState.set(isChecked);
                    }
                });

                final CommonDialog dialog = new CommonDialog.Builder(tempActivity)
                        .setTitleVisibility(View.GONE)
                        .setContentPadding(0)
                        .setContentView(layoutContent)
                        .build();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                btnAction.setText("立即认证");
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SCTrackManager.bindViewId(btnAction, "实名认证-前往认证");
                        // An unchecked box blocks the request: the row shakes and the dialog stays
                        // open.
                        if (!checkedState.get()) {
                            UiUtil.shakeView(layoutCheckbox);
                            return;
                        }

                        submitInvestorAuth(new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean flag) {
                                // flag is not read here, so the dialog closes and the auth screen
                                // opens after a failed request as well as after a successful one.
                                dialog.dismiss();
                                ActivityNavigator.from(tempActivity).start(dialogType == 2
                                        ? RealNameAuthActivity.class : RiskAssessmentActivity.class);
                            }
                        });
                    }
                });
                btnClose.setVisibility(View.VISIBLE);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case 4:
                final View layout = UiUtil.inflateLayout(R.layout.layout_dialog_content_item_click_hint_auth);

                final TextView tvProtocol = layout.findViewById(R.id.protocolText);
                final LinearLayout layoutChbx = layout.findViewById(R.id.layoutCheckbox);
                final TextView btnAct = layout.findViewById(R.id.btnAction);
                final ImageView btnCls = layout.findViewById(R.id.btnClose);

                tvProtocol.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.protocol_valid_investor_hint)));
                // The checkbox row is hidden, so confirming needs no agreement tick.
                layoutChbx.setVisibility(View.GONE);

                final CommonDialog investorDialog = new CommonDialog.Builder(tempActivity)
                        .setTitleVisibility(View.GONE)
                        .setContentPadding(0)
                        .setContentView(layout)
                        .build();
                investorDialog.setCanceledOnTouchOutside(false);
                investorDialog.show();

                btnAct.setText("确认符合");
                btnAct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitInvestorAuth(new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean flag) {
                                // Only success closes the dialog. On failure it stays up, because
                                // its close button is hidden and outside taps don't cancel it, so
                                // the user can tap confirm again.
                                if (flag) {
                                    investorDialog.dismiss();
                                    // Posts a UserStateHelper event after submitInvestorAuth has
                                    // updated UserState, then continues with the original code and
                                    // message.
                                    EventManager.post(new UserStateHelper());
                                    RouteUtil.route(tempActivity, code, message);
                                }
                            }
                        });
                    }
                });
                btnCls.setVisibility(View.GONE);
                break;
            default:
                RouteUtil.route(tempActivity, code, message);
                break;
        }
    }

    /**
     * Shows a loading HUD when one can be created, posts interface_type=commit_investor, and
     * reports the outcome to the callback once. Each exit path dismisses the HUD before calling
     * back and records the result with SCTrackManager.trackQualify.
     */
    private static
    void submitInvestorAuth(@NonNull final CompletionCallback callback) {
        final KProgressHUD loading = DialogHelper.createLoadingHud();
        if (loading != null) {
            loading.show();
        }

        Map<String, String> postParamsMap = new LinkedHashMap<>();
        postParamsMap.put("interface_type", "commit_investor");
        ApiManager.HttpManager.postRequest(ApiUrls.COMMIT_INVESTOR_URL, postParamsMap, new ResponseCallback() {

            @Override
            public void onSuccess(Object data) {
                handleAuthResult((UserAuthBean) data);
            }

            @Override
            public void onFailure(Exception error) {
                if (loading != null) {
                    loading.dismiss();
                }
                // The toast is a fallback, used only when UserUtils.showThrowableMessage returns
                // false for this error.
                if (!UserUtils.showThrowableMessage(error)) {
                    UiUtil.showToast("确认失败，请稍后重试");
                }
                callback.onCompleted(false);
                SCTrackManager.trackQualify(false);
            }

            // A missing bean, data or status_dic is treated as a failure by calling onFailure, so
            // the HUD, toast and false callback follow the same path as a network error. UserState
            // is written only when all three levels are present.
            public void handleAuthResult(UserAuthBean bean) {
                if (bean == null) {
                    onFailure(new RuntimeException("bean is null."));
                    return;
                }
                UserAuthBean.DataBean beanData = bean.getData();
                if (beanData == null) {
                    onFailure(new RuntimeException("beanData is null."));
                    return;
                }

                UserAuthBean.DataBean.StatusDicBean beanStatusDic = beanData.getStatus_dic();
                if (beanStatusDic == null) {
                    onFailure(new RuntimeException("beanDataStatusDic is null."));
                    return;
                }

                UserState.saveAuthInfo(beanData);
                // Arguments go in the order force, identity, risk, then investor status, all read
                // from status_dic.
                UserState.updateStatus(beanStatusDic.getForce_status(),
                        beanStatusDic.getIdentity_status(),
                        beanStatusDic.getRisk_status(),
                        beanStatusDic.getInvestor_status());

                if (loading != null) {
                    loading.dismiss();
                }
                callback.onCompleted(true);
                SCTrackManager.trackQualify(true);
            }
        });
    }

    /**
     * Does nothing unless the user is logged in and the force risk status is exactly 1. Otherwise
     * it shows at most one dialog, for the first unmet step in the order identity, risk
     * assessment, investor confirmation; for example, an identity-authed but unassessed user gets
     * state 3. It passes code -1 and a null message, and these are what state 4 routes with after
     * confirmation.
     */
    public static void checkAuthAndShowDialog(Activity activity) {
        if (!UserState.isLoggedIn() || UserState.getForceRiskStatus() != 1) {
            return;
        }
        if (!UserState.isIdentityAuthed()) {
            showAuthDialog(activity, -1, null, 2);
        } else if (!UserState.isRiskAssessed()) {
            showAuthDialog(activity, -1, null, 3);
        } else if (!UserState.isInvestorConfirmed()) {
            showAuthDialog(activity, -1, null, 4);
        }
    }

    /**
     * Only this overload uses the code list to choose a path; the other three always go through
     * showHintMessage.
     */
    public static void openRoute(Context context, int code, String message) {
        showMessageOrToast(context, code, message);
    }

    public static void openRoute(int code, String message) {
        showHintMessage(code, message);
    }

    public static void handleRoute(int code, String message) {
        showHintMessage(code, message);
    }

    /**
     * The id is passed in the message position.
     */
    public static void openDetail(int code, String id) {
        showHintMessage(code, id);
    }

    /**
     * Listed codes go through showHintMessage, which ignores the given context and uses the top
     * activity; any other code is routed directly with the given context.
     */
    public static void showMessageOrToast(Context context, int code, String message) {
        if (localErrorCodes.contains(code)) {
            showHintMessage(code, message);
        } else {
            RouteUtil.route(context, code, message);
        }
    }
}
