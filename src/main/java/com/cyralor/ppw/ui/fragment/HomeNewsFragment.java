/*
 * Shows one entry of the home template list in a vertical list that does not scroll on its own.
 * setupViews reads this fragment's index from its arguments and wires an adapter to the list. When
 * a HomeTemplateListEvent arrives on the bus, the template at that index fills the adapter, and a
 * ViewPositionEvent carrying the content view and the index is posted back. setupViews must have
 * run before any event arrives, because the handler uses both position and newsAdapter.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.local.HomeTemplete6;
import com.cyralor.ppw.event.HomeTemplateListEvent;
import com.cyralor.ppw.event.ViewPositionEvent;
import com.cyralor.ppw.manager.CustomLinearLayoutManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.HomeNewsAdapter;
import com.squareup.otto.Subscribe;

public class HomeNewsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeNewsAdapter newsAdapter;
    private int position;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void setupViews() {
        // The creator must put an int under "position"; this index selects the template in
        // onNewsData.
        position = getArguments().getInt("position");

        newsAdapter = new HomeNewsAdapter((BaseActivity) getActivity());

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getContext());
        manager.setScrollEnabled(false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(newsAdapter);
    }

    @Subscribe
    public void onNewsData(HomeTemplateListEvent event) {
        if (event != null) {
            // get(position) needs a list longer than the index, e.g. position 2 needs at least
            // three templates, or it throws.
            HomeTemplete6 templete = event.getTemplates().get(position);
            newsAdapter.setItems(templete.getList());

            EventManager.post(new ViewPositionEvent(getContentView(), position, 0));
        }
    }
}
