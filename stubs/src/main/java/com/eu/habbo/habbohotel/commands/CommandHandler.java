/*
 * Stand-in for the hotel emulator's command handler: ":gundown bob" gives the values
 * ["gundown", "bob"], and runs the command whose keys hold "gundown" (case ignored) when the user
 * has its permission.
 */
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandHandler {

    private static final List<Command> commands = new CopyOnWriteArrayList<>();

    public static void addCommand(Command command) {
        commands.add(command);
    }

    /** Answers false when no command has that key, the user lacks its permission, or it said false. */
    public static boolean handleCommand(GameClient gameClient, String text) throws Exception {
        String[] values = text.substring(1).split(" ");
        for (Command command : commands) {
            for (String key : command.keys) {
                if (key.equalsIgnoreCase(values[0])) {
                    return gameClient.getHabbo().hasPermission(command.permission) && command.handle(gameClient, values);
                }
            }
        }
        return false;
    }
}
