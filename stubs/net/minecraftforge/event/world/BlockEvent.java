// Stand-in for Forge's block events; BreakEvent comes before a player breaks a block and a listener may cancel it.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event {
	public final int x, y, z;
	public final World world;
	public final Block block;

	public BlockEvent(int x, int y, int z, World world, Block block) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.world = world;
		this.block = block;
	}

	/**
	 * Forge's BreakEvent also carries the experience to drop; this one does not.
	 */
	public static class BreakEvent extends BlockEvent {
		private final EntityPlayer player;

		public BreakEvent(int x, int y, int z, World world, Block block, EntityPlayer player) {
			super(x, y, z, world, block);
			this.player = player;
		}

		public EntityPlayer getPlayer() { return player; }
	}
}
