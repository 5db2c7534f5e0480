// Stand-in for Forge's ForgeChunkManager: tickets that keep chunks of a world loaded, with the mod's data on each ticket, and the mod's callback for tickets restored when a world loads.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
	public static final Map<Object, LoadingCallback> callbacks = new IdentityHashMap<Object, LoadingCallback>();
	private static final Map<World, List<Ticket>> tickets = new IdentityHashMap<World, List<Ticket>>();

	public enum Type { NORMAL }

	public interface LoadingCallback {
		void ticketsLoaded(List<Ticket> tickets, World world);
	}

	public static class Ticket {
		public final Object mod;
		public final World world;
		public final Type type;
		private final NBTTagCompound modData;
		public final Set<ChunkCoordIntPair> chunks = new LinkedHashSet<ChunkCoordIntPair>();

		public Ticket(Object mod, World world, Type type, NBTTagCompound modData) {
			this.mod = mod;
			this.world = world;
			this.type = type;
			this.modData = modData;
		}

		public NBTTagCompound getModData() { return modData; }
	}

	public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) { callbacks.put(mod, callback); }

	/** As Forge's default allowance: past 200 tickets of a mod in a world, a request gives null. */
	public static Ticket requestTicket(Object mod, World world, Type type) {
		int held = 0;
		for (Ticket t : getTickets(world)) if (t.mod == mod) held++;
		if (held >= 200) return null;
		// Forge refuses a ticket to a mod with no loading callback; this stub gives one with null
		// mod data.
		Ticket ticket = new Ticket(mod, world, type, callbacks.containsKey(mod) ? new NBTTagCompound() : null);
		getTickets(world).add(ticket);
		return ticket;
	}

	/**
	 * No chunk limit per ticket here, unlike Forge's default of 25.
	 */
	public static void forceChunk(Ticket ticket, ChunkCoordIntPair chunk) { ticket.chunks.add(chunk); }

	public static void releaseTicket(Ticket ticket) {
		if (ticket == null) return;
		getTickets(ticket.world).remove(ticket);
		ticket.chunks.clear();
	}

	/** The world's live tickets. */
	public static List<Ticket> getTickets(World world) {
		List<Ticket> list = tickets.get(world);
		if (list == null) tickets.put(world, list = new ArrayList<Ticket>());
		return list;
	}

	/** Host: gives a world restored tickets (with their mod data) and hands them to each mod's callback. */
	public static void restoreTickets(World world, List<Ticket> saved) {
		for (Map.Entry<Object, LoadingCallback> e : callbacks.entrySet()) {
			List<Ticket> restored = new ArrayList<Ticket>();
			for (Ticket t : saved)
				if (t.mod == e.getKey()) restored.add(new Ticket(t.mod, world, t.type, t.getModData().copy()));
			getTickets(world).addAll(restored);
			if (!restored.isEmpty()) e.getValue().ticketsLoaded(restored, world);
		}
	}
}
