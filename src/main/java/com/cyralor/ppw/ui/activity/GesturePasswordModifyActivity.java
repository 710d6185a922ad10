/*
 * Lets the user draw a gesture pattern twice and, when both drawings match, stores it in SpUtil
 * under key_gpsw_content. A PatternListener on the GPasswordView drives the flow: the first
 * accepted drawing is kept in firstPatternList and firstPattern, and the next drawing is compared
 * with it. updateStatus shows each outcome by setting the hint and the reset button's label, and
 * onClickOfBtns later reads that label to choose between skipping and starting over. The intent
 * extras key_intent_jump_data and login_after_set_gp, read in initViews, choose the title bar, the
 * button labels and what happens after a match.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.gpassword.GPasswordIndicatorView;
import com.cyralor.ppw.view.gpassword.GPasswordView;
import com.cyralor.ppw.view.gpassword.GPasswordView.DisplayMode;
import com.cyralor.ppw.view.gpassword.GPasswordView.PatternCell;
import com.cyralor.ppw.view.gpassword.GPasswordView.PatternListener;
import com.cyralor.ppw.view.gpassword.PatternUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class GesturePasswordModifyActivity extends BaseActivity {

   private GPasswordIndicatorView indicatorView;
   private GPasswordView passwordView;
   private TextView hintTextView;
   private TextView resetButton;

   /**
    * Read from key_intent_jump_data: -1 (extra missing) closes the screen at once, and 1000
    * selects the skip-capable branches in updateStatus and onPatternDetected.
    */
   private int jumpType;
   /**
    * When true, the title shows a right-hand text action, the back icon is hidden, and a confirmed
    * pattern leads on to fingerprint setup.
    */
   private boolean loginAfterSet;

   /**
    * Resolved once when the class is loaded; onClickOfBtns compares the button's current text with
    * this value, so the label itself records which action the reset button performs.
    */
   private static final String skipNowText = UiUtil.getString(R.string.gpsw_modify_not_now);
   private static final String resetText = UiUtil.getString(R.string.gpsw_modify_reset);

   /**
    * String form of the first accepted pattern, compared with later drawings; it is null until a
    * drawing is accepted and again after a reset.
    */
   private String firstPattern;
   private List<PatternCell> firstPatternList = null;
   private static final long ERROR_DELAY_MS = 600L;

   private boolean isGesturePasswordEmpty;

   /**
    * Each constant pairs a hint string resource with its text color resource, and updateStatus
    * applies both.
    */
   private enum Status {

      //默认状态
      DEFAULT(R.string.gpsw_modify_default, R.color._333),

      //第一部创建密码正确
      CORRECT(R.string.gpsw_modify_correct, R.color._333),

      //创建的密码长度不合法
      LESSERROR(R.string.gpsw_modify_less_error, R.color.red),

      //第二次验证密码不一致
      CONFIRMERROR(R.string.gpsw_modify_confirm_error, R.color.red),

      //两次输入一致
      CONFIRMCORRECT(R.string.gpsw_modify_confirm_correct, R.color._333),;

      private Status(int strId, int colorId) {
         this.strId = strId;
         this.colorId = colorId;
      }

      private int strId;
      private int colorId;
   }


   @Override protected int getLayoutId() {
      return R.layout.activity_gesturepassword_modify;
   }

   @Override protected void initViews() {
      jumpType = getIntent().getIntExtra("key_intent_jump_data", -1);
      loginAfterSet = getIntent().getBooleanExtra("login_after_set_gp", false);
      // Returning here skips the view lookups and listener setup, so nothing else runs on a screen
      // that is already finishing.
      if (jumpType == -1) {
         finish();
         return;
      }
      ((TextView) findView(R.id.tv_title)).setText("设置手势密码");
      if (loginAfterSet) {
         ((TextView) findView(R.id.tv_title_right_txt)).setText("跳过");
         ((TextView) findView(R.id.tv_title_right_txt)).setTextColor(UiUtil.getColor(R.color.blue_4a90e2));
         findView(R.id.iv_title_left_1).setVisibility(View.GONE);
      }
      indicatorView = (GPasswordIndicatorView) findView(R.id.gpasswordIndicator);
      passwordView = (GPasswordView) findView(R.id.gpasswordview);
      hintTextView = (TextView) findView(R.id.hintText);
      resetButton = (TextView) findView(R.id.btnReset);
      hintTextView.setText("为保护资产记录安全，请设置手势密码");
      passwordView.setOnPatternListener(patternListener);
      updateStatus(Status.DEFAULT);
   }

   /**
    * 更新状态
    */
   private void updateStatus(Status status) {
      // Example: LESSERROR with jumpType 1000 shows its hint in red, redraws the pad in DEFAULT
      // mode and labels the button with skipNowText, so a tap offers to skip; with any other
      // jumpType the label is empty and a tap restarts.
      hintTextView.setTextColor(ContextCompat.getColor(this, status.colorId));
      hintTextView.setText(status.strId);

      switch (status) {
         case DEFAULT:
            passwordView.setPattern(DisplayMode.DEFAULT);
            if (jumpType == 1000) {
               findView(R.id.layout_titlebar_root).setVisibility(View.GONE);
               resetButton.setText(skipNowText);
            } else {
               findView(R.id.welcomeHint).setVisibility(View.GONE);
               resetButton.setText("");
            }
            break;
         case CORRECT:
            // Shows the accepted first pattern on the small indicator; the guard keeps the
            // indicator from being given a null list.
            if (firstPatternList != null) {
               indicatorView.setIndicator(firstPatternList);
            }
            passwordView.setPattern(DisplayMode.DEFAULT);
            resetButton.setText(resetText);
            break;
         case LESSERROR:
            passwordView.setPattern(DisplayMode.DEFAULT);
            if (jumpType == 1000) {
               resetButton.setText(skipNowText);
            } else {
               resetButton.setText("");
            }
            break;
         case CONFIRMERROR:
            passwordView.setPattern(DisplayMode.ERROR);
            // The mismatched drawing stays in ERROR mode for ERROR_DELAY_MS, 600 ms, before the
            // pad clears for another attempt.
            passwordView.clearPatternDelayed(ERROR_DELAY_MS);
            if (jumpType == 1000) {
               resetButton.setText(skipNowText);
            } else {
               resetButton.setText(resetText);
            }
            break;
         case CONFIRMCORRECT:
            passwordView.setPattern(DisplayMode.DEFAULT);
            resetButton.setText("");
            break;
      }
   }

   @OnClick({ R.id.iv_title_left_1, R.id.btnReset, R.id.tv_title_right_txt }) public void onClickOfBtns(View view) {
      switch (view.getId()) {
         case R.id.iv_title_left_1:
            finish();
            break;
         case R.id.btnReset:
            String textLeftButton = resetButton.getText().toString();
            // The label set by the last updateStatus decides the action. skipNowText asks for
            // confirmation and then clears any gesture password through EasyActionManager; any
            // other label, the empty one included, starts the two-step entry over.
            if (skipNowText.equals(textLeftButton)) {
               DialogHelper.showConfirmDialog(GesturePasswordModifyActivity.this, "是否跳过手势密码设置?", "稍后您可以在账号资料中重新设置", "取消", null, "确认", new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                     EasyActionManager.clearGesturePassword();
                     finish();
                  }
               });
            } else {
               // Clearing both first-pattern fields makes the next detected drawing count as a new
               // first drawing.
               firstPatternList = null;
               firstPattern = null;
               indicatorView.clearIndicator();
               updateStatus(Status.DEFAULT);
               passwordView.setPattern(DisplayMode.DEFAULT);
            }
            break;
         case R.id.tv_title_right_txt:
            // Leaves without storing a pattern; fingerprint setup opens only if none has been set
            // yet.
            openFingerprintSetup();
            finish();
            break;
      }
   }

   private void openFingerprintSetup() {
      // Offer fingerprint setup when none has been set yet
      if (!UserUtils.isFingerprintSet()) {
         openActivity(FingerprintPwdSetOrAuthActivity.class);
      }
   }

   /* 密码参数回调 */
   private PatternListener patternListener = new PatternListener() {
      @Override public void onPatternCleared() {
         passwordView.clearPattern();
         passwordView.setPattern(DisplayMode.DEFAULT);
      }

      @Override public void onPatternDetected(List<PatternCell> pattern) {
         String patternString = PatternUtils.patternToString(pattern);
         // A first drawing is accepted at four or more cells and copied, so later changes to the
         // list the view passes in do not affect it.
         if (firstPatternList == null && pattern.size() >= 4) {
            firstPatternList = new ArrayList<>(pattern);
            firstPattern = patternString;
            updateStatus(Status.CORRECT);
         } else if (firstPattern == null && patternString.length() < 4) {
            updateStatus(Status.LESSERROR);
         } else if (firstPattern != null) {
            if (TextUtils.equals(firstPattern, patternString)) {
               updateStatus(Status.CONFIRMCORRECT);
               // The pattern is saved before any verification callback runs, so it stays stored
               // whether or not verification later succeeds.
               SpUtil.setString("key_gpsw_content", firstPattern);
               if (jumpType == 1000) {
                  EasyActionManager.verifyGesturePassword(new CompletionCallback() {
                     // On failure the screen returns to CORRECT, where drawing the matching
                     // pattern again repeats both the save and the verification.
                     @Override public void onCompleted(boolean isSuccessful) {
                        if (isSuccessful) {
                           finish();
                        } else {
                           updateStatus(Status.CORRECT);
                        }
                     }
                  });
               } else {
                  if (loginAfterSet) {
                     // The result is ignored here; the screen finishes right after the call
                     // without waiting for it.
                     EasyActionManager.verifyGesturePassword(new CompletionCallback() {
                        @Override public void onCompleted(boolean isSuccessful) {
                        }
                     });
                     openFingerprintSetup();
                  } else {
                     // Without loginAfterSet, the caller receives RESULT_OK with an empty Intent.
                     setResult(RESULT_OK, new Intent());
                  }
                  finish();
               }
            } else {
               updateStatus(Status.CONFIRMERROR);
            }
         }
      }
   };

   @Override protected void onResume() {
      super.onResume();
      // The flag is computed once per resume and reused in onPause, so the page-out event names
      // the same route as the page-in, even when a pattern is saved in between.
      isGesturePasswordEmpty = TextUtils.isEmpty(SpUtil.getString("key_gpsw_content", null));
      if (isGesturePasswordEmpty) {
         TrackManager.addPageIn(AppRoutes.gestureCipherSet);
      }else {
         TrackManager.addPageIn(AppRoutes.gestureCipherEdit);
      }
   }

   @Override protected void onPause() {
      super.onPause();
      if (isGesturePasswordEmpty) {
         TrackManager.addPageOut(AppRoutes.gestureCipherSet);
      }else {
         TrackManager.addPageOut(AppRoutes.gestureCipherEdit);
      }
   }

   @Override public void onBackPressed() {
      // Back navigation is disabled on this screen
   }

   @Override protected void onDestroy() {
      super.onDestroy();
      if (UserUtils.getUser() != null) {
         // Runs after the screen is gone. The auth dialog appears only when a user is logged in,
         // the flow came from login and a fingerprint is set, and it is shown on whichever
         // activity MyApp reports as current. checkAuthAndShowDialog is used when the force risk
         // status is 1.
         if (loginAfterSet && UserUtils.isFingerprintSet()) {
            if (UserState.getForceRiskStatus() == 1) {
               AuthDialogHelper.checkAuthAndShowDialog(MyApp.getInstance().getCurrentActivity());
            } else {
               AuthDialogHelper.showAuthDialog(MyApp.getInstance().getCurrentActivity(), -1, null, UserStateHelper.create());
            }
         }
      }
   }
}
