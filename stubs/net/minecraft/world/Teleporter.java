// Stand-in for Minecraft's Teleporter: places an entity that arrives in a world (here where it is).
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class Teleporter {
	public Teleporter(WorldServer world) {}

	public void func_77185_a(Entity entity, double x, double y, double z, float yaw) {
		entity.func_70107_b(x, y, z);
	}
}
