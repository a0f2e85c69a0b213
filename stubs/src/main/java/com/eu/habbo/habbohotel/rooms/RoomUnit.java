/*
 * Stand-in for the hotel emulator's room unit: where a user stands, whether they can walk, and
 * their statuses.
 */
package com.eu.habbo.habbohotel.rooms;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RoomUnit {

    private final String username;
    private final RoomTile currentLocation;
    private final Set<RoomUnitStatus> statuses = ConcurrentHashMap.newKeySet();
    private volatile boolean canWalk = true;

    public RoomUnit(String username, RoomTile currentLocation) {
        this.username = username;
        this.currentLocation = currentLocation;
    }

    public RoomTile getCurrentLocation() {
        return this.currentLocation;
    }

    public boolean canWalk() {
        return this.canWalk;
    }

    /**
     * Each change of the flag is printed here, which the emulator's RoomUnit does not do.
     */
    public void setCanWalk(boolean canWalk) {
        this.canWalk = canWalk;
        System.out.println(this.username + " can walk: " + canWalk);
    }

    public boolean hasStatus(RoomUnitStatus status) {
        return this.statuses.contains(status);
    }

    public void setStatus(RoomUnitStatus status, boolean on) {
        if (on) {
            this.statuses.add(status);
        } else {
            this.statuses.remove(status);
        }
    }
}
