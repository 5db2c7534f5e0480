// Stand-in for Minecraft's World: blocks, metadata and tile entities by position, block updates, redstone from neighbouring redstone blocks, players, and recorded sounds, explosions and drops.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;

public class World implements IBlockAccess {
	private static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Map<ChunkCoordinates, Block> blocks = new LinkedHashMap<ChunkCoordinates, Block>();
	public final Map<ChunkCoordinates, Integer> metadata = new HashMap<ChunkCoordinates, Integer>();
	public final Map<ChunkCoordinates, TileEntity> tiles = new LinkedHashMap<ChunkCoordinates, TileEntity>();
	/** The same tiles, as the game's list of loaded tile entities. */
	public final Collection<TileEntity> field_147482_g = tiles.values();
	/** cells whose block changed with flag 2, sent to clients after the server step */
	public final Set<ChunkCoordinates> marked = new LinkedHashSet<ChunkCoordinates>();
	public final List<EntityPlayer> playerEntities = new ArrayList<EntityPlayer>();
	public final List<String> sounds = new ArrayList<String>();
	public final List<String> explosions = new ArrayList<String>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	public ChunkCoordinates spawnPoint = new ChunkCoordinates(0, 64, 0);
	private final Random rand = new Random();

	public World(WorldProvider provider, boolean remote) {
		this.field_73011_w = provider;
		this.field_72995_K = remote;
	}

	@Override
	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(new ChunkCoordinates(x, y, z));
		return block == null ? Blocks.air : block;
	}

	@Override
	public int getBlockMetadata(int x, int y, int z) {
		Integer meta = metadata.get(new ChunkCoordinates(x, y, z));
		return meta == null ? 0 : meta;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(new ChunkCoordinates(x, y, z)); }

	public boolean func_147437_c(int x, int y, int z) { return func_147439_a(x, y, z).isAir(this, x, y, z); }

	public void setTileEntity(int x, int y, int z, TileEntity tile) {
		// The tile is placed whatever block stands here; Forge's chunk skips a tile for a block
		// that has none.
		tile.field_145850_b = this;
		tile.field_145851_c = x;
		tile.field_145848_d = y;
		tile.field_145849_e = z;
		tile.tileEntityInvalid = false;
		TileEntity old = tiles.put(new ChunkCoordinates(x, y, z), tile);
		if (old != null && old != tile) old.func_145843_s();
	}

	/**
	 * Any y is accepted here; the game returns false for y below 0 or above 255.
	 */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		ChunkCoordinates c = new ChunkCoordinates(x, y, z);
		Block old = func_147439_a(x, y, z);
		int oldMeta = getBlockMetadata(x, y, z);
		if (old == block && oldMeta == meta) return false;
		if (block == Blocks.air) blocks.remove(c);
		else blocks.put(c, block);
		metadata.put(c, meta);
		if (old != block) {
			if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
			else func_147475_p(x, y, z);
			// The new block's onBlockAdded is never called here, where the game calls it on the
			// server.
			if (block instanceof ITileEntityProvider) setTileEntity(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
		}
		markAndNotify(x, y, z, block, flags);
		return true;
	}

	private void markAndNotify(int x, int y, int z, Block block, int flags) {
		// A client world does nothing here; the game still redraws the cell when flag 2 is set
		// without flag 4.
		if (field_72995_K) return;
		if ((flags & 2) != 0) marked.add(new ChunkCoordinates(x, y, z));
		if ((flags & 1) != 0)
			for (int[] s : SIDES) func_147439_a(x + s[0], y + s[1], z + s[2]).func_149695_a(this, x + s[0], y + s[1], z + s[2], block);
	}

	public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.air, 0, 3); }

	/** Breaks the block like a player would: air in its place, and its drop when asked. */
	public boolean func_147480_a(int x, int y, int z, boolean dropItems) {
		Block block = func_147439_a(x, y, z);
		if (block == Blocks.air) return false;
		int meta = getBlockMetadata(x, y, z);
		func_147468_f(x, y, z);
		if (dropItems && !field_72995_K) {
			// One item with damage 0, kept in a list; the game uses the block's drop count and
			// damage and spawns the items.
			Item item = block.func_149650_a(meta, rand, 0);
			if (item != null) drops.add(new ItemStack(item));
		}
		return true;
	}

	public void func_147475_p(int x, int y, int z) {
		TileEntity tile = tiles.remove(new ChunkCoordinates(x, y, z));
		if (tile != null) tile.func_145843_s();
	}

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		if (getBlockMetadata(x, y, z) == meta) return false;
		metadata.put(new ChunkCoordinates(x, y, z), meta);
		markAndNotify(x, y, z, func_147439_a(x, y, z), flags);
		return true;
	}

	public void func_147452_c(int x, int y, int z, Block block, int eventId, int eventParam) {
		if (func_147439_a(x, y, z) == block) block.func_149696_a(this, x, y, z, eventId, eventParam);
	}

	/** Powered when one of the six neighbours is a redstone block. */
	public boolean func_72864_z(int x, int y, int z) {
		for (int[] s : SIDES)
			if (func_147439_a(x + s[0], y + s[1], z + s[2]) == Blocks.field_150451_bX) return true;
		return false;
	}

	/** The players whose body (0.6 wide and 1.8 tall from the feet, centred on the position) meets the box. */
	@SuppressWarnings("rawtypes")
	public List func_72872_a(Class type, AxisAlignedBB box) {
		List<EntityPlayer> found = new ArrayList<EntityPlayer>();
		for (EntityPlayer p : playerEntities)
			if (type.isInstance(p) && box.intersectsWith(AxisAlignedBB.func_72330_a(p.field_70165_t - 0.3, p.field_70163_u, p.field_70161_v - 0.3,
					p.field_70165_t + 0.3, p.field_70163_u + 1.8, p.field_70161_v + 0.3))) found.add(p);
		return found;
	}

	public EntityPlayer func_72924_a(String name) {
		for (EntityPlayer p : playerEntities)
			if (p.getDisplayName().equals(name)) return p;
		return null;
	}

	public ChunkCoordinates func_72861_E() { return new ChunkCoordinates(spawnPoint); }

	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
		sounds.add(sound);
		System.out.println("[world " + field_73011_w.field_76574_g + "] sound " + sound + " at " + x + ", " + y + ", " + z);
	}

	public void func_72885_a(Entity entity, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
		// Only recorded: no block is destroyed and nothing is hurt, unlike the game.
		explosions.add(x + " " + y + " " + z + " " + strength);
		System.out.println("[world " + field_73011_w.field_76574_g + "] explosion of " + strength + " at " + x + ", " + y + ", " + z);
	}
}
