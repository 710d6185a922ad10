package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.util.PackageManagerUtil;
import com.cyralor.ppw.util.SpUtil;

/**
 * One page of the first-run guide: its picture and, on the last page, the way into the app
 * (enter when logged in, otherwise log in or look around first).
 */
public class GuideFragment extends BaseFragment {

    private static final String KEY_INDEX = "key_index";
    private static final String KEY_COUNT = "key_count";
    private static final String KEY_IMAGE = "key_image";

    ImageView mImgUI;
    View mBtnEnter;
    View mLayoutLoginSee;

    /**
     * @param index    page index, from 0
     * @param count    number of pages
     * @param imageRes the page's picture
     */
    public static GuideFragment newInstance(int index, int count, int imageRes) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_INDEX, index);
        args.putInt(KEY_COUNT, count);
        args.putInt(KEY_IMAGE, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        mImgUI.setImageResource(args.getInt(KEY_IMAGE));
        boolean lastPage = args.getInt(KEY_INDEX) == args.getInt(KEY_COUNT) - 1;
        boolean loggedIn = UserState.isLoggedIn();
        mBtnEnter.setVisibility(lastPage && loggedIn ? View.VISIBLE : View.GONE);
        mLayoutLoginSee.setVisibility(lastPage && !loggedIn ? View.VISIBLE : View.GONE);
    }

    void onClickOfBtns(View v) {
        // The guide is seen: it shows again only for a newer version or when forced.
        SpUtil.setBoolean("key_need_show_guide", false);
        SpUtil.setInt("key_last_version_code", PackageManagerUtil.getVersionCode(getActivity()));
        startActivity(new Intent(getActivity(), MainActivity.class));
        if (v.getId() == R.id.btn_login) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        getActivity().finish();
    }
}
