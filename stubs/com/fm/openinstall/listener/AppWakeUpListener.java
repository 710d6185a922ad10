// Stand-in for the openinstall SDK's wake-up callback (com.fm.openinstall, missing here; the
// package's OpenInstall facade and model.Error are in src/main/java).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppWakeUpListener {

    /**
     * appData is null when error is set.
     */
    void onWakeUpFinish(AppData appData, Error error);
}
