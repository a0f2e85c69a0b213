/*
 * Stand-in for the hotel emulator's room: the one room of the stand-in hotel, where each entering
 * user stands on a tile of their own and effects, sitting and standing are printed.
 */
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.habbohotel.users.Habbo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Room {

    private final List<Habbo> habbos = new CopyOnWriteArrayList<>();

    public synchronized void enter(Habbo habbo) {
        RoomTile tile = new RoomTile(this.habbos.size(), 0);
        habbo.setRoomUnit(new RoomUnit(habbo.getHabboInfo().getUsername(), tile));
        habbo.getHabboInfo().setCurrentRoom(this);
        this.habbos.add(habbo);
        System.out.println(habbo.getHabboInfo().getUsername() + " enters the room at " + tile);
    }

    public Habbo getHabbo(String username) {
        for (Habbo habbo : this.habbos) {
            if (habbo.getHabboInfo().getUsername().equalsIgnoreCase(username)) {
                return habbo;
            }
        }
        return null;
    }

    public void giveEffect(Habbo habbo, int effectId, int duration) {
        System.out.println(habbo.getHabboInfo().getUsername() + " gets effect " + effectId + " for " + duration + " s");
    }

    public void makeSit(Habbo habbo) {
        habbo.getRoomUnit().setStatus(RoomUnitStatus.SIT, true);
        System.out.println(habbo.getHabboInfo().getUsername() + " sits");
    }

    public void makeStand(Habbo habbo) {
        habbo.getRoomUnit().setStatus(RoomUnitStatus.SIT, false);
        System.out.println(habbo.getHabboInfo().getUsername() + " stands");
    }
}
