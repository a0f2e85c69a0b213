/*
 * Stand-in for the hotel emulator's room tile: a place in the room.
 */
package com.eu.habbo.habbohotel.rooms;

public class RoomTile {

    private final int x;
    private final int y;

    public RoomTile(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public double distance(RoomTile other) {
        return Math.hypot(this.x - other.x, this.y - other.y);
    }

    @Override
    public String toString() {
        return "tile " + this.x + "," + this.y;
    }
}
