// Stand-in for Minecraft's ServerConfigurationManager: the logged-in players and moving one to another dimension (the client, when it plays as that player, follows).
package net.minecraft.server.management;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
	private final MinecraftServer server;
	public final List<EntityPlayerMP> playerEntityList = new ArrayList<EntityPlayerMP>();

	public ServerConfigurationManager(MinecraftServer server) { this.server = server; }

	public EntityPlayerMP getPlayerByName(String name) {
		// Names must match in case here; the game ignores case.
		for (EntityPlayerMP p : playerEntityList)
			if (p.getDisplayName().equals(name)) return p;
		return null;
	}

	/** Takes the player out of its world and puts it into the dimension's world, where it stands. */
	public void moveToDimension(EntityPlayerMP player, int dimension) {
		WorldServer target = server.func_71218_a(dimension);
		player.field_70170_p.playerEntities.remove(player);
		player.field_71093_bK = dimension;
		player.field_70170_p = target;
		target.playerEntities.add(player);
	}

	public void transferPlayerToDimension(EntityPlayerMP player, int dimension, Teleporter teleporter) {
		moveToDimension(player, dimension);
		teleporter.func_77185_a(player, player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z);
		Minecraft.func_71410_x().follow(player);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}
}
