/*
 * Hides a bottom view with an exit animation when content scrolls down, and shows it again with an
 * enter animation when content scrolls up or reaches the top. attachScrollListener picks a bind
 * method by view type. The bind method creates one listener per view kind, or points the existing
 * one at a new bottom view, and registers it. Each listener passes a top flag and a vertical delta
 * to animateBottomView. The animating and locked flags are shared by every attached view, so one
 * lock freezes them all.
 */
package com.cyralor.ppw.ui.extra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.OnViewScrollListener;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ObservableListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.ObservableWebView;

/**
 * 界面中、滚动时，底部浮动View处理，方便隐藏/显示底部按钮
 */
public class BottomBtnsDisplayWithScrollHelper {

    /**
     * True only between the exit animation's start and end callbacks; while set, a second exit
     * animation and the show-at-top branch are both blocked.
     */
    private boolean animating = false;

    /**
     * While true, animateBottomView ignores every scroll event and leaves the bottom view as it
     * is.
     */
    private boolean locked = false;

    private static final String LOG_TAG = "BottomBtnsDisplayWithScrollHelper";


    /**
     * One listener per view kind per helper; attaching another view of that kind retargets this
     * shared listener, so earlier bound views of that kind also drive the new bottom view.
     */
    private InnerRecyclerViewScrollListener recyclerViewListener;

    private InnerOnScrollViewListener scrollViewListener;

    private InnerOnWebViewScrollListener webViewListener;

    /**
     * The ObservableListView case only logs an error, and any other type gets no listener at all.
     */
    public void attachScrollListener(View scrollableView, View bottomView) {
        if (scrollableView instanceof ObservableScrollView) {
            bindScrollView(((ObservableScrollView) scrollableView), bottomView);
        } else if (scrollableView instanceof ObservableWebView) {
            bindWebView((ObservableWebView) scrollableView, bottomView);
        } else if (scrollableView instanceof RecyclerView) {
            bindRecyclerView((RecyclerView) scrollableView, bottomView);
        } else if (scrollableView instanceof ObservableListView) {
            Logg.e(LOG_TAG, "no implement this function, add if need.");
        }
    }

    private class InnerOnScrollViewListener implements OnViewScrollListener {

        private View bottomView;

        InnerOnScrollViewListener(View bottomView) {
            setBottomView(bottomView);
        }

        void setBottomView(View bottomView) {
            this.bottomView = bottomView;
        }

        @Override
        public void onScrolled(View scrollView, int l, int t, int oldl, int oldt) {
            // t is the new vertical offset, so t == 0 means the top; with oldt 100 and t 140 the
            // delta is 40, which hides the view.
            animateBottomView(bottomView, t == 0, t - oldt);
        }
    }

    private class InnerOnWebViewScrollListener implements OnViewScrollListener {

        private View bottomView;

        InnerOnWebViewScrollListener(View bottomView) {
            setBottomView(bottomView);
        }

        void setBottomView(View bottomView) {
            this.bottomView = bottomView;
        }

        @Override
        public void onScrolled(View webView, int l, int t, int oldl, int oldt) {
            animateBottomView(bottomView, t == 0, t - oldt);
        }
    }

    private class InnerRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        private View bottomView;

        InnerRecyclerViewScrollListener(View bottomView) {
            setBottomView(bottomView);
        }

        void setBottomView(View bottomView) {
            this.bottomView = bottomView;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Logg.e("devlog", "dy=" + dy);
            boolean isTop = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only LinearLayoutManager and its subclasses can report the top; with any other
            // manager isTop stays false and only the sign of dy decides.
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                isTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            }
            animateBottomView(bottomView, isTop, dy);
        }
    }


    private void bindScrollView(ObservableScrollView scrollView, View bottomView) {
        if (scrollViewListener == null) {
            scrollViewListener = new InnerOnScrollViewListener(bottomView);
        } else {
            scrollViewListener.setBottomView(bottomView);
        }
        scrollView.setScrollViewListener(scrollViewListener);
    }

    private void bindWebView(ObservableWebView webView, View bottomView) {
        if (webViewListener == null) {
            webViewListener = new InnerOnWebViewScrollListener(bottomView);
        } else {
            webViewListener.setBottomView(bottomView);
        }
        webView.setOnViewScrollListener(webViewListener);
    }


    private void bindRecyclerView(RecyclerView recyclerView, View bottomView) {
        if (recyclerViewListener == null) {
            recyclerViewListener = new InnerRecyclerViewScrollListener(bottomView);
        } else {
            recyclerViewListener.setBottomView(bottomView);
        }
        // Removing first keeps a repeat attach of the same RecyclerView from registering the
        // listener twice, which would run animateBottomView twice per scroll.
        recyclerView.removeOnScrollListener(recyclerViewListener);
        recyclerView.addOnScrollListener(recyclerViewListener);
    }


    /**
     * Checks run in order: at the top a GONE view is shown even when dy > 0. A positive dy starts
     * the exit animation. A negative dy shows any view that is not VISIBLE. A dy of 0 away from
     * the top does nothing.
     */
    public void animateBottomView(final View view, boolean isTop, int dy) {
        if (view != null && !locked) {
            if (isTop && view.getVisibility() == View.GONE && !animating) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(UiUtil.getAppContext(), R.anim.cd_enter_tips));
                animating = false;
            } else if (dy > 0) {
                if (view.getVisibility() != View.GONE && !animating) {
                    Animation anim = AnimationUtils.loadAnimation(UiUtil.getAppContext(), R.anim.cd_exit_tips);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The view becomes GONE only after the exit animation ends, so the
                            // slide-out stays visible while it plays.
                            view.setVisibility(View.GONE);
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    view.startAnimation(anim);
                }
            } else if (dy < 0 && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                view.startAnimation(AnimationUtils.loadAnimation(UiUtil.getAppContext(), R.anim.cd_enter_tips));
                animating = false;
            }
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
