/*
 * Stand-in for the hotel emulator's event fired once, when the host has loaded its plugins.
 */
package com.eu.habbo.plugin.events.emulator;

public class EmulatorLoadedEvent {
}
