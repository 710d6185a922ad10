// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String remark = "";
    private final List<String> friendGroups = new ArrayList<>();

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() { return identifier; }

    public String getNickName() { return nickName; }

    public String getRemark() { return remark; }

    public List<String> getFriendGroups() { return friendGroups; }
}
