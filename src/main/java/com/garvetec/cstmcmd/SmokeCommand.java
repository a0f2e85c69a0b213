/*
 * Gives the caller the single effect id stored in commands.cmd_smoke.enable, with duration -1, and
 * makes them say the configured message. Outside a room nothing happens, and any extra word gets
 * the usage whisper.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

public class SmokeCommand extends Command {

    public SmokeCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception {
        Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();

        if (values.length == 1) {

            if (room != null) {               
            	// The value must parse as an int or parseInt throws; zero or a negative id skips
            	// the effect, but the message is still spoken.
            	int effectId = Integer.parseInt(Emulator.getConfig().getValue("commands.cmd_smoke.enable"));
	    	    if (effectId > 0)
	    	    {        	        	         
	    	    	gameClient.getHabbo().getHabboInfo().getCurrentRoom().giveEffect(gameClient.getHabbo(), effectId, -1);
	    	    }                                 
            	gameClient.getHabbo().talk(Emulator.getTexts().getValue("commands.cmd_smoke.message"));
            }

            return true;
        }

        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_smoke.error.usage"), RoomChatMessageBubbles.getBubble(3));
        return true;
    }
}
