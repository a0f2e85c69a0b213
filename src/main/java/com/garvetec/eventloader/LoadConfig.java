/*
 * Registers default config values for the custom commands' enable keys; each value is a numeric
 * string, and the hookah one is a semicolon-separated list.
 */
package com.garvetec.eventloader;

import com.eu.habbo.Emulator;

public class LoadConfig
{
    public static void loadConfig()
        {
            try
            {
                Emulator.getConfig().register("commands.cmd_flipoff.enable", "401");
                Emulator.getConfig().register("commands.cmd_hookah.enable", "316;317;318;319;320;321");
                Emulator.getConfig().register("commands.cmd_puke.enable", "11");
                Emulator.getConfig().register("commands.cmd_smoke.enable", "507");
                Emulator.getConfig().register("commands.cmd_spit.enable", "24");
            }
            catch (Exception ex)
            {
                // An exception here skips every registration after the failing one and is only
                // logged.
                Emulator.getLogging().logErrorLine(ex);
            }
        }
}
