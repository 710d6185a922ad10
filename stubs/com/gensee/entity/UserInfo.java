// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.entity;

public class UserInfo {
    private long userId;
    private String name;
    private int role;
    private int chatId;

    public UserInfo() {
    }

    public UserInfo(long userId, String name, int role, int chatId) {
        this.userId = userId;
        this.name = name;
        this.role = role;
        this.chatId = chatId;
    }

    public long getUserId() { return userId; }

    public String getName() { return name; }

    public int getRole() { return role; }

    public int getChatId() { return chatId; }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", name=" + name + ", role=" + role + ", chatId=" + chatId + "}";
    }
}
