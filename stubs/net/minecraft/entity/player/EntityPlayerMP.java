// Stand-in for Minecraft's EntityPlayerMP: a player on the integrated server. Its chat also reaches the client when the client plays as this player.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	public final MinecraftServer field_71133_b;
	public final NetHandlerPlayServer playerNetServerHandler;

	public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
		super(world, name);
		this.field_71133_b = server;
		this.playerNetServerHandler = new NetHandlerPlayServer(this);
	}

	@Override
	public void func_145747_a(IChatComponent message) {
		super.func_145747_a(message);
		EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
		// The text goes straight into the client player's list, where the game sends a chat
		// packet.
		if (client != null && client.getDisplayName().equals(getDisplayName())) client.chat.add(message.getUnformattedText());
	}

	@Override
	public void func_71027_c(int dimension) {
		field_71133_b.func_71203_ab().transferPlayerToDimension(this, dimension, new Teleporter(field_71133_b.func_71218_a(dimension)));
	}
}
