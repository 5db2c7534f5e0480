// Stand-in for Minecraft's Entity: world, dimension, position and rotation.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z;
	public Entity field_70154_o, field_70153_n;
	public int field_71093_bK;

	public Entity(World world) {
		this.field_70170_p = world;
		if (world != null) field_71093_bK = world.field_73011_w.field_76574_g;
	}

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		// Pitch is dropped here; the game stores it.
		field_70177_z = yaw;
	}

	/** Changes the dimension number; a server player is moved between worlds by EntityPlayerMP. */
	public void func_71027_c(int dimension) { field_71093_bK = dimension; }
}
