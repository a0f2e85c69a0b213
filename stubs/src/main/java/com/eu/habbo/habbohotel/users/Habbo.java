/*
 * Stand-in for the hotel emulator's online user: each visible act prints one line on standard
 * output, naming the user.
 */
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.rooms.RoomUnit;

public class Habbo {

    private final HabboInfo habboInfo;
    private volatile RoomUnit roomUnit;

    public Habbo(HabboInfo habboInfo) {
        this.habboInfo = habboInfo;
    }

    public HabboInfo getHabboInfo() {
        return this.habboInfo;
    }

    public RoomUnit getRoomUnit() {
        return this.roomUnit;
    }

    public void setRoomUnit(RoomUnit roomUnit) {
        this.roomUnit = roomUnit;
    }

    public boolean hasPermission(String key) {
        return Emulator.getGameEnvironment().getPermissionsManager().hasPermission(this.habboInfo.getRank(), key);
    }

    /**
     * This stub only adds to the in-memory balance and prints it, while the emulator's Habbo also
     * sends the new balance to the user's client.
     */
    public void givePoints(int type, int amount) {
        int balance = this.habboInfo.getCurrencies().merge(type, amount, Integer::sum);
        System.out.println(this.habboInfo.getUsername() + " gets " + amount + " points of type " + type + ", balance " + balance);
    }

    /**
     * This stub only prints the message, while the emulator's Habbo sends it to the user's client
     * as an alert.
     */
    public void alert(String message) {
        System.out.println("alert to " + this.habboInfo.getUsername() + ": " + message);
    }

    public void talk(String message) {
        this.talk(message, RoomChatMessageBubbles.NORMAL);
    }

    public void talk(String message, RoomChatMessageBubbles bubble) {
        this.chat("talks", message, bubble);
    }

    public void shout(String message) {
        this.shout(message, RoomChatMessageBubbles.NORMAL);
    }

    public void shout(String message, RoomChatMessageBubbles bubble) {
        this.chat("shouts", message, bubble);
    }

    public void whisper(String message) {
        this.whisper(message, RoomChatMessageBubbles.NORMAL);
    }

    public void whisper(String message, RoomChatMessageBubbles bubble) {
        this.chat("whispers", message, bubble);
    }

    private void chat(String kind, String message, RoomChatMessageBubbles bubble) {
        System.out.println(this.habboInfo.getUsername() + " " + kind + " (" + bubble + "): " + message);
    }
}
