/*
 * Zeroes every user's currency of type 103 when run with no arguments by a holder of
 * acc_reset_gotw. A single joined query yields each row of that type together with the owner's
 * online flag. Offline rows are set to 0 in the table one UPDATE at a time. Online users are reset
 * through their loaded Habbo and notified by a whisper if in a room, or by an alert otherwise. Any
 * extra argument makes it return false.
 */
package com.garvetec.cstmcmd;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class ResetGOTWCommand extends Command 
{
	public ResetGOTWCommand(String permission, String[] keys) 
	{
		super(permission, keys);
	}
	
	@Override
	public boolean handle(GameClient gameClient, String[] params) throws Exception
	{
		if(params.length == 1)
		{
	        // Lacking acc_reset_gotw, the caller only gets a refusal whisper and nothing is reset.
	        if (gameClient.getHabbo().hasPermission("acc_reset_gotw")) 
	        {
	        	Connection connection = Emulator.getDatabase().getDataSource().getConnection();
	            String query = "SELECT uc.user_id, u.online, uc.amount, uc.type FROM users_currency uc INNER JOIN users u ON uc.user_id = u.id WHERE uc.type = 103";
	            PreparedStatement statement = connection.prepareStatement(query);
	            ResultSet resultSet = statement.executeQuery();

	            while (resultSet.next()) {
	                int userId = resultSet.getInt("user_id");

	                boolean isOnline = resultSet.getBoolean("online");
	                if (!isOnline) {
	                    // One UPDATE is prepared and closed per offline row.
	                    String updateQuery = "UPDATE users_currency SET amount = 0 WHERE type = 103 AND user_id = ?";
	                    PreparedStatement updateStatement = connection.prepareStatement(updateQuery);
	                    updateStatement.setInt(1, userId);
	                    updateStatement.executeUpdate();
	                    updateStatement.close();
	                } else {
	                    Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(userId);
	                    // A user marked online but not loaded keeps their amount.
	                    if (habbo != null) {
	                        int points = habbo.getHabboInfo().getCurrencyAmount(103);
	                        // Either branch yields -points, so the amount drops to zero: 5 gives
	                        // -5, -2 gives 2.
	                        int amountToGive = points < 0 ? Math.abs(points) : -points;
	                        habbo.givePoints(103, amountToGive);
	                        if (habbo.getHabboInfo().getCurrentRoom() != null){
	                            habbo.whisper("GOTW has been reset",RoomChatMessageBubbles.ALERT);
	                        } else {
	                            habbo.alert("GOTW has been reset");
	                        }
	                    }
	                }
	            }

	            resultSet.close();
	            statement.close();
	            connection.close();

	            gameClient.getHabbo().whisper("GOTW has been reset for all users.");
	        }
	        else 
	        {
	        	gameClient.getHabbo().whisper("You do not have the permission to do this.");
	        }
	        return true;
		}
		return false;
	}
}
