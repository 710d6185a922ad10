/*
 * Runs password recovery as two fragments, phone entry and check-code entry, that share one
 * container, and switches which one is visible. initView opens a transaction, and addFragments
 * fills it: it reuses fragments the manager restored by tag, creates any that are missing, and
 * then shows only the phone page. The two @Subscribe handlers switch pages when they receive
 * PwdPhonePassEvent or PwdBackPhoneEvent. Each handler opens a fresh transaction into the shared
 * field. Entering and leaving the screen are logged through TrackManager in onResume and onStop.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.PwdBackPhoneEvent;
import com.cyralor.ppw.event.PwdPhonePassEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.fragment.GetCheckcodeFragment;
import com.cyralor.ppw.ui.fragment.GetPhoneFragment;
import com.squareup.otto.Subscribe;

public class ForgetPwdActivity extends BaseActivity {

    public static final String TAG_GET_PHONE = "FRAGMENT_FORGETPWD_GETPHONE";
    public static final String TAG_GET_CHECKCODE = "FRAGMENT_FORGETPWD_GETCHECKCODE";
    private GetPhoneFragment getPhoneFragment;
    private GetCheckcodeFragment getCheckcodeFragment;

    /**
     * These are the tags that hideVisibleFragments checks. A page added under a new tag has to be
     * listed here too, or it stays visible when pages switch.
     */
    private static final String fragmentTags[] = new String[]{
            TAG_GET_PHONE,
            TAG_GET_CHECKCODE
    };

    public FragmentManager fragmentManager;
    /**
     * This field holds the current transaction. initView must set it before addFragments runs,
     * because addFragments uses it without opening its own.
     */
    private FragmentTransaction transaction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        addFragments();
    }

    /**
     * Looking each fragment up by tag before creating it means that after recreation the restored
     * instances are reused instead of being added twice.
     */
    private void addFragments() {
        if (getPhoneFragment == null) {
            getPhoneFragment = (GetPhoneFragment) fragmentManager.findFragmentByTag(TAG_GET_PHONE);
        }
        if (getPhoneFragment == null) {
            getPhoneFragment = new GetPhoneFragment();
            transaction.add(R.id.layout_forgetPwd_container, getPhoneFragment, TAG_GET_PHONE);
        }

        if (getCheckcodeFragment == null) {
            getCheckcodeFragment = (GetCheckcodeFragment) fragmentManager.findFragmentByTag(TAG_GET_CHECKCODE);
        }
        if (getCheckcodeFragment == null) {
            getCheckcodeFragment = new GetCheckcodeFragment();
            transaction.add(R.id.layout_forgetPwd_container, getCheckcodeFragment, TAG_GET_CHECKCODE);
        }

        // The hide and show run on every call. On a restored screen this puts the phone page back
        // in front, whatever page was showing before.
        transaction.hide(getCheckcodeFragment);
        transaction.show(getPhoneFragment);
        transaction.commit();
    }

    /**
     * Hides every listed fragment that is currently visible, so that exactly one page ends up
     * showing after the caller's show.
     */
    private void hideVisibleFragments(FragmentTransaction transaction) {
        for (String tag : fragmentTags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * 跳转到验证页
     */
    @Subscribe
    public void onEventStartCheckcodeFragment(PwdPhonePassEvent event) {
        if (event != null) {
            // A transaction that has been committed cannot be reused, so each switch starts a new
            // one.
            transaction = fragmentManager.beginTransaction();
            hideVisibleFragments(transaction);
            transaction.hide(getPhoneFragment);
            transaction.show(getCheckcodeFragment);
            transaction.commit();
        }
    }

    /**
     * 返回输入手机号页
     */
    @Subscribe
    public void onEventBackGetPhoneFragment(PwdBackPhoneEvent event) {
        if (event != null) {
            transaction = fragmentManager.beginTransaction();
            hideVisibleFragments(transaction);
            transaction.hide(getCheckcodeFragment);
            transaction.show(getPhoneFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackManager.logAccess(Track.trackMemberForgetPath);
    }

    /**
     * Logging close in onStop pairs with logging access in onResume. A return to this screen
     * therefore records a new access.
     */
    @Override
    protected void onStop() {
        super.onStop();
        TrackManager.logClose(Track.trackMemberForgetPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
