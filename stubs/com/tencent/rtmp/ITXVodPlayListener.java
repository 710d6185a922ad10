// Stand-in for the Tencent LiteAV VOD player (not served): records what it is asked and reports PLAY_EVT_* events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
