/*
 * Sets every user's currency of type 104 to zero when run with no arguments by someone holding
 * acc_reset_ep. One query lists each users_currency row of that type, joined with the users online
 * flag. Offline users are zeroed with an UPDATE per row. Online users are changed through their
 * loaded Habbo so the in-memory amount matches, and each is told by a whisper if in a room or by
 * an alert otherwise. Any argument makes it return false.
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

public class ResetEventPointsCommand extends Command 
{
	public ResetEventPointsCommand(String permission, String[] keys) 
	{
		super(permission, keys);
	}
	
	@Override
	public boolean handle(GameClient gameClient, String[] params) throws Exception 
	{
		if (params.length == 1) 
		{
	        // Without acc_reset_ep nothing is changed and the caller is told so.
	        if (gameClient.getHabbo().hasPermission("acc_reset_ep")) 
	        {
	        	 Connection connection = Emulator.getDatabase().getDataSource().getConnection();
	             String query = "SELECT uc.user_id, u.online, uc.amount, uc.type FROM users_currency uc INNER JOIN users u ON uc.user_id = u.id WHERE uc.type = 104";
	             PreparedStatement statement = connection.prepareStatement(query);
	             ResultSet resultSet = statement.executeQuery();

	             while (resultSet.next()) {
	                 int userId = resultSet.getInt("user_id");

	                 boolean isOnline = resultSet.getBoolean("online");
	                 if (!isOnline) {
	                     // Each offline row gets its own statement, prepared and closed inside the
	                     // loop.
	                     String updateQuery = "UPDATE users_currency SET amount = 0 WHERE type = 104 AND user_id = ?";
	                     PreparedStatement updateStatement = connection.prepareStatement(updateQuery);
	                     updateStatement.setInt(1, userId);
	                     updateStatement.executeUpdate();
	                     updateStatement.close();
	                 } else {
	                     Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(userId);
	                     // A row flagged online with no loaded Habbo is left unchanged.
	                     if (habbo != null) {
	                         int points = habbo.getHabboInfo().getCurrencyAmount(104);
	                         // Both branches equal -points, so givePoints cancels the current
	                         // amount: 7 gives -7, -3 gives 3, 0 gives 0.
	                         int amountToGive = points < 0 ? Math.abs(points) : -points;
	                         habbo.givePoints(104, amountToGive);
	                         if (habbo.getHabboInfo().getCurrentRoom() != null){
	                             habbo.whisper("Event Points has been reset",RoomChatMessageBubbles.ALERT);
	                         } else {
	                             habbo.alert("Event Points has been reset");
	                         }
	                     }
	                 }
	             }

	             resultSet.close();
	             statement.close();
	             connection.close();

	             gameClient.getHabbo().whisper("Event Points has been reset for all users.");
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
