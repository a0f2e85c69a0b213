/*
 * Registers default config values for the custom commands' enable keys, each a numeric string,
 * the hookah and throw ones semicolon-separated lists, and for the weekly resets, off ("0").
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
                Emulator.getConfig().register("commands.cmd_throw.enable", "12");
                Emulator.getConfig().register("reset.gotw.auto.monday", "0");
                Emulator.getConfig().register("reset.eventpoints.auto.monday", "0");
            }
            catch (Exception ex)
            {
                // An exception here skips every registration after the failing one and is only
                // logged.
                Emulator.getLogging().logErrorLine(ex);
            }
        }
}
