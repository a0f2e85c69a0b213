/*
 * Lets the caller throw at another user in the same room for a fee in a configurable currency.
 * After the target, self, riding and balance checks, the fee is taken and a throw line is spoken.
 * A task delayed by the distance between the two resolves the throw as a miss or a hit. A hit
 * seats and freezes the target, gives an effect and picks one of eleven shout lines. A second
 * task, 5000 ms later still, lets the target walk and stand again. Wrong word counts get the usage
 * whisper, and every path returns true.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.rooms.RoomUnitStatus;
import com.eu.habbo.habbohotel.users.Habbo;

import java.util.Random;

public class ThrowCommand extends Command {

    public ThrowCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] values) throws Exception 
    {
        if (values.length == 2) 
        {
            String username = values[1];

            // Only the caller's current room is searched for values[1].
            Habbo habbo = gameClient.getHabbo().getHabboInfo().getCurrentRoom().getHabbo(username);

            if (habbo == null) {
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.keys.cmd_throw_error").replace("%user%", username), RoomChatMessageBubbles.getBubble(3));
                return true;
            }

            // Naming yourself is caught by object identity with the caller's Habbo.
            if (habbo == gameClient.getHabbo()){
                gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.keys.cmd_throw_error_self"), RoomChatMessageBubbles.getBubble(3));
                return true;
            }

            Room room = gameClient.getHabbo().getHabboInfo().getCurrentRoom();
            if (room != null) 
            {               
            	// A riding target ends the command silently, before any fee is taken.
            	if(habbo.getHabboInfo().getRiding() != null)
            		return true;

	        	// The currency type defaults to 105 and the cost to 1; a caller holding 0 of that
	        	// currency at cost 1 is refused.
	        	if (gameClient.getHabbo().getHabboInfo().getCurrencyAmount(Emulator.getConfig().getInt("hxm.cmd_throw.points_type", 105)) < Emulator.getConfig().getInt("hxm.cmd_throw.cost", 1)) {
	        		gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.keys.cmd_throw_not_enough"), RoomChatMessageBubbles.getBubble(3));
	        		return true;
	        	}              	

	        	// The fee is taken before the outcome is known, so a miss still costs it.
	        	gameClient.getHabbo().givePoints(Emulator.getConfig().getInt("hxm.cmd_throw.points_type", 105), -Emulator.getConfig().getInt("hxm.cmd_throw.cost", 1));
	    		gameClient.getHabbo().talk(Emulator.getTexts().getValue("commands.keys.cmd_throw.throws").replace("%username%", habbo.getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
                // The cast applies before the multiplication, so a distance of 2.9 becomes 2, then
                // 200 ms; the same value delays both tasks.
                int distance = (int) gameClient.getHabbo().getRoomUnit().getCurrentLocation().distance(habbo.getRoomUnit().getCurrentLocation()) * 100;

                Emulator.getThreading().run(() ->
                {
                    // Checked again when the task runs: if the caller is riding by then, the throw
                    // neither misses nor hits, though the fee stays taken and the release task
                    // still runs.
                    if (gameClient.getHabbo().getHabboInfo().getRiding() != null)
                        return;

                    // nextInt(100) gives 0 to 99, so the values 0 to 19 make a miss, 20 in 100.
                    if (Emulator.getRandom().nextInt(100) < 20) {
                        gameClient.getHabbo().talk(Emulator.getTexts().getValue("commands.keys.cmd_throw.missed").replace("%username%", habbo.getHabboInfo().getUsername()));
                        return;
                    }

            		// The target is seated and frozen. The separate task below undoes this
            		// 5000 ms after the hit, as its delay adds the throw's.
            		habbo.getHabboInfo().getCurrentRoom().makeSit(habbo);
	            	habbo.getRoomUnit().setCanWalk(false);

            		String[] effectIds = Emulator.getConfig().getValue("commands.cmd_throw.enable").split(";");
	    	    	if (effectIds.length > 0)
	    	    	{        	        	         
	    	    		// The random effect is given with duration 5; a non-numeric entry in the
	    	    		// list makes parseInt throw inside the task.
	    	    		room.giveEffect(habbo, Integer.parseInt(effectIds[Emulator.getRandom().nextInt(effectIds.length)]), 5);
	    	    	}
                	
                    // nextInt(11) + 1 gives 1 to 11; case 1 uses key iced and case n uses iced
                    // followed by n, so all eleven lines are reachable.
                    int messageNumber = new Random().nextInt(11) + 1;
                    
                    switch (messageNumber) {
					  case 1:
                    	  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						  break;
					  case 2:
						  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced2").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						  break;
					  case 3:
                    	  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced3").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
					      break;
					  case 4:
						  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced4").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						  break;
					  case 5:
                    	  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced5").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
					      break;
					  case 6:
						  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced6").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						 break;
					 case 7:
                   	  	     habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced7").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
					         break;
					 case 8:
						 habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced8").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						 break;
					  case 9:
                    	  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced9").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
					      break;
					  case 10:
						  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced10").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
						  break;
					  case 11:
                    	  habbo.shout(Emulator.getTexts().getValue("commands.keys.cmd_throw.iced11").replace("%username%", gameClient.getHabbo().getHabboInfo().getUsername()), RoomChatMessageBubbles.getBubble(11));
					      break;
					}
                    
                }, distance);

            	// Runs whether the throw hit or missed; it flips canWalk only if it is false and
            	// stands the target only if they have the sit status.
            	Emulator.getThreading().run(() ->
            	{
                	if (!habbo.getRoomUnit().canWalk())
                		habbo.getRoomUnit().setCanWalk(true);
                    
            		if (habbo.getRoomUnit().hasStatus(RoomUnitStatus.SIT))
            			habbo.getHabboInfo().getCurrentRoom().makeStand(habbo);
            	}, distance + 5000);
	                 
            }

            return true;
        }

        gameClient.getHabbo().whisper(Emulator.getTexts().getValue("commands.keys.cmd_throw_error_usage"), RoomChatMessageBubbles.getBubble(3));
        return true;
    }
}
