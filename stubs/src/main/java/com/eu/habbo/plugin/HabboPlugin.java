/*
 * Stand-in for the hotel emulator's plugin base class: the host creates the class named in a
 * plugin's plugin.json and calls onEnable, and onDisable when it stops.
 */
package com.eu.habbo.plugin;

import com.eu.habbo.habbohotel.users.Habbo;

public abstract class HabboPlugin {

    public abstract void onEnable() throws Exception;

    public abstract void onDisable() throws Exception;

    public abstract boolean hasPermission(Habbo habbo, String key);
}
