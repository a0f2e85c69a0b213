/*
 * Checks the two weekly reset tasks. When run directly, each resets currency only while its Monday
 * setting is 1, and each computes its first delay to the coming Monday midnight.
 */
package com.garvetec;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.garvetec.tasks.ResetEventPointsTask;
import com.garvetec.tasks.ResetGOTWTask;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.lang.reflect.Method;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WeeklyResetTasksTest {

    @ParameterizedTest
    @CsvSource({"com.garvetec.tasks.ResetGOTWTask, reset.gotw.auto.monday, 103, [AUTO] - GOTW has been reset",
            "com.garvetec.tasks.ResetEventPointsTask, reset.eventpoints.auto.monday, 104, [AUTO] - Event points has been reset"})
    void taskResetsOnlyWhenItsSettingIsOne(Class<? extends Runnable> task, String setting, int type, String told) throws Exception {
        // bob must be online so the in-memory reset and the alert can be seen.
        Hotel.say("bob hi");
        Habbo bob = Hotel.habbo("bob");
        bob.givePoints(type, 4);
        int balance = bob.getHabboInfo().getCurrencyAmount(type);
        Hotel.sql("UPDATE users_currency SET amount = 9 WHERE user_id = 3 AND type = ?", type);

        assertEquals("0", Emulator.getConfig().getValue(setting));
        // With the setting at 0 the task prints nothing and leaves both the row and bob's balance
        // alone.
        assertEquals("", Hotel.capture(() -> task.newInstance().run()));
        assertEquals(9, Hotel.amount(3, type));
        assertEquals(balance, bob.getHabboInfo().getCurrencyAmount(type));

        // The setting is changed in memory only and set back to 0 at the end.
        Emulator.getConfig().setProperty(setting, "1");
        String out = Hotel.capture(() -> task.newInstance().run());
        assertEquals(0, Hotel.amount(3, type));
        assertEquals(0, bob.getHabboInfo().getCurrencyAmount(type));
        assertTrue(out.contains("bob whispers (ALERT): " + told + "\n"), out);
        Emulator.getConfig().setProperty(setting, "0");
    }

    @Test
    void nextRunIsComingMondayMidnight() throws Exception {
        assertNextRunIsMondayMidnight(ResetGOTWTask.class, ZoneOffset.UTC);
        // GOTW is checked against UTC, event points against the JVM's default zone.
        assertNextRunIsMondayMidnight(ResetEventPointsTask.class, ZoneId.systemDefault());
    }

    private static void assertNextRunIsMondayMidnight(Class<?> task, ZoneId zone) throws Exception {
        // calculateNextDelay is private and static, hence setAccessible and invoke with a null
        // target.
        Method nextDelay = task.getDeclaredMethod("calculateNextDelay");
        nextDelay.setAccessible(true);
        long now = System.currentTimeMillis();
        // now is read before the call, so now + delay may end a few milliseconds before midnight;
        // rounding to whole seconds absorbs that, e.g. Sunday 23:59:59.996 rounds to Monday
        // 00:00:00.
        long delay = (long) nextDelay.invoke(null);
        assertTrue(delay > 0 && delay <= 7 * 24 * 3600 * 1000L, task + " " + delay);
        ZonedDateTime run = Instant.ofEpochSecond(Math.round((now + delay) / 1000.0)).atZone(zone);
        assertEquals(DayOfWeek.MONDAY, run.getDayOfWeek(), task + " " + run);
        assertEquals(LocalTime.MIDNIGHT, run.toLocalTime(), task + " " + run);
    }
}
