/*
 * Plugin entry point that adds the permission columns its commands use and, once the emulator has
 * loaded, calls LoadAll.loadAll and may schedule the reset tasks. onEnable stores the instance in
 * INSTANCE and registers the object for events. The static onEmulatorLoaded handler reads
 * INSTANCE, so it needs onEnable to have run first. checkDatabase runs from onEnable only when the
 * emulator is already ready, and again from onEmulatorLoaded, where a column that already exists
 * just fails its ALTER.
 */
package com.garvetec;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;
import com.garvetec.eventloader.LoadAll;
import com.garvetec.tasks.ResetEventPointsTask;
import com.garvetec.tasks.ResetGOTWTask;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class hxm extends HabboPlugin implements EventListener {

    /**
     * Log lines are named after Emulator.class, not this class.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(Emulator.class);

    public static hxm INSTANCE = null;

    @Override
    public void onEnable() {
        hxm.INSTANCE = this;

        Emulator.getPluginManager().registerEvents(this, this);

        if (Emulator.isReady) {
            this.checkDatabase();
        }
    }

    @Override
    public void onDisable() {
        LOGGER.info("[UNLOADED] - [HxM REALM Plugin] Nordvik Custom Plugin for Realm stopped!");
    }

    @Override
    public boolean hasPermission(Habbo habbo, String s) {
        // Returns false for every Habbo and permission name.
        return false;
    }


    private boolean registerPermission(String name, String options, String defaultValue, boolean update) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            // Adds name as an ENUM column of options with defaultValue; the strings are pasted
            // into the SQL, so options must already be a quoted list such as '0', '1'.
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + name + "` ENUM(  " + options + " ) NOT NULL DEFAULT  '" + defaultValue + "'")) {
                statement.execute();
                return true;
            }
        } catch (SQLException e) {
            // Any SQLException, such as the column already existing, returns the flag passed in,
            // so earlier successes are kept.
            return update;
        }
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event) throws Exception 
    {
    	INSTANCE.checkDatabase();
		LoadAll.loadAll();
		// Only the exact value "1" turns on the weekly reset; LoadConfig registers both keys as
		// "0" when the hotel has not set them.
		if (Emulator.getConfig().getValue("reset.gotw.auto.monday").equals("1"))
		{
			ResetGOTWTask.scheduleTask();
		}		
		if (Emulator.getConfig().getValue("reset.eventpoints.auto.monday").equals("1"))
		{	
			ResetEventPointsTask.scheduleTask();
		}			
       	LOGGER.info("[HxM REALM Plugin] Nordvik Custom Plugin for Realm loaded! - [UPDATED]");	
    }

    //= CHECK TABLE [permissions] COLUMNS
    public void checkDatabase() {
        // The flag is chained through every call and ends true if at least one column was added:
        // fail, fail, add, fail gives true. Only then are permissions reloaded.
        boolean update = false;

        update = this.registerPermission("cmd_hookah", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_flipoff", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_gundown", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_puke", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_spit", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_smoke", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_freezeme", "'0', '1', '2'", "2", update);
        update = this.registerPermission("cmd_throw", "'0', '1'", "1", update);
        update = this.registerPermission("cmd_reset_eventpoints", "'0', '1'", "0", update);
        update = this.registerPermission("cmd_reset_gotw", "'0', '1'", "0", update);
        update = this.registerPermission("acc_reset_ep", "'0', '1'", "0", update);
        update = this.registerPermission("acc_reset_gotw", "'0', '1'", "0", update);

        if (update) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }
    }

    public static void main(String[] args) {
        // Only prints a notice and exits.
        System.out.println("Don't run this separately");
    }
}
