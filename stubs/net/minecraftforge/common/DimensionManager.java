// Stand-in for Forge's DimensionManager: the server's worlds and the game's three dimensions.
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

public class DimensionManager {
	public static WorldServer getWorld(int id) { return MinecraftServer.func_71276_C().func_71218_a(id); }

	public static Integer[] getStaticDimensionIDs() { return new Integer[] { 0, -1, 1 }; }

	public static WorldProvider createProviderFor(int dim) { return new WorldProvider(dim); }
}
