/*
 * Stand-in for the hotel emulator's permissions: the `permissions` table, one row a rank (id) and
 * one column a permission; a rank holds a permission when its value is other than '0'.
 */
package com.eu.habbo.habbohotel.permissions;

import com.eu.habbo.Emulator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class PermissionsManager {

    private volatile Map<Integer, Map<String, String>> ranks = new HashMap<>();

    public void reload() {
        Map<Integer, Map<String, String>> ranks = new HashMap<>();
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             Statement statement = connection.createStatement();
             ResultSet set = statement.executeQuery("SELECT * FROM permissions")) {
            while (set.next()) {
                Map<String, String> row = new HashMap<>();
                for (int column = 1; column <= set.getMetaData().getColumnCount(); column++) {
                    row.put(set.getMetaData().getColumnLabel(column), set.getString(column));
                }
                ranks.put(set.getInt("id"), row);
            }
            this.ranks = ranks;
        } catch (SQLException e) {
            Emulator.getLogging().logErrorLine(e);
        }
    }

    public boolean hasPermission(int rank, String key) {
        String value = this.ranks.getOrDefault(rank, new HashMap<>()).get(key);
        return value != null && !value.equals("0");
    }
}
