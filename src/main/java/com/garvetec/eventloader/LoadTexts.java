/*
 * Registers the user-facing strings for the custom commands in the emulator's texts store:
 * messages, error and usage texts, alias lists and help descriptions. The alias entries under the
 * .keys names are the ones LoadPlayerCommands splits on semicolons, so both must agree on key
 * names. Everything sits in one try block, so a failure stops the remaining registrations.
 */
package com.garvetec.eventloader;

import com.eu.habbo.Emulator;

public class LoadTexts
{
    public static void loadTexts()
    {
        try
        {
            //Custom Flipoff Command:
            Emulator.getTexts().register("commands.cmd_flipoff.error_self", "You cannot use this command on yourself");
            // Messages carry a %user% token, and any code that fills it in must use that exact
            // spelling.
            Emulator.getTexts().register("commands.cmd_flipoff.message", "*Flips off %user%*");
            // Error keys mix separators, cmd_flipoff.error_self versus cmd_flipoff_error, so
            // readers must use each key exactly as written here.
            Emulator.getTexts().register("commands.cmd_flipoff_error", "%user% is not found or offline");
            Emulator.getTexts().register("commands.cmd_flipoff_error_usage", "Usage - :flipoff [username]");

            //Custom Gundown Command:
            Emulator.getTexts().register("commands.cmd_gundown.error_self", "You cannot use this command on yourself");
            // The gundown texts use %username% rather than %user%, so a substitution written for
            // the other commands would leave this token untouched.
            Emulator.getTexts().register("commands.cmd_gundown.smokes", "*Equips their MP4 and empties the magazine into %username%'s body killing them!*");
            Emulator.getTexts().register("commands.cmd_gundown.smoked", "*Gets smoked by %username%*");
            Emulator.getTexts().register("commands.cmd_gundown_error.not_found", "%user% is not found or offline");
            Emulator.getTexts().register("commands.cmd_gundown_error_usage", "Usage - :gundown [username]");

            //Custom Puke Command:
            Emulator.getTexts().register("commands.cmd_puke.error_self", "You cannot use this command on yourself");
            Emulator.getTexts().register("commands.cmd_puke.message", "*Pukes on %user%*");
            Emulator.getTexts().register("commands.cmd_puke_error", "%user% is not found or offline");
            Emulator.getTexts().register("commands.cmd_puke_error_usage", "Usage - :puke [username]");

            //Custom Spit Command:
            Emulator.getTexts().register("commands.cmd_spit.error_self", "You cannot use this command on yourself");
            Emulator.getTexts().register("commands.cmd_spit.message", "*Spits on %user%*");
            Emulator.getTexts().register("commands.cmd_spit_error", "%user% is not found or offline");
            Emulator.getTexts().register("commands.cmd_spit_error_usage", "Usage - :spit [username]");

            //Custom Hookah Command:
            Emulator.getTexts().register("commands.cmd_hookah.message", "*Pulls out their hookah taking a hit*");
            // The hookah and smoke usage keys use .error.usage, while the targeted commands use
            // _error_usage.
            Emulator.getTexts().register("commands.cmd_hookah.error.usage", "Usage - :hookah");

            //Custom Smoke Command:
            Emulator.getTexts().register("commands.cmd_smoke.message", "*Sparks the blunt, taking a hit and exhaling the smoke*");
            Emulator.getTexts().register("commands.cmd_smoke.error.usage", "Usage - :smoke");

            //Custom Throw Command:
            Emulator.getTexts().register("commands.keys.cmd_throw_error", "%user% is not found or offline");
            Emulator.getTexts().register("commands.keys.cmd_throw_error_self", "You cannot use this command on yourself");
            Emulator.getTexts().register("commands.keys.cmd_throw_not_enough", "You do not have enough points to throw");
            Emulator.getTexts().register("commands.keys.cmd_throw.throws", "*Throws a snowball at %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.missed", "*Throws at %username% and misses*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced", "*Gets hit by %username%'s snowball and freezes solid*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced2", "*Turns to ice after a snowball from %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced3", "*Takes %username%'s snowball to the face and freezes*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced4", "*Is frozen stiff by %username%'s throw*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced5", "*Shivers in a block of ice thanks to %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced6", "*Gets buried in snow by %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced7", "*Freezes mid-step, hit by %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced8", "*Cannot move, iced by %username%'s snowball*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced9", "*Is knocked down and frozen by %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced10", "*Gets a snowball down the neck from %username% and freezes*");
            Emulator.getTexts().register("commands.keys.cmd_throw.iced11", "*Is turned into a snowman by %username%*");
            Emulator.getTexts().register("commands.keys.cmd_throw_error_usage", "Usage - :throw [username]");

            //Freezeme Command
            Emulator.getTexts().register("commands.description.cmd_freezeme", ":freezeme");

            //Command Keys:
            Emulator.getTexts().register("commands.cmd_freezeme.keys", "freezeme");
            // Alias lists are semicolon-separated: "flipoff;fuckoff;fucku" gives that command
            // three aliases. These names must match the keys read in LoadPlayerCommands, for
            // example commands.cmd_gundown.keys.
            Emulator.getTexts().register("commands.cmd_hookah.keys", "hookah;shisha");
            Emulator.getTexts().register("commands.cmd_flipoff.keys", "flipoff;fuckoff;fucku");
            Emulator.getTexts().register("commands.cmd_gundown.keys", "gundown;rip");
            Emulator.getTexts().register("commands.cmd_puke.keys", "puke;vomit");
            Emulator.getTexts().register("commands.cmd_spit.keys", "spit");
            Emulator.getTexts().register("commands.cmd_smoke.keys", "smoke;smokeweed;weed");
            // Registers the freezeme keys a second time with the same value, so the stored alias
            // list is unchanged.
            Emulator.getTexts().register("commands.cmd_freezeme.keys", "freezeme");
            Emulator.getTexts().register("commands.cmd_reset_eventpoints.keys", "resetep;reseteventpoints");
            Emulator.getTexts().register("commands.cmd_reset_gotw.keys", "resetgotw");
            Emulator.getTexts().register("commands.cmd_throw.keys", "throw");

            //Command Descriptions:
            Emulator.getTexts().register("commands.description.cmd_hookah", ":hookah/:shisha");
            // Descriptions are display strings only, and the aliases they mention must be kept in
            // step with the .keys entries by hand.
            Emulator.getTexts().register("commands.description.cmd_flipoff", ":flipoff [username]");
            Emulator.getTexts().register("commands.description.cmd_gundown", ":gundown [username]");
            Emulator.getTexts().register("commands.description.cmd_puke", ":puke [username]");
            Emulator.getTexts().register("commands.description.cmd_spit", ":spit [username]");
            Emulator.getTexts().register("commands.description.cmd_smoke", ":smoke/:weed");
            // Same key and value as the freezeme description registered above.
            Emulator.getTexts().register("commands.description.cmd_freezeme", ":freezeme");
            Emulator.getTexts().register("commands.description.cmd_reset_eventpoints", ":resetep - Reset Event Points for everyone");
            Emulator.getTexts().register("commands.description.cmd_reset_gotw", ":resetgotw - Reset GOTW for everyone");
            Emulator.getTexts().register("commands.description.cmd_throw", ":throw [username]");
        }
        catch (Exception ex)
        {
            // Errors are logged and swallowed, so loading continues with whatever texts were
            // registered before the failure.
            Emulator.getLogging().logErrorLine(ex);
        }
    }
}
