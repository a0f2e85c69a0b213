/*
 * Stand-in for the hotel emulator's error log: errors go to standard error.
 */
package com.eu.habbo.core;

public class Logging {

    public void logErrorLine(Throwable error) {
        error.printStackTrace();
    }
}
