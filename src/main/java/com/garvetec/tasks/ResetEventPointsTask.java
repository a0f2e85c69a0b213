/*
 * Zeroes currency type 104 for every user holding it, once a week at local Monday midnight, while
 * config flag reset.eventpoints.auto.monday equals "1". Offline users are reset with a direct SQL
 * update. Online users are reset through their loaded Habbo and then notified, by whisper when in
 * a room or by alert otherwise. Each enabled run schedules the next one itself, so the chain stops
 * once the flag reads anything other than "1" at run time.
 */
package com.garvetec.tasks;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.rooms.RoomChatMessageBubbles;
import com.eu.habbo.habbohotel.users.Habbo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ResetEventPointsTask implements Runnable{
    @Override
    public void run() {
        // Check if auto reset is enabled on Monday
        if (Emulator.getConfig().getValue("reset.eventpoints.auto.monday").equals("1")) {
            // Perform the reset operation
            System.out.println("Event Points Restarting At - " + new Date());
            String query = "SELECT uc.user_id, u.online FROM users_currency uc INNER JOIN users u ON uc.user_id = u.id WHERE uc.type = 104";
            try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
                 PreparedStatement statement = connection.prepareStatement(query);
                 ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    int userId = resultSet.getInt("user_id");
                    boolean isOnline = resultSet.getBoolean("online");
                    // Online users are adjusted through the Habbo object rather than the database
                    // row, and an online user with no loaded Habbo keeps the balance unchanged.
                    if (!isOnline) {
                        String updateQuery = "UPDATE users_currency SET amount = 0 WHERE type = 104 AND user_id = ?";
                        PreparedStatement updateStatement = connection.prepareStatement(updateQuery);
                        updateStatement.setInt(1, userId);
                        updateStatement.executeUpdate();
                        updateStatement.close();
                    } else {
                        // User is online, get the Habbo object
                        Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(userId);
                        if (habbo != null) {
                            int points = habbo.getHabboInfo().getCurrencyAmount(104);
                            // Both branches yield -points: 25 gives -25 and -5 gives 5, bringing
                            // the balance to 0.
                            int amountToGive = points < 0 ? Math.abs(points) : -points;
                            habbo.givePoints(104, amountToGive);
                            if (habbo.getHabboInfo().getCurrentRoom() != null) {
                                habbo.whisper("[AUTO] - Event points has been reset", RoomChatMessageBubbles.ALERT);
                            } else {
                                habbo.alert("[AUTO] - Event points has been reset");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception ends the loop and skips the remaining users, but the scheduling
                // after the catch still happens.
                e.printStackTrace();
            }
            // Schedule the next run
            scheduleNextRun();
        }
    }

    public static void scheduleTask() {
        scheduleNextRun();
    }

    private static void scheduleNextRun() {
        // Each scheduling creates a new single-thread executor that runs one delayed task, then ends.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        long initialDelay = calculateNextDelay();
        scheduler.schedule(new ResetEventPointsTask(), initialDelay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    private static long calculateNextDelay() {
        Calendar nextRun = Calendar.getInstance();
        // Moves the calendar to Monday 00:00:00.000 of the current calendar week in the default
        // time zone, and adds a week if that moment is now or past. Wednesday 10:00 gives the next
        // Monday, a delay of 110 hours, or 396,000,000 ms.
        nextRun.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        nextRun.set(Calendar.HOUR_OF_DAY, 0);
        nextRun.set(Calendar.MINUTE, 0);
        nextRun.set(Calendar.SECOND, 0);
        nextRun.set(Calendar.MILLISECOND, 0);
        if (nextRun.getTimeInMillis() <= System.currentTimeMillis()) {
            nextRun.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return nextRun.getTimeInMillis() - System.currentTimeMillis();
    }
}
