// Stand-in for Minecraft's integrated server: one WorldServer for each dimension (0, -1, 1).
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	private static MinecraftServer server;
	public final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
	private final ServerConfigurationManager configurationManager = new ServerConfigurationManager(this);

	public MinecraftServer() {
		server = this;
		for (int dim : new int[] { 0, -1, 1 }) worlds.put(dim, new WorldServer(dim));
	}

	public static MinecraftServer func_71276_C() { return server; }

	/**
	 * An unknown dimension gives null here; Forge's server loads that world instead.
	 */
	public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

	public ServerConfigurationManager func_71203_ab() { return configurationManager; }
}
