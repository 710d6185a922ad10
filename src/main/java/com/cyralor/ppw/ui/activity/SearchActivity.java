/*
 * Runs a search screen with seven tabbed result pages in a ViewPager and pushes the trimmed text
 * of the search box to the page on screen through setPageTitle. Text edits, keyboard actions and
 * tab changes all trigger that push. A fragment lifecycle callback counts the pages as they come
 * up. When all seven exist, it opens the tab named by the intent's jump type, hides the keyboard
 * and starts prefetching. Bus events can switch the tab or refill the box from history. The
 * adapter swaps in the fragment instances the pager actually attaches, so lookups reach live
 * pages.
 */
package com.cyralor.ppw.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.ui.fragment.SearchAllFragment;
import com.cyralor.ppw.ui.fragment.SearchTypeFragment;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

  /**
   * The order of these titles matches the adapter's page order and the indexes in selectTabByType
   * and updateHintAndTitle. The size (7) also sets the offscreen limit and the count that triggers
   * the first tab selection.
   */
  private static final List<String> TAB_TITLES = Arrays.asList("综合", "基金", "股权", "经理", "公司", "路演", "资讯");
  @BindView(R.id.search_input) InputEditText mInputEditText;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  // 搜索输入框
  private EditText searchEditText;
  private SearchPagerAdapter pagerAdapter;
  /**
   * This counter is never reset, so the setup below runs only on the call that brings it to
   * exactly seven.
   */
  private int fragmentCreatedCount = 0;
  // 搜索界面跳转类型
  private String jumpType;

  private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
    @Override public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
      fragmentCreatedCount++;
      if (fragmentCreatedCount != TAB_TITLES.size()) {return;}
      selectTabByType(jumpType);
      // ViewPager does not report selecting the page it already shows, and tab 0 is already
      // showing. So for "all" the listener is called by hand to give the first page its hint,
      // title and query.
      if (TextUtils.equals("all", jumpType)) {
        pageChangeListener.onPageSelected(0);
      }
      KeyboardUtils.hideSoftInput(mInputEditText.getEditText());
      SearchCacher.prefetchAll();
    }
  };

  private TextWatcher textWatcher = new TextWatcher() {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override public void afterTextChanged(Editable s) {
      // Runs after every edit, including the setText done by the history event. It does no empty
      // check, so clearing the box also pushes an empty query.
      searchCurrentPage();
    }
  };

  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // IME actions arrive with a null event, so the Enter key is checked only when an event
      // exists. A handled action returns true even when the input is blank and only a toast is
      // shown.
      if (actionId == EditorInfo.IME_ACTION_DONE ||
          actionId == EditorInfo.IME_ACTION_GO ||
          actionId == EditorInfo.IME_ACTION_SEARCH ||
          actionId == EditorInfo.IME_ACTION_SEND ||
          (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        if (TextUtils.isEmpty(mInputEditText.getText().toString().trim())) {
          UiUtil.showToast(getString(R.string.hint_input_search));
        } else {
          searchCurrentPage();
        }
        return true;
      }
      return false;
    }
  };

  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override public void onPageSelected(int position) {
      updateHintAndTitle(position);
      if (pagerAdapter == null){return;}
      // The hint and title change at once. The query is pushed 300 ms later and is read from the
      // box when the task runs, not when the page was selected.
      UiUtil.postDelayedOnMain(() -> {
        BasePagerFragment fragment = (BasePagerFragment) pagerAdapter.getItem(position);
        fragment.setPageTitle(mInputEditText.getText().toString().trim());
      }, 300);
    }

    @Override public void onPageScrollStateChanged(int state) {}
  };

  @Override protected int getLayoutId() {
    // The entry animation is set here, and finish() sets the matching exit animation.
    overridePendingTransition(R.anim.activity_gradient_in_instant, 0);
    return R.layout.activity_search;
  }

  @Override protected void initViews() {
    setTitle("搜索");
    jumpType = getIntent().getStringExtra("key_intent_jump_data");

    searchEditText = mInputEditText.getEditText();
    // Every cancel finishes the screen. Only the listed jump types log a tracking event first, so
    // "fund_pe", null and unknown types finish without one.
    findView(R.id.search_cancle).setOnClickListener(v -> {
      // 点击取消
      if ("all".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116002); // 综合搜索
      } else if ("fund".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116005); // 基金搜索
      } else if ("manager".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116007); // 经理搜索
      } else if ("company".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116009); // 公司搜索
      } else if ("luyan".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116011); // 路演搜索
      } else if ("article".equals(jumpType)) {
        TrackManager.addEvent(AppRoutes.code116013); // 资讯(研报)搜索
      }
      finish();
    });
    IndicatorUtil.bindLineWidthTitles(this, TAB_TITLES, (MagicIndicator) findView(R.id.indicactor), mViewPager, UiUtil.dpToPx(30));
    // The callback is registered before setAdapter so that it sees the pager's pages being
    // created. Passing false means fragments nested inside the pages are not counted.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
    mViewPager.addOnPageChangeListener(pageChangeListener);
    // With the limit equal to the tab count, all seven pages are created and kept alive. That is
    // what lets the counter reach seven.
    mViewPager.setOffscreenPageLimit(TAB_TITLES.size());
    mViewPager.setAdapter(pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager()));
    searchEditText.addTextChangedListener(textWatcher);
    searchEditText.setOnEditorActionListener(editorActionListener);
  }

  /**
   * Maps a jump type to a tab index. For example, "manager" gives 3, while "all", null or an
   * unknown string gives 0. The hint is set directly because setCurrentItem on the current page
   * fires no selection callback.
   */
  private void selectTabByType(String jumpType) {
    int index = 0;
    if (!TextUtils.equals("all", jumpType)) {
      if (TextUtils.equals("fund", jumpType)) {
        index = 1;
      } else if (TextUtils.equals("fund_pe", jumpType)) {
        index = 2;
      } else if (TextUtils.equals("manager", jumpType)) {
        index = 3;
      } else if (TextUtils.equals("company", jumpType)) {
        index = 4;
      } else if (TextUtils.equals("luyan", jumpType)) {
        index = 5;
      } else if (TextUtils.equals("article", jumpType)) {
        index = 6;
      }
    }
    updateHintAndTitle(index);
    mViewPager.setCurrentItem(index);
  }

  /**
   * Indexes outside 0–6 change nothing. Nothing happens while searchEditText is still unset.
   */
  private void updateHintAndTitle(int index) {
    if (null != searchEditText) {
      switch (index) {
        case 0:
          searchEditText.setHint("搜基金 | 股权 | 经理 | 公司 | 路演 | 资讯");
          setTitle("搜索-综合");
          break;
        case 1:
          searchEditText.setHint("搜索基金产品");
          setTitle("搜索-基金");
          break;
        case 2:
          searchEditText.setHint("搜索股权产品");
          setTitle("搜索-股权");
          break;
        case 3:
          searchEditText.setHint("搜索基金经理");
          setTitle("搜索-经理");
          break;
        case 4:
          searchEditText.setHint("搜索基金公司");
          setTitle("搜索-公司");
          break;
        case 5:
          searchEditText.setHint("搜索路演视频");
          setTitle("搜索-路演");
          break;
        case 6:
          searchEditText.setHint("搜索资讯 | 研报");
          setTitle("搜索-资讯");
          break;
      }
    }
  }

  /**
   * 根据Tab分页加载对应的数据
   */
  private void searchCurrentPage() {
    // Until the pager instantiates a position, getItem returns the constructor's unattached
    // instance, which the isAdded check below skips.
    BasePagerFragment fragment = (BasePagerFragment) pagerAdapter.getItem(mViewPager.getCurrentItem());
    // A rebuilt screen restores the box's text before the pager has attached its pages.
    if (!fragment.isAdded()) return;
    fragment.setPageTitle(mInputEditText.getText().toString().trim());
  }

  @Subscribe
  public void onEventOfItemSearch(MessageEvents.HintEvent event) {
    // The event's message is a jump type string, mapped like the intent extra.
    selectTabByType(event.message);
  }

  @Subscribe
  public void onEventOfHistoryInputSearch(MessageEvents.KeywordEvent event) {
    // Empty messages are ignored. setText fires the text watcher, so the current page searches at
    // once, and the cursor is then moved to the end.
    if (null != mInputEditText && !TextUtils.isEmpty(event.message)) {
      searchEditText.setText(event.message);
      searchEditText.setSelection(event.message.length());
    }
  }

  @Override protected void onDestroy() {
    // Detaches the listeners and the lifecycle callback attached in initViews. The null checks
    // cover views that were never bound.
    if (null != mInputEditText && null != searchEditText) {
      searchEditText.removeTextChangedListener(textWatcher);
      searchEditText.setOnEditorActionListener(null);
    }
    if (null != mViewPager) {
      mViewPager.clearOnPageChangeListeners();
    }
    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
    super.onDestroy();
  }

  @Override public void finish() {
    super.finish();
    overridePendingTransition(0, R.anim.activity_gradient_out_instant);
  }

  /**
   * Serves the seven pages in TAB_TITLES order and keeps the list pointing at the instances the
   * pager attached.
   */
  class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled once in the constructor, then updated with the instances the pager actually attaches.
     */
    private List<BasePagerFragment> pages = new ArrayList<>();

    SearchPagerAdapter(FragmentManager fm) {
      super(fm);
      pages.clear();
      pages.add(SearchAllFragment.newInstance()); // 综合
      pages.add(SearchTypeFragment.newInstance("fund")); // 基金
      pages.add(SearchTypeFragment.newInstance("fund_pe")); // 股权
      pages.add(SearchTypeFragment.newInstance("manager")); // 经理
      pages.add(SearchTypeFragment.newInstance("company")); // 公司
      pages.add(SearchTypeFragment.newInstance("luyan")); // 路演
      pages.add(SearchTypeFragment.newInstance("article")); // 资讯(研报)
    }

    @Override public Fragment getItem(int position) {
      return pages.get(position);
    }

    /**
     * FragmentPagerAdapter reuses a fragment already held by the FragmentManager, for example
     * after a rebuild, so the returned instance may differ from the one made in the constructor.
     * Storing it keeps getItem and searchCurrentPage on the attached page.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      BasePagerFragment fragment = (BasePagerFragment) super.instantiateItem(container, position);
      pages.set(position, fragment);
      return fragment;
    }

    @Override public int getCount() {
      return pages.size();
    }
  }
}
