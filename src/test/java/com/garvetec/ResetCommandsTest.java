/*
 * Checks both reset commands: only a user with access may run them, and a run zeroes the currency
 * in the database and for users online, alerting them.
 */
package com.garvetec;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ResetCommandsTest {

    /** Rank 7 gets both pairs, as the README's SQL grants them; rank 4 the commands alone. */
    @BeforeAll
    static void grantResets() throws Exception {
        Hotel.sql("UPDATE permissions SET cmd_reset_gotw = '1', acc_reset_gotw = '1', cmd_reset_eventpoints = '1', acc_reset_ep = '1' WHERE id = 7");
        Hotel.sql("INSERT INTO permissions (id, rank_name, cmd_reset_gotw, cmd_reset_eventpoints) VALUES (4, 'Moderator', '1', '1')");
        Hotel.sql("INSERT INTO users (id, username, `rank`) VALUES (5, 'mod', 4)");
        // Reloading reads the changed rows into the permissions held in memory.
        Emulator.getGameEnvironment().getPermissionsManager().reload();
        Hotel.say("alice hi", "admin hi", "mod hi");
    }

    @ParameterizedTest
    @CsvSource({"resetgotw, 103, GOTW has been reset", "resetep, 104, Event Points has been reset"})
    void resetZeroesOfflineRowsAndOnlineUsersOnlyForUsersWithAccess(String command, int type, String told) throws Exception {
        Habbo alice = Hotel.habbo("alice");
        alice.givePoints(type, 4);
        Hotel.sql("UPDATE users_currency SET amount = 9 WHERE user_id = 3 AND type = ?", type);

        // mod may call the command but lacks acc_, so the command itself refuses them.
        assertEquals("mod whispers (NORMAL): You do not have the permission to do this.\n", Hotel.say("mod :" + command));
        // An extra word is not a reset: the line is spoken as chat and user 3's row keeps 9.
        assertEquals("admin talks (NORMAL): :" + command + " now\n", Hotel.say("admin :" + command + " now"));
        assertEquals(9, Hotel.amount(3, type));

        // A real run zeroes both the stored row and alice's amount held in memory, and admin's
        // confirmation comes last.
        String out = Hotel.say("admin :" + command);
        assertEquals(0, Hotel.amount(3, type));
        assertEquals(0, alice.getHabboInfo().getCurrencyAmount(type));
        assertTrue(out.contains("alice whispers (ALERT): " + told + "\n"), out);
        assertTrue(out.endsWith("admin whispers (NORMAL): " + told + " for all users.\n"), out);
    }
}
