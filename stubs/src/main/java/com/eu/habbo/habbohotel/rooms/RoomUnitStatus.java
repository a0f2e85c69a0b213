/*
 * Stand-in for the hotel emulator's room unit statuses: the one the plugin reads.
 */
package com.eu.habbo.habbohotel.rooms;

public enum RoomUnitStatus {
    SIT
}
