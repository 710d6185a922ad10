// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.routine;

/** The live room's user type; the code reads it as com.gensee.entity.UserInfo too. */
public class UserInfo extends com.gensee.entity.UserInfo {
    public UserInfo(long userId, String name, int role, int chatId) {
        super(userId, name, role, chatId);
    }
}
