/*
 * Hosts the two registration steps, phone entry and check-code entry, as fragments in one
 * container, and switches between them by hiding one and showing the other. Otto events drive the
 * switch: RegistPhonePassEvent moves forward to the check-code fragment and RegistBackPhoneEvent
 * moves back. Both fragments are added once and afterwards only hidden or shown, so neither is
 * recreated when the user switches between steps.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RegistBackPhoneEvent;
import com.cyralor.ppw.event.RegistPhonePassEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.fragment.RegistGetCheckcodeFragment;
import com.cyralor.ppw.ui.fragment.RegistGetPhoneFragment;
import com.squareup.otto.Subscribe;

public class RegistActivity extends BaseActivity {
	public static final String PHONE_REGIST_TAG = "FRAGMENT_REGIST_PHONEREGIST";//获取手机
	public static final String CHECKCODE_TAG = "FRAGMENT_REGIST_CHECKCODE";//获取验证码

    /**
     * These are the tags hideVisibleFragments scans. A fragment added under a new tag must be
     * listed here to be hidden on a switch.
     */
    private static final String[] FRAGMENT_TAGS = {PHONE_REGIST_TAG, CHECKCODE_TAG};
    private RegistGetPhoneFragment phoneFragment;
    private RegistGetCheckcodeFragment checkcodeFragment;

    public FragmentManager fragmentManager;
    /**
     * Holds the current transaction. Each switch begins a new one because a committed transaction
     * cannot be committed again.
     */
    private FragmentTransaction transaction;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist;
	}

	@Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        addFragments();
    }

    private void addFragments() {
        // Looks up fragments by tag first, so fragments the manager restored after recreation are
        // reused instead of being added a second time.
        if (phoneFragment == null) phoneFragment = (RegistGetPhoneFragment) fragmentManager.findFragmentByTag(PHONE_REGIST_TAG);
        if (checkcodeFragment == null) checkcodeFragment = (RegistGetCheckcodeFragment) fragmentManager.findFragmentByTag(CHECKCODE_TAG);
        if (phoneFragment == null) {
            phoneFragment = new RegistGetPhoneFragment();
            transaction.add(R.id.layout_regist_container, phoneFragment, PHONE_REGIST_TAG);
        }
        if (checkcodeFragment == null) {
            checkcodeFragment = new RegistGetCheckcodeFragment();
            transaction.add(R.id.layout_regist_container, checkcodeFragment, CHECKCODE_TAG);
        }
        // The phone step is always the first visible screen, even after a restore in which the
        // check-code step was showing.
        transaction.hide(checkcodeFragment);
        transaction.show(phoneFragment);
        transaction.commit();
    }

    /**
     * 手机号验证通过，启动获取验证码Fragment
     */
    @Subscribe
    public void onEventStartCheckcodeFragment(RegistPhonePassEvent event) {
        if (event != null) {
            transaction = fragmentManager.beginTransaction();
            // Hides any visible tagged fragment before the explicit hide and show, so at most one
            // of the two stays visible.
            hideVisibleFragments(transaction);
            transaction.hide(phoneFragment);
            transaction.show(checkcodeFragment);
            transaction.commit();
        }
    }

    /**
     * 验证码界面退回获取手机界面
     */
    @Subscribe
    public void onEventBackGetPhoneFragment(RegistBackPhoneEvent event) {
        if (event != null) {
            transaction = fragmentManager.beginTransaction();
            hideVisibleFragments(transaction);
            transaction.hide(checkcodeFragment);
            transaction.show(phoneFragment);
            transaction.commit();
        }
    }

    /**
     * 隐藏当前可见的所有Fragment
     */
    private void hideVisibleFragments(FragmentTransaction transaction) {
        for (String tag : FRAGMENT_TAGS) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		TrackManager.logAccess(Track.trackMemberRegisterPath);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Paired with the access log in onResume, but closed in onStop rather than onPause.
		TrackManager.logClose(Track.trackMemberRegisterPath);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
