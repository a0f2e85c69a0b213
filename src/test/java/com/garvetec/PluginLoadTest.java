/*
 * Checks what loading the plugin leaves behind: the permission columns it added, commands usable
 * only with permission, and the line printed at boot.
 */
package com.garvetec;

import com.eu.habbo.Emulator;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertTrue;

class PluginLoadTest {

    @Test
    void loadAddsPermissionColumnsAndReloadsPermissions() throws Exception {
        Set<String> columns = new HashSet<>();
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             ResultSet set = connection.createStatement().executeQuery("SHOW COLUMNS FROM permissions")) {
            while (set.next()) {
                columns.add(set.getString("Field"));
            }
        }
        // Each command and access permission the plugin adds must be a column.
        for (String column : new String[]{"cmd_hookah", "cmd_flipoff", "cmd_gundown", "cmd_puke", "cmd_spit", "cmd_smoke", "cmd_freezeme",
                "cmd_throw", "cmd_reset_eventpoints", "cmd_reset_gotw", "acc_reset_ep", "acc_reset_gotw"}) {
            assertTrue(columns.contains(column), column);
        }

        // bob may use hookah but not resetgotw, so handleCommand answers false and the line is
        // spoken as plain chat.
        String out = Hotel.say("bob :hookah", "bob :resetgotw");
        assertTrue(out.contains("bob talks (NORMAL): *Pulls out their hookah taking a hit*"));
        assertTrue(out.contains("bob talks (NORMAL): :resetgotw"));
    }

    @Test
    void startWithoutWeeklyResetSettingsPrintsLoadedLine() {
        // BOOT holds what the one boot in Hotel printed.
        assertTrue(Hotel.BOOT.contains("Nordvik Custom Plugin for Realm loaded!"), Hotel.BOOT);
    }
}
