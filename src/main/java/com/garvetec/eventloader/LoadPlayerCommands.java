/*
 * Builds each custom command from its internal name and an alias list read from the texts store,
 * then adds it to the global command handler.
 */
package com.garvetec.eventloader;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.garvetec.cstmcmd.FlipOffCommand;
import com.garvetec.cstmcmd.FreezeMeCommand;
import com.garvetec.cstmcmd.GunDownCommand;
import com.garvetec.cstmcmd.HookahCommand;
import com.garvetec.cstmcmd.PukeCommand;
import com.garvetec.cstmcmd.ResetEventPointsCommand;
import com.garvetec.cstmcmd.ResetGOTWCommand;
import com.garvetec.cstmcmd.SmokeCommand;
import com.garvetec.cstmcmd.SpitCommand;
import com.garvetec.cstmcmd.ThrowCommand;

public class LoadPlayerCommands
{
    public static void loadPlayerCommands()
    {
        try
        {
            // Splitting the keys text on semicolons yields the aliases: "hookah;shisha" becomes
            // two aliases, hookah and shisha, and a keys text without a semicolon yields a single
            // alias.
            CommandHandler.addCommand(new HookahCommand("cmd_hookah", Emulator.getTexts().getValue("commands.cmd_hookah.keys").split(";")));
            CommandHandler.addCommand(new FlipOffCommand("cmd_flipoff", Emulator.getTexts().getValue("commands.cmd_flipoff.keys").split(";")));
            CommandHandler.addCommand(new GunDownCommand("cmd_gundown", Emulator.getTexts().getValue("commands.cmd_gundown.keys").split(";")));
            CommandHandler.addCommand(new PukeCommand("cmd_puke", Emulator.getTexts().getValue("commands.cmd_puke.keys").split(";")));
            CommandHandler.addCommand(new SpitCommand("cmd_spit", Emulator.getTexts().getValue("commands.cmd_spit.keys").split(";")));
            CommandHandler.addCommand(new SmokeCommand("cmd_smoke", Emulator.getTexts().getValue("commands.cmd_smoke.keys").split(";")));
            CommandHandler.addCommand(new FreezeMeCommand("cmd_freezeme", Emulator.getTexts().getValue("commands.cmd_freezeme.keys").split(";")));
            CommandHandler.addCommand(new ThrowCommand("cmd_throw", Emulator.getTexts().getValue("commands.cmd_throw.keys").split(";")));
            CommandHandler.addCommand(new ResetGOTWCommand("cmd_reset_gotw", Emulator.getTexts().getValue("commands.cmd_reset_gotw.keys").split(";")));
            CommandHandler.addCommand(new ResetEventPointsCommand("cmd_reset_eventpoints", Emulator.getTexts().getValue("commands.cmd_reset_eventpoints.keys").split(";")));
        }
        catch (Exception ex)
        {
            // All ten registrations share one try block, so the first exception is only logged
            // and every later command stays unregistered; calling split on a null value, if
            // getValue returned one for a missing key, would be such an exception.
            Emulator.getLogging().logErrorLine(ex);
        }
    }
}
