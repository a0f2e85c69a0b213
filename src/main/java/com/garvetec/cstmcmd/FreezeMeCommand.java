package com.garvetec.cstmcmd;

import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FreezeMeCommand extends Command {

    // Ids of the users frozen by this command, the only freeze it undoes.
    private static final Set<Integer> frozenByCommand = ConcurrentHashMap.newKeySet();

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
        		
            // The freeze state is read from canWalk; a user frozen by anything else stays frozen,
            // and no message is sent.
            if(gameClient.getHabbo().getRoomUnit().canWalk()) {
            	gameClient.getHabbo().getRoomUnit().setCanWalk(false);
            	frozenByCommand.add(gameClient.getHabbo().getHabboInfo().getId());
                gameClient.getHabbo().whisper("You have been frozen", RoomChatMessageBubbles.ALERT);
            } else if (frozenByCommand.remove(gameClient.getHabbo().getHabboInfo().getId())) {
            	gameClient.getHabbo().getRoomUnit().setCanWalk(true);
                gameClient.getHabbo().whisper("You have been unfrozen", RoomChatMessageBubbles.ALERT);
            }

            return true;
        }

        gameClient.getHabbo().whisper("Usage: :freezeme", RoomChatMessageBubbles.ALERT);
        return true;
    }
}
