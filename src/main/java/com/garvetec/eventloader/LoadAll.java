/*
 * Registers commands, then texts, then config defaults, and lets any exception propagate.
 */
package com.garvetec.eventloader;

public class LoadAll
{

    public static void loadAll() throws Exception
    {
        LoadPlayerCommands.loadPlayerCommands();
        LoadTexts.loadTexts();
        LoadConfig.loadConfig();
    }
}
