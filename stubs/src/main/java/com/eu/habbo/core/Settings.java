/*
 * Stand-in for the hotel emulator's settings and texts stores: key=value pairs, read from
 * config.ini for the settings; register adds a pair only when its key is absent.
 */
package com.eu.habbo.core;

import java.util.Properties;

public class Settings extends Properties {

    public String getValue(String key) {
        return this.getProperty(key);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(this.getProperty(key).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public void register(String key, String value) {
        this.putIfAbsent(key, value);
    }
}
