/*
 * Builds tab-title strips for a MagicIndicator and ties them to a ViewPager. Every public bind
 * method rejects null or empty titles and a null pager with IllegalArgumentException, then creates
 * a CommonNavigator and gives it an adapter. The adapter makes one ColorTransitionPagerTitleView
 * per title and, in some variants, a LinePagerIndicator. Each method installs the navigator on the
 * indicator and then adds a pager listener that forwards scroll, select and state events to the
 * indicator. Most entry points only fix argument combinations for bindConfigurableTitles or
 * bindTitlesWithListener, and the two static colours are shared with the adapters in this package.
 */
package com.cyralor.ppw.view.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.PageSelectListener;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class IndicatorUtil {
    /**
     * Title text size for the builders in this class; LineIndicatorAdapter and OptionalLineAdapter
     * write 17 themselves, so changing this constant leaves them unchanged.
     */
    private static final int DEFAULT_TEXT_SIZE = 17;
    /**
     * Both colours are resolved once, when the class is initialized, through UiUtil.getColor. They
     * are package-private so the adapters in this package use the same values.
     */
    static final int normalColor = UiUtil.getColor(R.color._35);
    static final int selectedColor = UiUtil.getColor(R.color.accent);

    /**
     * Line-indicator binding with adjust mode on and a 10dp x offset for the line.
     */
    public static void bindDefaultTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager) {
        bindHighlightedTitles(context, titles, indicator, pager, UiUtil.dpToPx(10.f));
    }

    /**
     * Adjust mode on and no line: because showIndicator is false, getIndicator returns null before
     * reading xOffset, so offset has no visible effect here.
     */
    public static void bindAdjustedTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int offset) {
        bindConfigurableTitles(context, titles, indicator, pager, offset, null, true, 0, false);
    }

    /**
     * Adjust mode on with a line shifted by i. lineWidth 0 leaves the line in LinePagerIndicator's
     * default mode.
     */
    public static void bindHighlightedTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int i) {
        bindConfigurableTitles(context, titles, indicator, pager, i, null, true, 0, true);
    }

    /**
     * Scrollable strip (adjust mode off) with no line, so offset is never read.
     */
    public static void bindScrollableTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int offset) {
        bindConfigurableTitles(context, titles, indicator, pager, offset, null, false, 0, false);
    }

    /**
     * Scrollable strip with a line shifted by offset.
     */
    public static void bindScrollableHighlightedTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int offset) {
        bindConfigurableTitles(context, titles, indicator, pager, offset, null, false, 0, true);
    }

    /**
     * Scrollable strip whose line has a fixed width and no x offset. A lineWidth of 0 falls back
     * to the default line mode, as in bindConfigurableTitles.
     */
    public static void bindLineWidthTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int lineWidth) {
        bindConfigurableTitles(context, titles, indicator, pager, 0, null, false, lineWidth, true);
    }

    /**
     * As bindLineWidthTitles, but the caller chooses adjust mode.
     */
    public static void bindAdjustModeTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int lineWidth, final boolean adjustMode) {
        bindConfigurableTitles(context, titles, indicator, pager, 0, null, adjustMode, lineWidth, true);
    }

    /**
     * No page listener and showLine true, so OptionalLineAdapter draws a wrap-content line shifted
     * by xOffset.
     */
    public static void bindAdjustableTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int xOffset, final boolean adjustMode) {
        bindTitlesWithListener(context, titles, indicator, pager, xOffset, adjustMode, null, true);
    }

    /**
     * Core builder behind most wrappers above. onClickListener replaces the default click
     * behaviour; lineWidth 0 means no fixed width; showIndicator false means no line is drawn at
     * all.
     */
    public static void bindConfigurableTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int xOffset, final View.OnClickListener onClickListener, final boolean adjustMode, final int lineWidth, final boolean showIndicator) {
        // Only titles and pager are checked; a null context or indicator is not caught here.
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        } else {
            // Each binding collects its own titles, so a click deselects only titles of the same
            // binding.
            final List<ColorTransitionPagerTitleView> boundTitleViews = new ArrayList<>();
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdjustMode(adjustMode);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setText(titles.get(i));
                    titleView.setNormalColor(IndicatorUtil.normalColor);
                    titleView.setSelectedColor(IndicatorUtil.selectedColor);
                    titleView.setTextSize(DEFAULT_TEXT_SIZE);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Every title built by this binding is cleared before anything else,
                            // so at most the tapped one can end up selected.
                            for (ColorTransitionPagerTitleView deselect : boundTitleViews) {
                                ViewUtils.deselect(deselect);
                            }
                            // With a custom listener the tap only deselects and calls it: nothing
                            // is selected and the pager does not move. Every caller in this class
                            // passes null, so the else branch is what runs.
                            if (onClickListener != null) {
                                onClickListener.onClick(view);
                            } else {
                                ViewUtils.select(titleView);
                                // Moving the pager makes it report onPageSelected, and
                                // bindPagerToIndicator passes that report on to the indicator.
                                pager.setCurrentItem(i);
                            }
                        }
                    });
                    // Each built title joins this binding's list so that later clicks can deselect it.
                    boundTitleViews.add(titleView);
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator;
                    // Returning null tells the navigator to draw no line; xOffset and lineWidth
                    // are ignored in that case.
                    if (!showIndicator) {
                        linePagerIndicator = null;
                    } else {
                        linePagerIndicator = new LinePagerIndicator(context);
                        linePagerIndicator.setXOffset(xOffset);
                        linePagerIndicator.setColors(selectedColor);
                        // Only a nonzero width switches to MODE_EXACTLY. For example,
                        // bindLineWidthTitles with 40 sets exact mode and a width of 40, while 0
                        // keeps the default mode and sets no width.
                        if (lineWidth != 0) {
                            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                            linePagerIndicator.setLineWidth(lineWidth);
                        }
                        linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0d));
                    }
                    return linePagerIndicator;
                }
            });
            // The navigator is installed before the pager listener is added, so the first
            // forwarded event already finds it in place.
            indicator.setNavigator(commonNavigator);
            bindPagerToIndicator(indicator, pager);
        }
    }

    /**
     * Scrollable strip with 11dp side padding on each title and a wrap-content line shifted 5dp. A
     * tap only moves the pager, and this method keeps no selection state of its own.
     */
    public static void bindPaddedTitles(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager) {
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        } else {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setPadding(DensityUtil.dpToPx(context, 11.0d), 0, DensityUtil.dpToPx(context, 11.0d), 0);
                    titleView.setText(titles.get(i));
                    titleView.setNormalColor(IndicatorUtil.normalColor);
                    titleView.setSelectedColor(IndicatorUtil.selectedColor);
                    titleView.setTextSize(DEFAULT_TEXT_SIZE);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            pager.setCurrentItem(i);
                        }
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator goodLinePagerIndicator = new LinePagerIndicator(context);
                    goodLinePagerIndicator.setColors(selectedColor);
                    goodLinePagerIndicator.setXOffset(DensityUtil.dpToPx(context, 5.0d));
                    goodLinePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0d));
                    goodLinePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    return goodLinePagerIndicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            bindPagerToIndicator(indicator, pager);
        }
    }

    /**
     * Non-adjusting strip that marks the current title by size as well as colour. Mode 0 uses the
     * accent as the selected colour; any other mode keeps the normal colour, so only the size
     * change and ViewUtils.select mark the selection.
     */
    public static void bindHighlightedTitlesWithMode(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int mode) {
        final List<ColorTransitionPagerTitleView> boundTitles = new ArrayList<>();
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        } else {
            CommonNavigator commonNavigator = new CommonNavigator(context);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int i) {
                    final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    // This padding is replaced below by the 20dp padding, and 20dp is what the
                    // title keeps.
                    titleView.setPadding(DensityUtil.dpToPx(context, 11.0d), 0, DensityUtil.dpToPx(context, 11.0d), 0);
                    titleView.setText(titles.get(i));
                    titleView.setNormalColor(IndicatorUtil.normalColor);
                    if (mode == 0) {
                        titleView.setSelectedColor(IndicatorUtil.selectedColor);
                    } else {
                        titleView.setSelectedColor(IndicatorUtil.normalColor);
                    }
                    // Size cycle: titles start at 18, the selected one grows to 19, and
                    // resetTitleViews shrinks the others to 16. For example, after a tap on title
                    // 2, title 1 drops from 18 to 16 and title 2 becomes 19.
                    titleView.setTextSize(18.0f);
                    int sidePadding = UiUtil.dpToPx(20.f);
                    titleView.setPadding(sidePadding, 0, sidePadding, 0);
                    titleView.setBackgroundColor(UiUtil.getColor(R.color.white));
                    titleView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Reset, select, enlarge, then move the pager. The page listener below
                            // repeats the same reset for that position, so the end state is the
                            // same either way.
                            resetTitleViews(boundTitles);
                            ViewUtils.select(titleView);
                            titleView.setTextSize(19.f);
                            pager.setCurrentItem(i);
                        }
                    });
                    // Title 0 gets the selected look as soon as it is built, whatever the pager's
                    // current item is.
                    if (i == 0) {
                        ViewUtils.select(titleView);
                        titleView.setTextSize(19.f);
                    }
                    boundTitles.add(titleView);
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setColors(selectedColor);
                    linePagerIndicator.setXOffset(DensityUtil.dpToPx(context, 5.0d));
                    linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 2.0d));
                    linePagerIndicator.setLineWidth(UiUtil.dpToPx(33.f));
                    return linePagerIndicator;
                }
            });
            indicator.setNavigator(commonNavigator);
            bindPagerToIndicator(indicator, pager);
            // Keeps the size and selection look in step when the page changes by swiping, not only
            // by tapping a title.
            final CommonNavigator boundNavigator = commonNavigator;
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    IPagerTitleView selected = boundNavigator.getPagerTitleView(position);
                    // Also guards against null, since instanceof is false for null.
                    if (selected instanceof ColorTransitionPagerTitleView) {
                        resetTitleViews(boundTitles);
                        ViewUtils.select((ColorTransitionPagerTitleView) selected);
                        ((ColorTransitionPagerTitleView) selected).setTextSize(19.f);
                    }
                }
            });
        }
    }

    // Restores every title of one mode-based binding to its unselected look.
    private static void resetTitleViews(List<ColorTransitionPagerTitleView> views) {
        // Text colour is set to normalColor directly after deselect, so every title ends on the
        // unselected colour whatever deselect leaves behind.
        for (ColorTransitionPagerTitleView titleView : views) {
            titleView.setTextSize(16.f);
            ViewUtils.deselect(titleView);
            titleView.setTextColor(normalColor);
        }
    }

    /**
     * Forwards all three pager callbacks to the indicator unchanged, so it follows swipes as well
     * as taps. Each call adds another listener, so binding the same pager twice forwards every
     * event twice.
     */
    private static void bindPagerToIndicator(MagicIndicator magicIndicator, final ViewPager viewPager) {
        final MagicIndicator magicIndicator2 = magicIndicator;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
                magicIndicator2.onPageScrolled(i, f, i2);
            }

            public void onPageSelected(int i) {
                magicIndicator2.onPageSelected(i);
            }

            public void onPageScrollStateChanged(int i) {
                magicIndicator2.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Adjust-mode strip with no line; the selected title is marked by a pink rounded background
     * instead. Normal text uses _aaa rather than the shared normal colour.
     */
    public static void bindSelectableTitles(final Context context, final List<String> titles, final MagicIndicator magicIndicator, final ViewPager viewPager, int i) {
        if (titles == null || titles.size() == 0 || viewPager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        final CommonNavigator commonNavigator2 = commonNavigator;
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            public IPagerTitleView getTitleView(Context context, final int i) {
                final ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(i));
                titleView.setNormalColor(UiUtil.getColor(R.color._aaa));
                titleView.setSelectedColor(IndicatorUtil.selectedColor);
                titleView.setPadding(UiUtil.dpToPx(20.f), UiUtil.dpToPx(10.f), UiUtil.dpToPx(20.f), UiUtil.dpToPx(10.f));
                titleView.setTextSize(DEFAULT_TEXT_SIZE);
                // The title sets or clears its own background when it reports selection or
                // deselection.
                titleView.setOnSelectlistenner(new ColorTransitionPagerTitleView.OnSelectListener() {
                    public void onSelected() {
                        titleView.setBackground(UiUtil.getDrawable(R.drawable.circle_corner_bg_pink));
                    }

                    public void onDeselected() {
                        titleView.setBackground(null);
                    }
                });
                // Title 0 starts with the highlight background.
                if (i == 0) {
                    titleView.setBackground(UiUtil.getDrawable(R.drawable.circle_corner_bg_pink));
                }
                // Cast is safe only because this adapter builds nothing but
                // ColorTransitionPagerTitleView, so every view the navigator returns here is one.
                final List list = titles;
                final CommonNavigator commonNavigator = commonNavigator2;
                titleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The loop counter is scoped to the loop, so the i passed to
                        // setCurrentItem below is the tapped title's index captured from
                        // getTitleView.
                        for (int i = 0; i < list.size(); i++) {
                            ((ColorTransitionPagerTitleView) commonNavigator.getPagerTitleView(i)).setBackground(null);
                        }
                        titleView.setBackground(UiUtil.getDrawable(R.drawable.circle_corner_bg_pink));
                        viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }
        };
        commonNavigator2.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator2);
        final MagicIndicator magicIndicator3 = magicIndicator;
        // Same forwarding as bindPagerToIndicator, written inline.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int i, float f, int i2) {
                magicIndicator3.onPageScrolled(i, f, i2);
            }

            public void onPageSelected(int i) {
                magicIndicator3.onPageSelected(i);
            }

            public void onPageScrollStateChanged(int i) {
                magicIndicator3.onPageScrollStateChanged(i);
            }
        });
    }

    /**
     * Adjust-mode strip with no line, fixed hex colours, text size 18 and 5dp side padding. A tap
     * only moves the pager.
     */
    public static void bindSimpleTitles(final Context context, final List<String> titles, MagicIndicator magicIndicator, final ViewPager pager) {
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles.get(i));
                titleView.setTextSize(18.0f);
                titleView.setNormalColor(Color.parseColor("#353535"));
                titleView.setSelectedColor(Color.parseColor("#dc4137"));
                titleView.setPadding(DensityUtil.dpToPx(context, 5.0d), 0, DensityUtil.dpToPx(context, 5.0d), 0);
                titleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        pager.setCurrentItem(i);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        bindPagerToIndicator(magicIndicator, pager);
    }

    /**
     * Uses LineIndicatorAdapter and also reports page changes to listener. A tap on another title
     * can reach listener twice: once through setCurrentItem and this pager listener, and once from
     * PageClickListener.
     */
    public static void bindTitlesWithSelectCallback(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, int lineOffset, final boolean adjustMode, final PageSelectListener listener) {
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        }
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(adjustMode);
        navigator.setAdapter(new LineIndicatorAdapter(titles, pager, listener, lineOffset));
        indicator.setNavigator(navigator);
        // The indicator is updated before listener runs; a null listener is skipped.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int position) {
                indicator.onPageScrollStateChanged(position);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Like bindTitlesWithSelectCallback, but uses OptionalLineAdapter so showLine can turn the
     * line off; i becomes the line's x offset.
     */
    public static void bindTitlesWithListener(final Context context, final List<String> titles, final MagicIndicator magicIndicator, final ViewPager pager, int i, final boolean adjustMode, final PageSelectListener pageSelectListener, final boolean showLine) {
        if (titles == null || titles.size() == 0 || pager == null) {
            throw new IllegalArgumentException("createNavigatorWithLinePagerIndicator : IllegalArgumentException");
        }
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(adjustMode);
        commonNavigator.setAdapter(new OptionalLineAdapter(titles, pager, pageSelectListener, showLine, i));
        magicIndicator.setNavigator(commonNavigator);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                if (pageSelectListener != null) {
                    pageSelectListener.onPageSelected(position);
                }
            }
        });
    }

    // Names the screens use for the line-indicator binding above (x offset of the line, adjust mode).
    public static void initIndicator(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int xOffset, final boolean adjustMode) {
        bindAdjustableTitles(context, titles, indicator, pager, xOffset, adjustMode);
    }

    /**
     * Same binding as initIndicator under another name.
     */
    public static void initFixedIndicator(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int xOffset, final boolean adjustMode) {
        bindAdjustableTitles(context, titles, indicator, pager, xOffset, adjustMode);
    }

    /**
     * Same binding as initIndicator under another name.
     */
    public static void setup(final Context context, final List<String> titles, final MagicIndicator indicator, final ViewPager pager, final int xOffset, final boolean adjustMode) {
        bindAdjustableTitles(context, titles, indicator, pager, xOffset, adjustMode);
    }
}
