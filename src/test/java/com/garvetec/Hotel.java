package com.garvetec;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

/**
 * Boots the stand-in hotel once for all tests, as its main does: the settings of stubs/config.ini
 * on a database of the tests' own, made anew, with the plugin found through the plugin.json in
 * the built classes (target/classes).
 */
final class Hotel {

    /**
     * A Runnable that may throw checked exceptions, so start and chat can run inside capture.
     */
    interface Action {
        void run() throws Exception;
    }

    /** What the hotel printed while it started. */
    static final String BOOT;

    static {
        try {
            Properties settings = new Properties();
            try (Reader reader = Files.newBufferedReader(Paths.get("stubs/config.ini"))) {
                settings.load(reader);
            }
            settings.setProperty("db.database", "hxm_test");
            settings.setProperty("plugins.folder", "target");
            try (Connection connection = DriverManager.getConnection("jdbc:mariadb://" + settings.getProperty("db.hostname") + ":"
                    + settings.getProperty("db.port") + "/", settings.getProperty("db.username"), settings.getProperty("db.password"))) {
                // Dropping hxm_test first lets Database recreate it from schema.sql, so each run
                // starts from empty tables.
                connection.createStatement().execute("DROP DATABASE IF EXISTS hxm_test");
            }
            try (Writer writer = Files.newBufferedWriter(Paths.get("target/test-config.ini"))) {
                settings.store(writer, null);
            }
            BOOT = capture(() -> Emulator.start("target/test-config.ini"));
        } catch (Exception e) {
            // A failed boot fails class initialisation, so every test touching Hotel fails with
            // it.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Types the lines at the hotel, lets the delayed tasks run, and gives what was printed. */
    static String say(String... lines) throws Exception {
        return capture(() -> {
            for (String line : lines) {
                Emulator.chat(line);
            }
            // Without this wait, output of delayed tasks such as a target's later reply would
            // print after the capture ended and be missed.
            Emulator.getThreading().finish();
        });
    }

    static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Echoing keeps the output visible in the build log; if action throws, nothing is echoed
        // or returned.
        out.print(printed.toString("UTF-8"));
        return printed.toString("UTF-8");
    }

    static Habbo habbo(String username) throws Exception {
        return Emulator.getGameEnvironment().getHabboManager().login(username);
    }

    static void sql(String sql, Object... values) throws Exception {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.execute();
        }
    }

    /**
     * With no row for that user and type, next() is false and getInt throws an SQLException.
     */
    static int amount(int userId, int type) throws Exception {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement("SELECT amount FROM users_currency WHERE user_id = ? AND type = ?")) {
            statement.setInt(1, userId);
            statement.setInt(2, type);
            try (ResultSet set = statement.executeQuery()) {
                set.next();
                return set.getInt(1);
            }
        }
    }
}
