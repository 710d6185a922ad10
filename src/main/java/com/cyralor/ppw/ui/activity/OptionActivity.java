/*
 * Hosts an OptionFragment in the layout's fragment container; the screen's content comes entirely
 * from that fragment.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.ui.fragment.OptionFragment;

public class OptionActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_option;
  }

  @Override
  protected void initViewAndData() {
    // After recreation the restored OptionFragment is already in the container.
    if (getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container) != null) return;
    // commit() is asynchronous, so the fragment is attached on a later main-thread pass, not
    // before this method returns.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.layout_fragment_container, new OptionFragment())
        .commit();
  }
}
