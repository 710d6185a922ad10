/*
 * Runs fingerprint authentication through FingerprintManagerCompat while a FingerprintDialog shows
 * progress. startAuthentication stores the caller's listener, shows the dialog, and calls
 * authenticate with a live CancellationSignal and a crypto object; AuthCallback then updates the
 * dialog text and forwards results to the listener. Closing or cancelling the dialog cancels the
 * signal, and the next start makes a new one. The dialog, signal and listener are shared instance
 * state, so one helper runs one authentication at a time.
 */
package com.cyralor.ppw.util.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

import com.cyralor.ppw.util.UiUtil;

public class FingerprintUtilHelper {
    private static final String TAG = "FingerprintUtilHelper";
    private FingerprintDialog dialog;
    private FingerprintListener listener;
    private Activity activity;
    private FingerprintManagerCompat fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerprintManagerCompat.AuthenticationCallback authCallback;

    public static FingerprintUtilHelper create(final Activity activity) {
        return new FingerprintUtilHelper(activity);
    }

    /**
     * Builds the manager, callback and dialog once; every later start reuses them.
     */
    public FingerprintUtilHelper(final Activity activity) {
        this.activity = activity;
        fingerprintManager = FingerprintManagerCompat.from(this.activity);
        // Initial signal; once cancelled it is set to null and startAuthentication creates a new one.
        cancellationSignal = new CancellationSignal();
        authCallback = new AuthCallback();
        dialog = new FingerprintDialog(this.activity);
    }

    /**
     * Nulling the signal after cancel makes repeat calls no-ops and tells startAuthentication to
     * build a new one.
     */
    public void cancelAuthentication() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Alias of cancelAuthentication; startListening and isFingerprintAvailable below are aliases
     * in the same way.
     */
    public void stopListening() {
        cancelAuthentication();
    }

    public void startListening(FingerprintListener listener) {
        startAuthentication(listener);
    }

    public boolean isFingerprintAvailable() {
        return isFingerprintReady();
    }

    public void dismissDialog() {
        dialog.dismissDialog();
    }

    /**
     * When isFingerprintReady is false this does nothing and calls no listener method, so callers
     * that need feedback should check it first.
     */
    public void startAuthentication(FingerprintListener listener) {
        this.listener = listener;

        if (isFingerprintReady()) {
            dialog.show();
            // Dismissing or cancelling the dialog cancels the pending authentication; the password
            // shortcut does nothing here.
            dialog.setListener(new FingerprintDialog.DialogListener() {
                @Override
                public void onDismissed() {
                    cancelAuthentication();
                }

                @Override
                public void onGotoPassword() {
                }

                @Override
                public void onCancel() {
                    cancelAuthentication();
                }
            });

            try {
                // A signal cancelled by an earlier run cannot be reused, so a new one is made.
                if (cancellationSignal == null || cancellationSignal.isCanceled()) {
                    cancellationSignal = new CancellationSignal();
                }
                FingerprintCryptoFactory fingerprintCrypto = new FingerprintCryptoFactory();
                // Flags 0 and a null handler are passed, and results go to authCallback.
                fingerprintManager.authenticate(fingerprintCrypto.createCryptoObject(), 0, cancellationSignal, authCallback, null);
            } catch (Exception e) {
                // Any failure while building the crypto object or starting authenticate closes the
                // dialog and is reported as a hardware-unavailable error with a fixed message.
                e.printStackTrace();
                dialog.dismissDialog();
                listener.onAuthError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "指纹校验出错");
            }
        }
    }

    /**
     * True only on API 23 or later, with hardware present and at least one fingerprint enrolled.
     */
    public boolean isFingerprintReady() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints()) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isFingerprintReady, but static, so it can run before a helper exists.
     */
    public static boolean isFingerprintSupported(Context context) {
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manager.isHardwareDetected() &&
                manager.hasEnrolledFingerprints()) {
            return true;
        }
        return false;
    }

    /**
     * Receives results on the caller's side; error codes come from the platform, except the one
     * sent from the catch in startAuthentication.
     */
    public interface FingerprintListener {
        void onAuthSucceeded();

        void onAuthError(int errMsgId, CharSequence errString);

        void onAuthFailed();

        void onAuthHelp(int helpMsgId, CharSequence helpString);
    }

    /**
     * Maps platform callbacks to dialog messages and listener calls; it reads listener, which
     * startAuthentication sets before authenticate starts.
     */
    public class AuthCallback extends FingerprintManagerCompat.AuthenticationCallback {

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            dialog.showMessage(FingerprintDialog.TYPE_SUCCESS, "指纹校验成功");
            listener.onAuthSucceeded();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            super.onAuthenticationHelp(helpMsgId, helpString);
            // Help and failed events both reach the listener as onAuthHelp with id 0 and one retry
            // text, and the platform's help text is not shown.
            dialog.showMessage(FingerprintDialog.TYPE_ERROR, "指纹校验失败，请重试");
            listener.onAuthHelp(0, "指纹校验失败，请重试");
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            dialog.showMessage(FingerprintDialog.TYPE_ERROR, "指纹校验失败，请重试");
            listener.onAuthHelp(0, "指纹校验失败，请重试");
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // 7: 尝试次数过多，指纹被暂时锁定
            if (errMsgId == 7) {
                // The lockout message replaces the platform text, and the dialog closes itself
                // after 1000 ms so the warning is seen first.
                listener.onAuthError(errMsgId, "指纹校验太频繁，请稍后再尝试");
                dialog.showMessage(FingerprintDialog.TYPE_WARNING, "指纹校验太频繁，请稍后再尝试");
                UiUtil.postDelayedOnMain(()->
                        dialog.dismissDialog()
                ,1000L);
            } else {
                // Other errors pass the platform code and text to the listener, while the dialog
                // shows a generic text and stays open.
                listener.onAuthError(errMsgId, errString);
                dialog.showMessage(FingerprintDialog.TYPE_WARNING, "指纹校验出错");
            }
        }
    }
}
