/*
 * Stand-in for the hotel emulator's main class; no registry serves the emulator. This small host
 * reads config.ini, prepares the database, loads the plugins, keeps one room and takes chat lines
 * on standard input: "<username>" logs a user in, "<username> <text>" also enters the room and
 * chats, and a text starting with ':' goes to the command dispatch first.
 */
package com.eu.habbo;

import com.eu.habbo.core.Logging;
import com.eu.habbo.core.Settings;
import com.eu.habbo.core.Threading;
import com.eu.habbo.database.Database;
import com.eu.habbo.habbohotel.GameEnvironment;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.PluginManager;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

public final class Emulator {

    public static boolean isReady = false;

    private static final Logging logging = new Logging();
    private static final Random random = new Random();
    private static Settings config;
    private static Settings texts;
    private static Threading threading;
    private static Database database;
    private static GameEnvironment gameEnvironment;
    private static PluginManager pluginManager;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "config.ini");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                chat(line);
            } catch (Exception e) {
                logging.logErrorLine(e);
            }
        }
        stop();
        System.exit(0);
    }

    public static void start(String configPath) throws Exception {
        // Settings come from the file alone here, while the emulator also loads its settings table
        // from the database.
        config = new Settings();
        try (Reader reader = Files.newBufferedReader(Paths.get(configPath), StandardCharsets.UTF_8)) {
            config.load(reader);
        }
        // Texts start empty and hold only what plugins register, while the emulator loads its
        // texts from the database.
        texts = new Settings();
        threading = new Threading();
        database = new Database(config);
        gameEnvironment = new GameEnvironment();
        gameEnvironment.getPermissionsManager().reload();
        pluginManager = new PluginManager();
        pluginManager.loadPlugins(new File(config.getValue("plugins.folder")));
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());
    }

    public static void chat(String line) throws Exception {
        String[] parts = line.trim().split(" ", 2);
        if (parts[0].isEmpty()) {
            return;
        }
        Habbo habbo = gameEnvironment.getHabboManager().login(parts[0]);
        if (habbo == null) {
            System.out.println("[hotel] no user named " + parts[0]);
            return;
        }
        if (parts.length < 2) {
            return;
        }
        if (habbo.getHabboInfo().getCurrentRoom() == null) {
            gameEnvironment.getRoom().enter(habbo);
        }
        String text = parts[1];
        if (!(text.startsWith(":") && CommandHandler.handleCommand(new GameClient(habbo), text))) {
            habbo.talk(text);
        }
    }

    public static void stop() throws Exception {
        threading.finish();
        pluginManager.disablePlugins();
        gameEnvironment.getHabboManager().saveAll();
    }

    public static Settings getConfig() {
        return config;
    }

    public static Settings getTexts() {
        return texts;
    }

    public static Database getDatabase() {
        return database;
    }

    public static GameEnvironment getGameEnvironment() {
        return gameEnvironment;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Threading getThreading() {
        return threading;
    }

    public static Logging getLogging() {
        return logging;
    }

    public static Random getRandom() {
        return random;
    }
}
