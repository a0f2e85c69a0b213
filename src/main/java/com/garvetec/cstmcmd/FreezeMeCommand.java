package com.garvetec.cstmcmd;

import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

public class FreezeMeCommand extends Command {

    public FreezeMeCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception 
    {
        if (values.length == 1) 
        {
        	// Riding users are left untouched, and no message is sent to them.
        	if(gameClient.getHabbo().getHabboInfo().getRiding() != null)
        		return true;
        		
            // The freeze state is read from canWalk, so a user frozen by anything else is unfrozen
            // by this command.
            if(gameClient.getHabbo().getRoomUnit().canWalk()) {
            	gameClient.getHabbo().getRoomUnit().setCanWalk(false);
                gameClient.getHabbo().whisper("You have been frozen", RoomChatMessageBubbles.ALERT);
            } else {
            	gameClient.getHabbo().getRoomUnit().setCanWalk(true);
                gameClient.getHabbo().whisper("You have been unfrozen", RoomChatMessageBubbles.ALERT);
            }

            return true;
        }

        gameClient.getHabbo().whisper("Usage: :freezeme", RoomChatMessageBubbles.ALERT);
        return true;
    }
}
