/*
 * Runs the puke command, which the tests also reach as :vomit. For one username it finds that user
 * in the caller's room, has the caller say the configured message naming them, and gives the
 * caller that effect with duration -1 if the configured effect id is positive. Any other word
 * count, an unknown name or the caller's own name gets a bubble-3 whisper, and handle returns true
 * either way.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;

public class PukeCommand extends Command {

    public PukeCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception 
    {
        Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();

        if (values.length == 2) 
        {
            Habbo habbo = room.getHabbo(values[1]);

            if (habbo != null) {
                // Ids are compared rather than the typed name, so the caller is refused under any
                // spelling the room lookup accepts.
                if (habbo.getHabboInfo().getId() == gameClient.getHabbo().getHabboInfo().getId()) {
                	gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_puke.error_self"), RoomChatMessageBubbles.getBubble(3));
                    return true;
                }
                gameClient.getHabbo().talk(Emulator.getTexts().getValue("commands.cmd_puke.message").replace("%user%", habbo.getHabboInfo().getUsername()));
            	// The effect id is a number; a value of 0 or less gives no effect.
            	int effectId = Integer.parseInt(Emulator.getConfig().getValue("commands.cmd_puke.enable"));
	    	    if (effectId > 0)
	    	    {
	    	    	room.giveEffect(gameClient.getHabbo(), effectId, -1);
	    	    }
                return true;
            } else {
            	gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_puke_error").replace("%user%", values[1]), RoomChatMessageBubbles.getBubble(3));
                return true;
            }
        }

        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_puke_error_usage"), RoomChatMessageBubbles.getBubble(3));
        return true;
    }
}
