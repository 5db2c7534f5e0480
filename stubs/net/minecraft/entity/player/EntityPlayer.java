// Stand-in for Minecraft's EntityPlayer: name, creative flag, spawn points, chat and screens.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
	private final String name;
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	/** spawn point for each dimension */
	public final Map<Integer, ChunkCoordinates> spawnChunks = new HashMap<Integer, ChunkCoordinates>();
	public final List<String> chat = new ArrayList<String>();

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	public String getDisplayName() { return name; }

	public void func_71063_a(ChunkCoordinates coords, boolean forced) { setSpawnChunk(coords, forced, field_71093_bK); }

	public void setSpawnChunk(ChunkCoordinates coords, boolean forced, int dimension) {
		// The forced flag is dropped here, where Forge also keeps it for the dimension.
		if (coords == null) spawnChunks.remove(dimension);
		else spawnChunks.put(dimension, new ChunkCoordinates(coords));
	}

	public ChunkCoordinates getBedLocation(int dimension) { return spawnChunks.get(dimension); }

	public void func_145747_a(IChatComponent message) {
		chat.add(message.getUnformattedText());
		System.out.println("[chat " + name + "] " + message.getUnformattedText());
	}

	/** Server: asks the mod's handler for its server element. Client: shows its client element. */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandlers.get(mod);
		if (handler == null) return;
		// The server element is dropped here; FML makes it the open container and tells the client
		// to open its screen.
		if (!world.field_72995_K) handler.getServerGuiElement(id, this, world, x, y, z);
		else {
			Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
			if (gui instanceof GuiScreen) Minecraft.func_71410_x().displayGuiScreen((GuiScreen) gui);
		}
	}

	public void func_71053_j() {
		if (Minecraft.func_71410_x().field_71439_g == this) Minecraft.func_71410_x().displayGuiScreen(null);
	}
}
