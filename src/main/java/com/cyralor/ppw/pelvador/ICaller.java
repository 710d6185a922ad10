/*
 * Declares the callback interfaces through which the recorded-playback, live-viewing, live-chat
 * and live-question screens receive results: init outcome, document pages, player state, video
 * size, elapsed live time, chat messages and mute or availability changes.
 */
package com.cyralor.ppw.pelvador;

import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;

import java.util.List;

public class ICaller {

    public interface IPlaybackEventCallback {
        void initResult(boolean success);
        void onPlayPPTDocument(MessageServer.MsgInfo bean);
        /**
         * Overload that delivers a URL together with a list of message entries, next to the
         * single-entry variant above.
         */
        void onPlayPPTDocument(String url, List<MessageServer.MsgInfo> pptUrls);
        void playStart();

        void playOver();

        void playCaching(boolean isCaching);

        void playError();

        /**
         * Reports the frame width and height plus a rotation in degrees.
         */
        void playViedoSize(int width, int height, int degrees);
    }

    public interface ILiveEventCallback {
        void initResult(boolean success);
        void onPlayPPTDocument(MessageServer.MsgInfo bean);
        void onPlayQuitLivingRoom();
        void playStart();

        void playCaching(boolean isCaching);

        void playError();

        /**
         * Elapsed live time arrives both as a raw number and as an already formatted string.
         */
        void playLivedDuration(long second, String formattedDuration);

        void playViedoSize(int width, int height, int degrees);
    }

    public interface ILiveChatCallback {
        void onInit(boolean result, LiveWatchHelper watchHelper);
        void onChatMessageReceived(ChatServer.ChatInfo chatInfo);
        void onMute(boolean mute);
    }

    public interface ILiveQuestionCallback {
        void onInit(boolean result, LiveWatchHelper watchHelper);
        void onChatMessageReceived(ChatServer.ChatInfo chatInfo);
        void onQuestionAvaliable(boolean liveValid);
    }
}
