// Stand-in host: the part of the game that loads the mod, runs one integrated server and one client in this JVM, ticks them, delivers packets, and acts for players.
package standin;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Host {
	public static File gameDir;
	public static MinecraftServer server;
	public static Minecraft client;
	public static IModGuiFactory guiFactory;

	/** Loads the @Mod class once per JVM with a fresh game folder (or -Dstandin.gameDir). */
	public static synchronized void start(Class<?> modClass) throws Exception {
		if (server != null) return;
		String dir = System.getProperty("standin.gameDir");
		gameDir = dir != null ? new File(dir) : Files.createTempDirectory("standin-game").toFile();
		client = new Minecraft(gameDir);
		server = new MinecraftServer();
		client.field_71441_e = client.clientWorlds.get(0);
		Mod mod = modClass.getAnnotation(Mod.class);
		GameRegistry.activeModId = mod.modid();
		StatCollector.loadLanguage(mod.modid());
		Object instance = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) {
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, instance);
			// Always the client proxy; a dedicated server would load the serverSide class.
			if (proxy != null) f.set(null, Class.forName(proxy.clientSide()).newInstance());
		}
		if (!mod.guiFactory().isEmpty()) {
			guiFactory = (IModGuiFactory) Class.forName(mod.guiFactory()).newInstance();
			guiFactory.initialize(client);
		}
		for (Object event : new Object[] { new FMLPreInitializationEvent(new File(gameDir, "config/" + mod.modid() + ".cfg")),
				new FMLInitializationEvent(), new FMLPostInitializationEvent() })
			for (Method m : modClass.getMethods())
				if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(instance, event);
		TextureMap blockTextures = new TextureMap();
		for (Block block : GameRegistry.blocks.values()) block.func_149651_a(blockTextures);
	}

	private static void onSide(Side side, Runnable work) {
		Side before = FMLCommonHandler.effectiveSide;
		FMLCommonHandler.effectiveSide = side;
		try {
			for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) channel.deliver(side);
			if (work != null) work.run();
		} finally {
			FMLCommonHandler.effectiveSide = before;
		}
	}

	/** A player action: the server half, then the client half, then the marked cells go to the client. */
	private static void act(Runnable serverHalf, Runnable clientHalf) {
		onSide(Side.SERVER, serverHalf);
		onSide(Side.CLIENT, clientHalf);
		sendMarkedCells();
	}

	/** Each marked server cell goes to the client world with its tile's description packet. */
	public static void sendMarkedCells() {
		for (WorldServer w : server.worlds.values()) {
			World cw = client.clientWorlds.get(w.field_73011_w.field_76574_g);
			for (ChunkCoordinates c : new ArrayList<ChunkCoordinates>(w.marked)) {
				int x = c.field_71574_a, y = c.field_71572_b, z = c.field_71573_c;
				cw.func_147465_d(x, y, z, w.func_147439_a(x, y, z), w.getBlockMetadata(x, y, z), 0);
				TileEntity serverTile = w.func_147438_o(x, y, z), clientTile = cw.func_147438_o(x, y, z);
				Packet packet = serverTile == null ? null : serverTile.func_145844_m();
				if (clientTile != null && packet instanceof S35PacketUpdateTileEntity) clientTile.onDataPacket(null, (S35PacketUpdateTileEntity) packet);
			}
			w.marked.clear();
		}
	}

	/**
	 * Server then client, one after the other on this thread; the game runs the integrated server
	 * on its own thread.
	 */
	public static void tick(int times) {
		for (int i = 0; i < times; i++) {
			onSide(Side.SERVER, () -> { for (WorldServer w : server.worlds.values()) tickTiles(w); });
			sendMarkedCells();
			onSide(Side.CLIENT, () -> tickTiles(client.field_71441_e));
		}
	}

	private static void tickTiles(World world) {
		for (TileEntity tile : new ArrayList<TileEntity>(world.tiles.values()))
			if (!tile.tileEntityInvalid) tile.func_145845_h();
	}

	/** Posts WorldEvent.Unload for the world on its own side. */
	public static void unload(World world) {
		onSide(world.field_72995_K ? Side.CLIENT : Side.SERVER, () -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world)));
	}

	/** Unloads every world and starts fresh, empty ones with no players, screen or queued packets. */
	public static void freshWorlds() {
		client.displayGuiScreen(null);
		for (int dim : server.worlds.keySet()) {
			unload(server.worlds.get(dim));
			unload(client.clientWorlds.get(dim));
			server.worlds.put(dim, new WorldServer(dim));
			client.clientWorlds.put(dim, new World(new WorldProvider(dim), true));
		}
		for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values()) channel.clear();
		server.func_71203_ab().playerEntityList.clear();
		client.field_71439_g = null;
		client.field_71441_e = client.clientWorlds.get(0);
	}

	/** Saves a world's blocks, tiles and chunk tickets, unloads it and loads them into a fresh world. */
	public static WorldServer reload(int dim) {
		WorldServer old = server.func_71218_a(dim);
		List<NBTTagCompound> tiles = new ArrayList<NBTTagCompound>();
		for (TileEntity tile : old.tiles.values()) {
			NBTTagCompound nbt = new NBTTagCompound();
			tile.func_145841_b(nbt);
			tiles.add(nbt);
		}
		List<ForgeChunkManager.Ticket> tickets = new ArrayList<ForgeChunkManager.Ticket>(ForgeChunkManager.getTickets(old));
		unload(old);
		unload(client.clientWorlds.get(dim));
		WorldServer fresh = new WorldServer(dim);
		World freshClient = new World(new WorldProvider(dim), true);
		server.worlds.put(dim, fresh);
		client.clientWorlds.put(dim, freshClient);
		fresh.spawnPoint = old.spawnPoint;
		fresh.blocks.putAll(old.blocks);
		fresh.metadata.putAll(old.metadata);
		for (EntityPlayer p : old.playerEntities) {
			p.field_70170_p = fresh;
			fresh.playerEntities.add(p);
			client.follow(p);
		}
		onSide(Side.SERVER, () -> {
			for (NBTTagCompound nbt : tiles) {
				TileEntity tile = TileEntity.createAndLoadEntity(nbt);
				fresh.setTileEntity(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, tile);
			}
			ForgeChunkManager.restoreTickets(fresh, tickets);
		});
		fresh.marked.addAll(fresh.blocks.keySet());
		sendMarkedCells();
		return fresh;
	}

	/** Logs a player into the Overworld at its spawn; asClient makes the client play as it. */
	public static EntityPlayerMP login(String name, boolean asClient) {
		WorldServer world = server.func_71218_a(0);
		EntityPlayerMP player = new EntityPlayerMP(server, world, name);
		ChunkCoordinates spawn = world.func_72861_E();
		player.func_70107_b(spawn.field_71574_a + 0.5, spawn.field_71572_b, spawn.field_71573_c + 0.5);
		world.playerEntities.add(player);
		server.func_71203_ab().playerEntityList.add(player);
		if (asClient) playAs(name);
		act(() -> FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player)), null);
		return player;
	}

	/** Takes the player off the server (and the client, when it plays as the player). */
	public static void logout(EntityPlayerMP player) {
		player.field_70170_p.playerEntities.remove(player);
		server.func_71203_ab().playerEntityList.remove(player);
		if (clientPlayer(player) != null) {
			client.field_71439_g.field_70170_p.playerEntities.remove(client.field_71439_g);
			client.field_71439_g = null;
		}
	}

	/** The client plays as this logged-in player from now on. */
	public static EntityPlayer playAs(String name) {
		EntityPlayerMP serverPlayer = server.func_71203_ab().getPlayerByName(name);
		if (client.field_71439_g != null) client.field_71439_g.field_70170_p.playerEntities.remove(client.field_71439_g);
		EntityPlayer player = new EntityPlayer(client.clientWorlds.get(serverPlayer.field_71093_bK), name);
		player.field_71075_bZ.field_75098_d = serverPlayer.field_71075_bZ.field_75098_d;
		player.field_70177_z = serverPlayer.field_70177_z;
		client.field_71439_g = player;
		client.follow(serverPlayer);
		return player;
	}

	/** The client's own player when it plays as this one, else null. */
	public static EntityPlayer clientPlayer(EntityPlayer serverPlayer) {
		EntityPlayer p = client.field_71439_g;
		return p != null && p.getDisplayName().equals(serverPlayer.getDisplayName()) ? p : null;
	}

	public static void setCreative(EntityPlayerMP player, boolean creative) {
		player.field_71075_bZ.field_75098_d = creative;
		if (clientPlayer(player) != null) clientPlayer(player).field_71075_bZ.field_75098_d = creative;
	}

	public static void move(EntityPlayerMP player, double x, double y, double z, float yaw) {
		player.func_70080_a(x, y, z, yaw, 0);
		player.field_70759_as = yaw;
		EntityPlayer own = clientPlayer(player);
		if (own != null) own.func_70080_a(x, y, z, yaw, 0);
	}

	/** Sends the player to another dimension through the server's transfer. */
	public static void travel(EntityPlayerMP player, int dimension) {
		act(() -> player.func_71027_c(dimension), null);
	}

	/** Places a block as the player does: if it can stand there, set it and call onBlockPlacedBy. */
	public static boolean place(EntityPlayerMP player, int x, int y, int z, Block block) {
		boolean[] placed = new boolean[1];
		EntityPlayer own = clientPlayer(player);
		act(() -> placed[0] = placeIn(player, x, y, z, block), () -> {
			if (placed[0] && own != null) placeIn(own, x, y, z, block);
		});
		return placed[0];
	}

	/**
	 * Unlike the game's item placement, metadata is always 0, no item is used up, and
	 * onPostBlockPlaced is not called.
	 */
	private static boolean placeIn(EntityPlayer player, int x, int y, int z, Block block) {
		World world = player.field_70170_p;
		if (!block.func_149742_c(world, x, y, z)) return false;
		world.func_147465_d(x, y, z, block, 0, 3);
		block.func_149689_a(world, x, y, z, player, new ItemStack(block));
		return true;
	}

	/** A right click: onBlockActivated on the server, then on the client. Returns the server's answer. */
	public static boolean rightClick(EntityPlayerMP player, int x, int y, int z) {
		boolean[] used = new boolean[1];
		EntityPlayer own = clientPlayer(player);
		// Always the top face (side 1) hit at its center; the game passes the face and point
		// clicked.
		act(() -> used[0] = player.field_70170_p.func_147439_a(x, y, z).func_149727_a(player.field_70170_p, x, y, z, player, 1, 0.5F, 0.5F, 0.5F), () -> {
			if (own != null) own.field_70170_p.func_147439_a(x, y, z).func_149727_a(own.field_70170_p, x, y, z, own, 1, 0.5F, 0.5F, 0.5F);
		});
		return used[0];
	}

	/** Posts BreakEvent; unless it is canceled the block is destroyed, with its drop outside creative mode. */
	public static boolean breakBlock(EntityPlayerMP player, int x, int y, int z) {
		boolean[] broken = new boolean[1];
		act(() -> {
			World world = player.field_70170_p;
			BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(x, y, z, world, world.func_147439_a(x, y, z), player);
			broken[0] = !MinecraftForge.EVENT_BUS.post(event) && world.func_147480_a(x, y, z, !player.field_71075_bZ.field_75098_d);
		}, null);
		return broken[0];
	}

	/** Respawns the player at its spawn point (the world spawn when it has none) and posts PlayerRespawnEvent. */
	public static void respawn(EntityPlayerMP player) {
		// The game builds a new player entity on respawn; here the same one is moved and reused.
		act(() -> {
			int dim = player.field_70170_p.field_73011_w.func_76567_e() ? player.field_71093_bK : 0;
			if (dim != player.field_71093_bK) server.func_71203_ab().moveToDimension(player, dim);
			ChunkCoordinates spawn = player.getBedLocation(dim) != null ? player.getBedLocation(dim) : player.field_70170_p.func_72861_E();
			player.func_70107_b(spawn.field_71574_a + 0.5, spawn.field_71572_b, spawn.field_71573_c + 0.5);
			client.follow(player);
			FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerRespawnEvent(player));
		}, null);
	}

	/** Opens the mod's config screen through its gui factory. */
	public static GuiScreen openConfigScreen() throws Exception {
		client.displayGuiScreen(guiFactory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance(client.field_71462_r));
		return client.field_71462_r;
	}

	/** Input to the open screen, taken as the game takes it. */
	public static void click(int x, int y) {
		Mouse.addEvent(x, y, 0, 0);
		input();
	}

	public static void wheel(int turn) {
		Mouse.addEvent(0, 0, -1, turn);
		input();
	}

	public static void key(char typed, int keyCode) {
		Keyboard.addEvent(typed, keyCode);
		input();
	}

	public static void type(String text) {
		for (char c : text.toCharArray()) Keyboard.addEvent(c, 0);
		input();
	}

	/** With no screen open the game drops the queued input, as it does each tick. */
	private static void input() {
		if (client.field_71462_r != null) client.field_71462_r.handleInput();
		else while (Mouse.next() || Keyboard.next()) continue;
	}

	/** Draws the open screen with the mouse at x, y and gives (and prints) the text it showed. */
	public static List<String> drawFrame(int mouseX, int mouseY) {
		client.field_71466_p.frameText.clear();
		if (client.field_71462_r != null) client.field_71462_r.func_73863_a(mouseX, mouseY, 0);
		List<String> text = new ArrayList<String>(client.field_71466_p.frameText);
		System.out.println("[frame] " + text);
		return text;
	}

	public static Map<Integer, Object[]> messages(Side side) {
		return NetworkRegistry.INSTANCE.channels.values().iterator().next().registered.get(side);
	}
}
