// Stand-in for Minecraft's client singleton: the client's player and world (one client world for each dimension), the open screen, the font and texture manager, and the system clock.
package net.minecraft.client;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class Minecraft {
	public static final int WIDTH = 427, HEIGHT = 240;
	private static Minecraft instance;
	public final File mcDataDir;
	public GuiScreen field_71462_r;
	public EntityPlayer field_71439_g;
	public World field_71441_e;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final TextureManager field_71446_o = new TextureManager();
	public final Map<Integer, World> clientWorlds = new LinkedHashMap<Integer, World>();

	public Minecraft(File gameDir) {
		instance = this;
		this.mcDataDir = gameDir;
		for (int dim : new int[] { 0, -1, 1 }) clientWorlds.put(dim, new World(new WorldProvider(dim), true));
	}

	public static Minecraft func_71410_x() { return instance; }

	public static long func_71386_F() { return System.nanoTime() / 1000000L; }

	public TextureManager func_110434_K() { return field_71446_o; }

	/** Closes the open screen and shows the given one (null shows none) at the fixed GUI size. */
	public void displayGuiScreen(GuiScreen screen) {
		// Null always means no screen here, and the size is fixed; the game opens the main menu
		// when no world is loaded and scales to the window.
		if (field_71462_r != null) field_71462_r.onGuiClosed();
		field_71462_r = screen;
		if (screen != null) screen.setWorldAndResolution(this, WIDTH, HEIGHT);
	}

	/** The client's player follows its server counterpart into its dimension and position. */
	public void follow(EntityPlayer serverPlayer) {
		EntityPlayer p = field_71439_g;
		if (p == null || !p.getDisplayName().equals(serverPlayer.getDisplayName())) return;
		p.field_70170_p.playerEntities.remove(p);
		p.field_71093_bK = serverPlayer.field_71093_bK;
		field_71441_e = p.field_70170_p = clientWorlds.get(p.field_71093_bK);
		field_71441_e.playerEntities.add(p);
		p.func_70107_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v);
	}
}
