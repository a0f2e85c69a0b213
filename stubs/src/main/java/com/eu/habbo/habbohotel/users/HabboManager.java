/*
 * Stand-in for the hotel emulator's online users: the host logs users in from the `users` table
 * with their balances, and at its end writes the balances back and sets the users offline.
 */
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.Emulator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HabboManager {

    private final Map<Integer, Habbo> onlineHabbos = new ConcurrentHashMap<>();

    public Habbo getHabbo(int id) {
        return this.onlineHabbos.get(id);
    }

    /** Gives the user, logging them in first when offline; null when no user has that name. */
    public Habbo login(String username) throws SQLException {
        for (Habbo habbo : this.onlineHabbos.values()) {
            if (habbo.getHabboInfo().getUsername().equalsIgnoreCase(username)) {
                return habbo;
            }
        }
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            HabboInfo info;
            try (PreparedStatement statement = connection.prepareStatement("SELECT id, username, `rank` FROM users WHERE username = ?")) {
                statement.setString(1, username);
                try (ResultSet set = statement.executeQuery()) {
                    if (!set.next()) {
                        return null;
                    }
                    info = new HabboInfo(set.getInt("id"), set.getString("username"), set.getInt("rank"));
                }
            }
            try (PreparedStatement statement = connection.prepareStatement("SELECT type, amount FROM users_currency WHERE user_id = ?")) {
                statement.setInt(1, info.getId());
                try (ResultSet set = statement.executeQuery()) {
                    while (set.next()) {
                        info.getCurrencies().put(set.getInt("type"), set.getInt("amount"));
                    }
                }
            }
            try (PreparedStatement statement = connection.prepareStatement("UPDATE users SET online = '1' WHERE id = ?")) {
                statement.setInt(1, info.getId());
                statement.executeUpdate();
            }
            Habbo habbo = new Habbo(info);
            this.onlineHabbos.put(info.getId(), habbo);
            System.out.println(info.getUsername() + " logs in with balances " + info.getCurrencies());
            return habbo;
        }
    }

    /**
     * Balances are kept only in memory until this runs, so they are lost if the host stops without
     * calling it.
     */
    public void saveAll() throws SQLException {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement balance = connection.prepareStatement("INSERT INTO users_currency (user_id, type, amount) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE amount = VALUES(amount)");
             PreparedStatement offline = connection.prepareStatement("UPDATE users SET online = '0' WHERE id = ?")) {
            for (Habbo habbo : this.onlineHabbos.values()) {
                for (Map.Entry<Integer, Integer> currency : habbo.getHabboInfo().getCurrencies().entrySet()) {
                    balance.setInt(1, habbo.getHabboInfo().getId());
                    balance.setInt(2, currency.getKey());
                    balance.setInt(3, currency.getValue());
                    balance.executeUpdate();
                }
                offline.setInt(1, habbo.getHabboInfo().getId());
                offline.executeUpdate();
            }
        }
        this.onlineHabbos.clear();
    }
}
