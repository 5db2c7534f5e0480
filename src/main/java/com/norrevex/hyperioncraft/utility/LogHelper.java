package com.norrevex.hyperioncraft.utility;

import cpw.mods.fml.common.FMLLog;

import org.apache.logging.log4j.Level;

/**
 * Writes the mod's messages to the game log under the mod's name.
 */
public class LogHelper {
	public static void log(Level logLevel, Object object) {
		// With a fixed "%s" format, a % inside the message is printed as is. A null object logs as
		// "null".
		FMLLog.log("HyperionCraft", logLevel, "%s", String.valueOf(object));
	}

	public static void info(Object object) {
		log(Level.INFO, object);
	}

	public static void debug(Object object) {
		log(Level.DEBUG, object);
	}

	public static void error(Object object) {
		log(Level.ERROR, object);
	}
}
