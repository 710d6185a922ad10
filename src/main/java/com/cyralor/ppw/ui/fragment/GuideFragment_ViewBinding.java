/*
 * Binds a GuideFragment's guide image, enter button and login-or-see layout from a source view. It
 * sends clicks on the enter, login and see-any buttons to the fragment's single onClickOfBtns
 * handler. The three clickable views are also kept in this binder's own fields so unbind can
 * remove their listeners after the target's fields are nulled. Call the constructor before unbind,
 * and call unbind only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * @desc 自动生成的
 */

public class GuideFragment_ViewBinding implements Unbinder {
	private GuideFragment target;

	/**
	 * Kept here rather than read back from the target, because the login and see-any views never
	 * get a field on the fragment.
	 */
	private View viewBtnEnter;
	private View viewBtnLogin;
	private View viewBtnSeeAny;

	@UiThread
	public GuideFragment_ViewBinding(final GuideFragment target, View source) {
		this.target = target;

		View view;
		target.mImgUI = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'mImgUI'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter' and method 'onClickOfBtns'");
		target.mBtnEnter = view;
		viewBtnEnter = view;
		// ButterKnife's DebouncingOnClickListener holds back rapid repeat clicks before it calls
		// doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOfBtns(v);
			}
		});
		target.mLayoutLoginSee = Utils.findRequiredView(source, R.id.layoutLoginSee, "field 'mLayoutLoginSee'");
		// Only the click handler is wired for this view, with no fragment field, so onClickOfBtns
		// must tell the three buttons apart by the view passed in.
		view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickOfBtns'");
		viewBtnLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOfBtns(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_seeany, "method 'onClickOfBtns'");
		viewBtnSeeAny = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOfBtns(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GuideFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mImgUI = null;
		target.mBtnEnter = null;
		target.mLayoutLoginSee = null;

		// Clearing the listeners drops the anonymous classes that capture the target, so these
		// views stop holding a reference to the fragment.
		viewBtnEnter.setOnClickListener(null);
		viewBtnEnter = null;
		viewBtnLogin.setOnClickListener(null);
		viewBtnLogin = null;
		viewBtnSeeAny.setOnClickListener(null);
		viewBtnSeeAny = null;
	}
}
