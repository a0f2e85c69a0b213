/*
 * Stand-in for the hotel emulator's game environment: the permissions, the online users and the
 * one room of the stand-in hotel.
 */
package com.eu.habbo.habbohotel;

import com.eu.habbo.habbohotel.permissions.PermissionsManager;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboManager;

public class GameEnvironment {

    private final PermissionsManager permissionsManager = new PermissionsManager();
    private final HabboManager habboManager = new HabboManager();
    private final Room room = new Room();

    public PermissionsManager getPermissionsManager() {
        return this.permissionsManager;
    }

    public HabboManager getHabboManager() {
        return this.habboManager;
    }

    public Room getRoom() {
        return this.room;
    }
}
