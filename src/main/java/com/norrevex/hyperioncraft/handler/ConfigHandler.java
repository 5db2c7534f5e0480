/*
 * Loads two general settings from a Forge Configuration file into static fields and saves the file
 * back, which fills any missing entries with their defaults. init acts only while config is null,
 * and onConfigChanged clears config so that init reloads.
 */
package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.utility.LogHelper;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class ConfigHandler {

    public static int checkpointRange;

    public static boolean enableRespawnMessage;

    public static Configuration config;

    public static void init(File configFile) {
        if (config == null) {
        	config = new Configuration(configFile);
			try {
				config.load();
				checkpointRange = config.get("general", "Checkpoint Range", 5, "Set the range where the New-U Station can set players spawn").getInt();
	            // Clamped to 1 through 20: a stored 0 becomes 1 and a stored 35 becomes 20; the
	            // default is 5.
	            if (checkpointRange < 1) {
	                checkpointRange = 1;
				} else if (checkpointRange > 20) {
	                checkpointRange = 20;
				}
				enableRespawnMessage = config.get("general", "Enable Respawn Message", true, "Set to false to disable the New-U Station message on respawn").getBoolean(true);

			}
			catch(Exception e) {
				// On failure the fields keep whatever was assigned before the error, which on a
				// first load means 0 and false.
				LogHelper.error("Error reading the config file");
			}
			finally {
			config.save();
		}
        }
    }

    /**
     * A change confirmed on the config screen is saved, then read back through init.
     */
    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        if (event.modID.equals("hyperioncraft")) {
            config.save();
            File configFile = new File(config.toString());
            // Must be null here, or init returns without reading anything.
            config = null;
            init(configFile);
        }
    }
}
