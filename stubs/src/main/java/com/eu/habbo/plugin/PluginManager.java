/*
 * Stand-in for the hotel emulator's plugin manager: loads every jar or folder in the plugin folder
 * whose plugin.json names a main class, and calls the registered event handlers.
 */
package com.eu.habbo.plugin;

import com.eu.habbo.Emulator;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PluginManager {

    private static final Pattern MAIN = Pattern.compile("\"main\"\\s*:\\s*\"([^\"]+)\"");

    private final List<HabboPlugin> plugins = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public void loadPlugins(File folder) throws Exception {
        File[] files = folder.listFiles();
        if (files == null) {
            System.out.println("[hotel] no plugin folder " + folder);
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (!file.isDirectory() && !file.getName().endsWith(".jar")) {
                continue;
            }
            URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, Emulator.class.getClassLoader());
            URL json = loader.findResource("plugin.json");
            Matcher main = MAIN.matcher(json == null ? "" : new Scanner(json.openStream(), "UTF-8").useDelimiter("\\A").next());
            if (!main.find()) {
                continue;
            }
            HabboPlugin plugin = (HabboPlugin) loader.loadClass(main.group(1)).getDeclaredConstructor().newInstance();
            this.plugins.add(plugin);
            System.out.println("[hotel] loading plugin " + main.group(1) + " from " + file);
            plugin.onEnable();
        }
    }

    /**
     * The plugin argument goes unused in this stub, while the emulator keeps each handler with the
     * plugin that registered it.
     */
    public void registerEvents(HabboPlugin plugin, EventListener listener) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                this.handlers.add(new Object[]{listener, method});
            }
        }
    }

    /**
     * This stub returns nothing, while the emulator's fireEvent returns the event it was given, so
     * callers can read what handlers changed on it.
     */
    public void fireEvent(Object event) {
        for (Object[] handler : this.handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    Emulator.getLogging().logErrorLine(e.getCause());
                } catch (IllegalAccessException e) {
                    Emulator.getLogging().logErrorLine(e);
                }
            }
        }
    }

    public void disablePlugins() throws Exception {
        for (HabboPlugin plugin : this.plugins) {
            plugin.onDisable();
        }
    }
}
