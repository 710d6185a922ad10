/*
 * Ties the four product-info views, three detail rows and the manager list, to the controller's
 * fields by id, and nulls them on unbind. Each lookup fails with the field name if the view is
 * missing or of another type.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FundDetailItem;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailProductInfoViewController_ViewBinding implements Unbinder {
  private FundDetailProductInfoViewController target;

  @UiThread
  public FundDetailProductInfoViewController_ViewBinding(FundDetailProductInfoViewController target,
      View source) {
    this.target = target;

    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", FundDetailItem.class);
    target.llElement = Utils.findRequiredViewAsType(source, R.id.ll_element, "field 'llElement'", FundDetailItem.class);
    target.llBuyNotice = Utils.findRequiredViewAsType(source, R.id.ll_buy_notice, "field 'llBuyNotice'", FundDetailItem.class);
    target.managerList = Utils.findRequiredViewAsType(source, R.id.manager_list, "field 'managerList'", MeasuredListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailProductInfoViewController target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the controller's view fields read null.
    target.llCompany = null;
    target.llElement = null;
    target.llBuyNotice = null;
    target.managerList = null;
  }
}
