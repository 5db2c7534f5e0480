// Stand-in for Minecraft's EntityLivingBase: adds the head's yaw.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float field_70759_as;

	public EntityLivingBase(World world) { super(world); }
}
