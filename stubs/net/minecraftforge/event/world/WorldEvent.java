// Stand-in for Forge's world events.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.world.World;

public class WorldEvent extends Event {
	public final World world;

	public WorldEvent(World world) { this.world = world; }

	/**
	 * Only Unload is here; Forge also has Load and Save.
	 */
	public static class Unload extends WorldEvent {
		public Unload(World world) { super(world); }
	}
}
