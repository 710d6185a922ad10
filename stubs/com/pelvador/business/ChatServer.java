// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import java.util.List;

public class ChatServer {
    public interface Callback {
        void onChatServerConnected();

        void onConnectFailed();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onChatServerClosed();
    }

    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorCode, String message);
    }

    public static class ChatInfo {
        public String account_id;
        public String user_name;
        public String avatar;
        public String room;
        /** "msg", "question", "custom_broadcast", "online", "offline". */
        public String event;
        /** "yyyy-MM-dd HH:mm:ss". */
        public String time;
        public String id;
        public ChatData msgData;
        public OnlineData onlineData;
        public QuestionData questionData;

        public static class ChatData {
            public String text;
        }

        public static class OnlineData {
            public String role;
            public int concurrent_user;
            public int is_gag;
            public int attend_count;
        }

        public static class QuestionData {
            public String id;
            public String nick_name;
            public String content;
            public String join_id;
            public String created_at;
            public String role_name;
            public String is_open;
            public String avatar;
            public QuestionData answer;
        }
    }
}
