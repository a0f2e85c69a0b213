/*
 * Runs a two-word chat command aimed at another user in the caller's room. The caller shouts a
 * line from the texts and gets effect 260 for 25 at once. A task run 2500 ms later gives the
 * target effect 93 for 15 and makes the target shout a reply naming the caller. A riding caller,
 * the caller naming themself, a name not found in the room or any other word count each end it
 * early, and every path returns true.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;

public class GunDownCommand extends Command {

    public GunDownCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception 
    {
        Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();

        if (values.length == 2) 
        {
            // values[1] is the name typed after the command word, and it is looked up only among
            // users in the caller's current room.
            Habbo habbo = gameClient.getHabbo().getHabboInfo().getCurrentRoom().getHabbo(values[1]);

            if(gameClient.getHabbo().getHabboInfo().getRiding() != null) 
            {
                return true;
            }

            if (habbo != null) {
                // Self is detected by comparing user ids.
                if (habbo.getHabboInfo().getId() == gameClient.getHabbo().getHabboInfo().getId()) {
                	gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_gundown.error_self"), RoomChatMessageBubbles.getBubble(3));
                    return true;
                }
                gameClient.getHabbo().shout(Emulator.getTexts().getValue("commands.cmd_gundown.smokes").replace("%username%", habbo.getHabboInfo().getUsername()));
                room.giveEffect(gameClient.getHabbo(),260, 25);
                // The lambda holds room and habbo as they were when the command ran.
                Emulator.getThreading().run(() -> 
                {
                    room.giveEffect(habbo, 93, 15);
                    habbo.shout(Emulator.getTexts().getValue("commands.cmd_gundown.smoked").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()));
                }, 2500);

                return true;
            } else {
            	gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_gundown_error.not_found").replace("%user%", values[1]), RoomChatMessageBubbles.getBubble(3));
                return true;
            }
        }

        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.cmd_gundown_error_usage"), RoomChatMessageBubbles.getBubble(3));
        return true;
    }
}
