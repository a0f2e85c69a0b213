/*
 * Registers texts, then config defaults, then the commands, whose aliases come from the texts, and
 * lets any exception propagate.
 */
package com.garvetec.eventloader;

public class LoadAll
{

    public static void loadAll() throws Exception
    {
        LoadTexts.loadTexts();
        LoadConfig.loadConfig();
        LoadPlayerCommands.loadPlayerCommands();
    }
}
