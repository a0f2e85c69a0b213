/*
 * Stand-in for the hotel emulator's chat bubbles: plain, alert, and numbered ones up to 11, the
 * highest the plugin asks for by number.
 */
package com.eu.habbo.habbohotel.rooms;

public enum RoomChatMessageBubbles {
    NORMAL, ALERT, BUBBLE_2, BUBBLE_3, BUBBLE_4, BUBBLE_5, BUBBLE_6, BUBBLE_7, BUBBLE_8, BUBBLE_9, BUBBLE_10, BUBBLE_11;

    public static RoomChatMessageBubbles getBubble(int id) {
        return id >= 0 && id < values().length ? values()[id] : NORMAL;
    }
}
