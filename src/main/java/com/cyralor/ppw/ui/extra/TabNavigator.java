/*
 * Records analytics events for bottom-tab selections and for six fixed entry points, each mapped
 * to one AppRoutes code. None of these methods navigate; each only adds an event through
 * TrackManager.
 */
package com.cyralor.ppw.ui.extra;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;

/**
 * 底部导航等页面入口的事件统计
 */

public class TabNavigator {

    public static void navigateToTab(int checkedId) {
        // -1 marks an id with no mapping, such as a tab not listed here, and no event is sent for
        // it.
        int pageId = -1;
        switch (checkedId) {
            case R.id.tab_home: {
                pageId = AppRoutes.code100000;
                break;
            }
            case R.id.tab_roadshow: {
                pageId = AppRoutes.code100001;
                break;
            }
            case R.id.tab_option: {
                pageId = AppRoutes.code100002;
                break;
            }
            case R.id.tab_product: {
                pageId = AppRoutes.code100003;
                break;
            }
            case R.id.tab_mine: {
                pageId = AppRoutes.code100004;
                break;
            }
        }
        if (pageId != -1) {
            TrackManager.addEvent(pageId);
        }
    }

    /**
     * Each entry method sends one fixed code, in order from the first entry to the sixth.
     */
    public static void navigateToFirstEntry() {
        TrackManager.addEvent(AppRoutes.code111001);
    }

    public static void navigateToSecondEntry() {
        TrackManager.addEvent(AppRoutes.code111002);
    }

    public static void navigateToThirdEntry() {
        TrackManager.addEvent(AppRoutes.code111003);
    }

    public static void navigateToFourthEntry() {
        TrackManager.addEvent(AppRoutes.code111004);
    }

    public static void navigateToFifthEntry() {
        TrackManager.addEvent(AppRoutes.code111005);
    }

    public static void navigateToSixthEntry() {
        TrackManager.addEvent(AppRoutes.code111006);
    }
}
