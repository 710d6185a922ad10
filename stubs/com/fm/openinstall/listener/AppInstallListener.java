// Stand-in for the openinstall SDK's install callback (com.fm.openinstall, missing here).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {

    /**
     * appData is null when error is set.
     */
    void onInstallFinish(AppData appData, Error error);
}
