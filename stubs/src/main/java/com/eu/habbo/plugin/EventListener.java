/*
 * Stand-in for the hotel emulator's marker of a class whose @EventHandler methods take events.
 */
package com.eu.habbo.plugin;

public interface EventListener {
}
