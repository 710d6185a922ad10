/*
 * Wires a CompanyDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it into the activity's fields. It also attaches debounced click listeners that all
 * forward to target.onClickOfBtns, and unbind reverses all of this. The binding keeps the target
 * and its own reference to every clickable view, so unbind can detach listeners even from views
 * the activity has no field for. Construction must run on the UI thread after the content view is
 * set, and unbind may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.ObservableScrollView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private CompanyDetailActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener. The title
   * icons and the see-more-in-desc, see-all and rank buttons have no matching activity field, so
   * these references are the only handle to them.
   */
  private View viewProfileContent;

  private View viewBtnSeeMoreInfo;

  private View viewInvestmentContent;

  private View viewItemTitleLayoutFund;

  private View viewItemTitleLayoutManager;

  private View viewItemTitleLayoutRoadshow;

  private View viewItemTitleLayoutNews;

  private View viewBtnFocus;

  private View viewBtnInviteRoadshow;

  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewBtnSeeMoreInfoInDesc;

  private View viewBtnSeeAllInvestmentContent;

  private View viewBtnRankCompany;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * inflated when this runs, or every required lookup below fails.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched by id; any view tree that contains these ids can fill the
   * activity's fields.
   */
  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent from source or, for typed lookups, the view is of another
    // class. The layout must therefore supply every id below.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layoutScrollView, "field 'mLayoutScroll'", ObservableScrollView.class);
    target.layouLocalData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layouLocalData'", FrameLayout.class);
    // The mLayout* containers and layoutH5 are taken as plain View, so the layout may use any view
    // class for them.
    target.layoutH5 = Utils.findRequiredView(source, R.id.layout_h5, "field 'layoutH5'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.mLogo, "field 'mLogo'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mFundCount = Utils.findRequiredViewAsType(source, R.id.mFundCount, "field 'mFundCount'", TextView.class);
    target.mIncomeTotal = Utils.findRequiredViewAsType(source, R.id.mIncomeTotal, "field 'mIncomeTotal'", TextView.class);
    target.mIncomeThisyear = Utils.findRequiredViewAsType(source, R.id.mIncomeThisyear, "field 'mIncomeThisyear'", TextView.class);
    target.mLayoutProfile = Utils.findRequiredView(source, R.id.mLayoutProfile, "field 'mLayoutProfile'");
    // A view that is both a field and a click target is found once and then cast. Its description
    // names both the field and the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.mProfileContent, "field 'mProfileContent' and method 'onClickOfBtns'");
    target.mProfileContent = Utils.castView(view, R.id.mProfileContent, "field 'mProfileContent'", HtmlTextView.class);
    viewProfileContent = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a fast
    // double tap does not reach onClickOfBtns twice. Each listener passes the clicked view, which
    // leaves onClickOfBtns to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSeeMoreInfo, "field 'mBtnSeeMoreInfo' and method 'onClickOfBtns'");
    target.mBtnSeeMoreInfo = Utils.castView(view, R.id.mBtnSeeMoreInfo, "field 'mBtnSeeMoreInfo'", TextView.class);
    viewBtnSeeMoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mLayoutInvestment = Utils.findRequiredView(source, R.id.mLayoutInvestment, "field 'mLayoutInvestment'");
    view = Utils.findRequiredView(source, R.id.mInvestmentContent, "field 'mInvestmentContent' and method 'onClickOfBtns'");
    target.mInvestmentContent = Utils.castView(view, R.id.mInvestmentContent, "field 'mInvestmentContent'", HtmlTextView.class);
    viewInvestmentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mLayoutFunds = Utils.findRequiredView(source, R.id.mLayoutFunds, "field 'mLayoutFunds'");
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutFund, "field 'mItemTitleLayoutFund' and method 'onClickOfBtns'");
    target.mItemTitleLayoutFund = Utils.castView(view, R.id.mItemTitleLayoutFund, "field 'mItemTitleLayoutFund'", ItemTitleLayout.class);
    viewItemTitleLayoutFund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mListUIFund = Utils.findRequiredViewAsType(source, R.id.mListUIFund, "field 'mListUIFund'", RecyclerView.class);
    target.mLayoutManagers = Utils.findRequiredView(source, R.id.mLayoutManagers, "field 'mLayoutManagers'");
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutManager, "field 'mItemTitleLayoutManager' and method 'onClickOfBtns'");
    target.mItemTitleLayoutManager = Utils.castView(view, R.id.mItemTitleLayoutManager, "field 'mItemTitleLayoutManager'", ItemTitleLayout.class);
    viewItemTitleLayoutManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mListUIManager = Utils.findRequiredViewAsType(source, R.id.mListUIManager, "field 'mListUIManager'", RecyclerView.class);
    target.mLayoutRoadshow = Utils.findRequiredView(source, R.id.mLayoutRoadshow, "field 'mLayoutRoadshow'");
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshow, "field 'mItemTitleLayoutRoadshow' and method 'onClickOfBtns'");
    target.mItemTitleLayoutRoadshow = Utils.castView(view, R.id.mItemTitleLayoutRoadshow, "field 'mItemTitleLayoutRoadshow'", ItemTitleLayout.class);
    viewItemTitleLayoutRoadshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mListUIRoadshow = Utils.findRequiredViewAsType(source, R.id.mListUIRoadshow, "field 'mListUIRoadshow'", RecyclerView.class);
    target.mLayoutNews = Utils.findRequiredView(source, R.id.mLayoutNews, "field 'mLayoutNews'");
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutNews, "field 'mItemTitleLayoutNews' and method 'onClickOfBtns'");
    target.mItemTitleLayoutNews = Utils.castView(view, R.id.mItemTitleLayoutNews, "field 'mItemTitleLayoutNews'", ItemTitleLayout.class);
    viewItemTitleLayoutNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    target.mListUINews = Utils.findRequiredViewAsType(source, R.id.mListUINews, "field 'mListUINews'", RecyclerView.class);
    target.mLayoutBottomBtns = Utils.findRequiredView(source, R.id.mLayoutBottomBtns, "field 'mLayoutBottomBtns'");
    view = Utils.findRequiredView(source, R.id.mBtnFocus, "field 'mBtnFocus' and method 'onClickOfBtns'");
    target.mBtnFocus = Utils.castView(view, R.id.mBtnFocus, "field 'mBtnFocus'", TextView.class);
    viewBtnFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnInviteRoadshow, "field 'mBtnInviteRoadshow' and method 'onClickOfBtns'");
    target.mBtnInviteRoadshow = Utils.castView(view, R.id.mBtnInviteRoadshow, "field 'mBtnInviteRoadshow'", TextView.class);
    viewBtnInviteRoadshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    // From here on the views are click targets only: no activity field is assigned, and the
    // binding's own reference is all that unbind can later use.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSeeMoreInfoInDesc, "method 'onClickOfBtns'");
    viewBtnSeeMoreInfoInDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnSeeAllInvestmentcontent, "method 'onClickOfBtns'");
    viewBtnSeeAllInvestmentContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnRankCompany, "method 'onClickOfBtns'");
    viewBtnRankCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfBtns(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener set in the constructor. After
   * this the activity no longer reaches its views through this binding, and the views no longer
   * call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before any field is touched; the local
    // copy is used for the rest of the method.
    this.target = null;

    target.mTitle = null;
    target.mLayoutScroll = null;
    target.layouLocalData = null;
    target.layoutH5 = null;
    target.mWebView = null;
    target.mLoadingProgressBar = null;
    target.mLogo = null;
    target.mName = null;
    target.mFundCount = null;
    target.mIncomeTotal = null;
    target.mIncomeThisyear = null;
    target.mLayoutProfile = null;
    target.mProfileContent = null;
    target.mBtnSeeMoreInfo = null;
    target.mLayoutInvestment = null;
    target.mInvestmentContent = null;
    target.mLayoutFunds = null;
    target.mItemTitleLayoutFund = null;
    target.mListUIFund = null;
    target.mLayoutManagers = null;
    target.mItemTitleLayoutManager = null;
    target.mListUIManager = null;
    target.mLayoutRoadshow = null;
    target.mItemTitleLayoutRoadshow = null;
    target.mListUIRoadshow = null;
    target.mLayoutNews = null;
    target.mItemTitleLayoutNews = null;
    target.mListUINews = null;
    target.mLayoutBottomBtns = null;
    target.mBtnFocus = null;
    target.mBtnInviteRoadshow = null;

    // The stored views are used here, not the activity fields, because those fields were just
    // nulled and several clickable views never had one.
    viewProfileContent.setOnClickListener(null);
    viewProfileContent = null;
    viewBtnSeeMoreInfo.setOnClickListener(null);
    viewBtnSeeMoreInfo = null;
    viewInvestmentContent.setOnClickListener(null);
    viewInvestmentContent = null;
    viewItemTitleLayoutFund.setOnClickListener(null);
    viewItemTitleLayoutFund = null;
    viewItemTitleLayoutManager.setOnClickListener(null);
    viewItemTitleLayoutManager = null;
    viewItemTitleLayoutRoadshow.setOnClickListener(null);
    viewItemTitleLayoutRoadshow = null;
    viewItemTitleLayoutNews.setOnClickListener(null);
    viewItemTitleLayoutNews = null;
    viewBtnFocus.setOnClickListener(null);
    viewBtnFocus = null;
    viewBtnInviteRoadshow.setOnClickListener(null);
    viewBtnInviteRoadshow = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewBtnSeeMoreInfoInDesc.setOnClickListener(null);
    viewBtnSeeMoreInfoInDesc = null;
    viewBtnSeeAllInvestmentContent.setOnClickListener(null);
    viewBtnSeeAllInvestmentContent = null;
    viewBtnRankCompany.setOnClickListener(null);
    viewBtnRankCompany = null;
  }
}
