/*
 * Stand-in for the hotel emulator's user details: id, name, rank, room and currency balances.
 */
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.rooms.Room;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HabboInfo {

    private final int id;
    private final String username;
    private final int rank;
    private final Map<Integer, Integer> currencies = new ConcurrentHashMap<>();
    private volatile Room currentRoom;

    public HabboInfo(int id, String username, int rank) {
        this.id = id;
        this.username = username;
        this.rank = rank;
    }

    public int getId() {
        return this.id;
    }

    public String getUsername() {
        return this.username;
    }

    public int getRank() {
        return this.rank;
    }

    public Room getCurrentRoom() {
        return this.currentRoom;
    }

    public void setCurrentRoom(Room room) {
        this.currentRoom = room;
    }

    /** The stand-in hotel has no pets, so no one rides. */
    public Object getRiding() {
        return null;
    }

    public int getCurrencyAmount(int type) {
        return this.currencies.getOrDefault(type, 0);
    }

    public Map<Integer, Integer> getCurrencies() {
        return this.currencies;
    }
}
