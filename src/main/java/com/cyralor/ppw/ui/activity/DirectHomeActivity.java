/*
 * Hosts a DirectHomeFragment in the layout's content container and passes it two string arguments
 * under fixed keys, both set to "1".
 */
package com.cyralor.ppw.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.ui.fragment.DirectHomeFragment;

public class DirectHomeActivity extends BaseActivity {

    @BindView(R.id.content) LinearLayout content;

    private DirectHomeFragment fragment;

    @Override protected int getLayoutId() {
        return R.layout.activity_private_placement;
    }

    @Override protected void initViews() {

        // The fragment is created only once per activity instance, so if initViews runs again the
        // same fragment and arguments are reused.
        if (fragment == null) {
            Bundle bundle = new Bundle();
            fragment = new DirectHomeFragment();
            bundle.putString("key_direct_list_enter_type", "1");
            bundle.putString("key_direct_client_type", "1");
            fragment.setArguments(bundle);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so repeated commits do not stack
        // copies.
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }
}
