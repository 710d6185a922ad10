// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Black list of the logged-in user, in memory. */
public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt INSTANCE = new TIMFriendshipManagerExt();
    private final Map<String, Set<String>> blackLists = new HashMap<>();

    public static TIMFriendshipManagerExt getInstance() { return INSTANCE; }

    private Set<String> own() {
        String user = TIMManager.getInstance().getLoginUser();
        Set<String> s = blackLists.get(user);
        if (s == null) {
            s = new LinkedHashSet<>();
            blackLists.put(user, s);
        }
        return s;
    }

    public void addBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) { change(ids, true, cb); }

    public void delBlackList(List<String> ids, TIMValueCallBack<List<TIMFriendResult>> cb) { change(ids, false, cb); }

    private void change(List<String> ids, boolean add, TIMValueCallBack<List<TIMFriendResult>> cb) {
        if (TIMManager.getInstance().getLoginUser().isEmpty()) {
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : ids) {
            if (add) own().add(id);
            else own().remove(id);
            results.add(new TIMFriendResult(id, 0));
        }
        if (cb != null) cb.onSuccess(results);
    }
}
