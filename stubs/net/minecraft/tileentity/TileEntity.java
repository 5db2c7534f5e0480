// Stand-in for Minecraft's TileEntity: world and position, NBT with the registered id, ticking.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.World;

public class TileEntity {
	private static final Map<String, Class<? extends TileEntity>> idToClass = new HashMap<String, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, String> classToId = new HashMap<Class<? extends TileEntity>, String>();
	public World field_145850_b;
	public int field_145851_c, field_145848_d, field_145849_e;
	public boolean tileEntityInvalid;

	public static void addMapping(Class<? extends TileEntity> tileClass, String id) {
		if (idToClass.containsKey(id)) throw new IllegalArgumentException("Duplicate id: " + id);
		idToClass.put(id, tileClass);
		classToId.put(tileClass, id);
	}

	/** Makes the tile that the NBT's id names and reads the NBT into it. */
	public static TileEntity createAndLoadEntity(NBTTagCompound nbt) {
		try {
			// An unregistered id fails here with a NullPointerException; the game logs a warning
			// and returns null.
			TileEntity tile = idToClass.get(nbt.func_74779_i("id")).newInstance();
			tile.func_145839_a(nbt);
			return tile;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public void func_145845_h() {}

	public World func_145831_w() { return field_145850_b; }

	/**
	 * Read from the world on each call; the game caches metadata and block in the tile until it is
	 * told to refresh them.
	 */
	public int func_145832_p() { return field_145850_b.getBlockMetadata(field_145851_c, field_145848_d, field_145849_e); }

	/** The square of the distance from the block's centre. */
	public double func_145835_a(double x, double y, double z) {
		double dx = field_145851_c + 0.5 - x, dy = field_145848_d + 0.5 - y, dz = field_145849_e + 0.5 - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Block func_145838_q() { return field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e); }

	public void func_145841_b(NBTTagCompound nbt) {
		String id = classToId.get(getClass());
		if (id == null) throw new IllegalStateException(getClass() + " is not registered");
		nbt.func_74778_a("id", id);
		nbt.func_74768_a("x", field_145851_c);
		nbt.func_74768_a("y", field_145848_d);
		nbt.func_74768_a("z", field_145849_e);
	}

	public void func_145839_a(NBTTagCompound nbt) {
		field_145851_c = nbt.func_74762_e("x");
		field_145848_d = nbt.func_74762_e("y");
		field_145849_e = nbt.func_74762_e("z");
	}

	public Packet func_145844_m() { return null; }

	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {}

	public void func_145843_s() { tileEntityInvalid = true; }
}
