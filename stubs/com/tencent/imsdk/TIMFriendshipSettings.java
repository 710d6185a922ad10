// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipSettings {
    private long flags;
    private final List<String> customTags = new ArrayList<>();

    public void setFlags(long flags) { this.flags = flags; }

    public void addCustomTag(String tag) { customTags.add(tag); }
}
