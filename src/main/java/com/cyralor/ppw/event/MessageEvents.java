/*
 * Groups three static nested holder classes, each carrying a message string; ToastEvent also
 * carries a longDuration flag.
 */
package com.cyralor.ppw.event;

public class MessageEvents {


    /**
     * HintEvent and KeywordEvent have the same shape, so only their class tells them apart.
     */
    public static class HintEvent {

        public HintEvent(String message) {
            this.message = message;
        }

        public String message;
    }

    public static class KeywordEvent {

        public KeywordEvent(String message) {
            this.message = message;
        }

        public String message;
    }

    public static class ToastEvent {
        public ToastEvent(String message, boolean longDuration) {
            this.message = message;
            this.longDuration = longDuration;
        }

        public String message;
        public boolean longDuration;
    }

}
