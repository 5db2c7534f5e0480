// Stand-in for Minecraft's WorldServer: the integrated server's world of one dimension.
package net.minecraft.world;

public class WorldServer extends World {
	public WorldServer(int dimension) { super(new WorldProvider(dimension), false); }
}
