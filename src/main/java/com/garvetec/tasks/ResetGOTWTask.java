/*
 * Zeroes currency type 103 for every user holding it, each Monday at 00:00 UTC, while config flag
 * reset.gotw.auto.monday equals "1". Offline users get a direct SQL update to 0. Online users are
 * adjusted through their loaded Habbo and notified, by whisper when in a room or by alert
 * otherwise. Each enabled run schedules the next one, so no further run is queued once the flag
 * reads anything else.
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
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ResetGOTWTask implements Runnable {
    @Override
    public void run() {
        if (Emulator.getConfig().getValue("reset.gotw.auto.monday").equals("1"))
            {
                System.out.println("GOTW Restarting At - " + new Date());
                String query = "SELECT uc.user_id, u.online FROM users_currency uc INNER JOIN users u ON uc.user_id = u.id WHERE uc.type = 103";
                try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
                     PreparedStatement statement = connection.prepareStatement(query);
                     ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        int userId = resultSet.getInt("user_id");
                        boolean isOnline = resultSet.getBoolean("online");
                        // Offline rows are written directly, while for online users the loaded
                        // Habbo is changed instead; a null Habbo leaves that user's balance
                        // untouched.
                        if (!isOnline) {
                            String updateQuery = "UPDATE users_currency SET amount = 0 WHERE type = 103 AND user_id = ?";
                            PreparedStatement updateStatement = connection.prepareStatement(updateQuery);
                            updateStatement.setInt(1, userId);
                            updateStatement.executeUpdate();
                            updateStatement.close();
                        } else {
                            // User is online, get the Habbo object
                            Habbo habbo = Emulator.getGameEnvironment().getHabboManager().getHabbo(userId);
                            if (habbo != null) {
                                int points = habbo.getHabboInfo().getCurrencyAmount(103);
                                // Evaluates to -points in both branches, so 12 gives -12, and
                                // givePoints then brings the balance to 0.
                                int amountToGive = points < 0 ? Math.abs(points) : -points;
                                habbo.givePoints(103, amountToGive);
                                if (habbo.getHabboInfo().getCurrentRoom() != null) {
                                    habbo.whisper("[AUTO] - GOTW has been reset", RoomChatMessageBubbles.ALERT);
                                } else {
                                    habbo.alert("[AUTO] - GOTW has been reset");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception abandons the rest of the users, but the next run is still
                    // scheduled.
                    e.printStackTrace();
                }
                scheduleNextRun(); // Schedule the next run
            }

    }

    public static void scheduleTask() {
        scheduleNextRun();
    }

    private static void scheduleNextRun() {
        // A fresh single-thread executor is created for every scheduled run, and ends after it.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        long initialDelay = calculateNextDelay();
        scheduler.schedule(new ResetGOTWTask(), initialDelay, TimeUnit.MILLISECONDS);
        scheduler.shutdown();
    }

    private static long calculateNextDelay() {
        // Uses UTC, so runs fall on Monday midnight UTC whatever the server's zone. Fields are set
        // to Monday 00:00:00.000 of the current week, and one week is added unless that moment is
        // strictly in the future. Sunday 18:00 UTC gives a delay of 6 hours, or 21,600,000 ms,
        // whichever weekday the locale starts weeks on.
        Calendar nextRun = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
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
