/*
 * Gives the caller an effect picked at random from the semicolon-separated list in the config key
 * commands.cmd_hookah.enable, with duration -1, then makes them say the configured message.
 * Outside a room it does nothing, and any extra word gets the usage whisper.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

public class HookahCommand extends Command {

    public HookahCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception
    {
        Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();

        if (values.length == 1) 
        {
            if (room != null) 
            {
            	String[] effectIds = Emulator.getConfig().getValue("commands.cmd_hookah.enable").split(";");
	    	    if (effectIds.length > 0)
	    	    {        	        	         
	    	    	// For a list such as 1;2;3, nextInt(3) yields 0 to 2, so each id is equally
	    	    	// likely; a non-numeric entry makes Integer.valueOf throw.
	    	    	gameClient.getHabbo().getHabboInfo().getCurrentRoom().giveEffect(gameClient.getHabbo(), Integer.valueOf(effectIds[Emulator.getRandom().nextInt(effectIds.length)]), -1);
	    	    }                                 
            	gameClient.getHabbo().talk(Emulator.getTexts().getValue("commands.cmd_hookah.message"));
            }

            return true;
        }

        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_hookah.error.usage"), RoomChatMessageBubbles.getBubble(3));
        return true;
    }
}
