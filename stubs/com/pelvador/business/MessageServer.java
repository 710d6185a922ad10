// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

import java.util.List;

public class MessageServer {
    public interface Callback {
        void onEvent(MsgInfo msgInfo);

        void onMsgServerConnected();

        void onConnectFailed();

        void onMsgServerClosed();
    }

    public static class MsgInfo {
        public int type;
        public int event;
        public String id;
        public String webinar_id;
        public String user_id;
        public String created_at;
        public int status;
        public String content;
        public String sign_show_time;
        public List<Lottery> lotteries;
        public String doc;
        public int page;
        public String pptUrl;
    }

    public static class Lottery {
        public String id;
        public String nick_name;
        public boolean isSelf;
        public String lottery_id;
    }
}
