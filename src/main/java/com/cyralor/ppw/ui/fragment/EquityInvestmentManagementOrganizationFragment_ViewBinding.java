/*
 * Fills the fragment's six view fields from its inflated layout by resource id, and nulls them
 * again in unbind. Construction fails at once if any required id is missing or holds a view of
 * another class. Unbind works once only. After it, the fragment's mScroll == null guards treat the
 * view as gone, so late presenter callbacks do nothing.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EquityInvestmentManagementOrganizationFragment_ViewBinding implements Unbinder {
  private EquityInvestmentManagementOrganizationFragment target;

  @UiThread
  public EquityInvestmentManagementOrganizationFragment_ViewBinding(
      EquityInvestmentManagementOrganizationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view is not the given class.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.tvCharactersIntro = Utils.findRequiredViewAsType(source, R.id.tv_characters_intro, "field 'tvCharactersIntro'", TextView.class);
    target.tvCharactersIntroInfo = Utils.findRequiredViewAsType(source, R.id.tv_characters_intro_info, "field 'tvCharactersIntroInfo'", TextView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recyclerView, "field 'rlRecyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquityInvestmentManagementOrganizationFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references releases the view tree and is exactly what the fragment's null
    // checks on mScroll detect.
    target.layoutNoData = null;
    target.tvCharactersIntro = null;
    target.tvCharactersIntroInfo = null;
    target.mScroll = null;
    target.mRecyclerView = null;
    target.rlRecyclerView = null;
  }
}
