/*
 * Activity that shows the activity_direct_client_list layout and loads nothing in initData.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;

public class DirectClientListActivity extends BaseActivity {

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_direct_client_list;
  }
}
