/*
 * Keeps a static, shared map from checkpoint block coordinates to the names of the players bound
 * there, plus a map of offline players whose spawn must be reset at their next login.
 * addCheckpointName moves a player to one checkpoint by first removing the name from every
 * checkpoint. Each removal also updates the checkpoint tile entity and, on the client, tells the
 * server. removeCheckpoint drops a whole checkpoint and resets the spawn of its players either at
 * once or, for absent players, through playersToResetSpawnOnLogin, which HyperionEventHandler
 * reads at login.
 */
package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.packets.RemovePlayerFromCheckpointPacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.utility.LogHelper;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.HashMap;
import java.util.Vector;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;

public class CheckpointsHandler {
	/**
	 * Keyed by ChunkCoordinates value; each Vector holds player display names and may be empty.
	 */
	public static HashMap<ChunkCoordinates, Vector<String>> checkpointNames = new HashMap<ChunkCoordinates, Vector<String>>();
	/**
	 * Maps a player name to the dimension ID recorded when that player's checkpoint was removed;
	 * HyperionEventHandler.onPlayerLogin consumes one entry per login.
	 */
	public static HashMap<String, Integer> playersToResetSpawnOnLogin = new HashMap<String, Integer>();

	public static boolean addCheckpoint(ChunkCoordinates coord) {
		// Always stores a fresh empty list, so calling this on an existing checkpoint discards its
		// names; it returns true only in that replace case.
		return checkpointNames.put(coord, new Vector<String>()) != null;
	}

	public static Vector<String> getCheckpointNames(ChunkCoordinates coord) {
		return checkpointNames.get(coord);
	}

	public static void addCheckpointNames(ChunkCoordinates coord, Vector<String> names) {
		checkpointNames.put(coord, names);
	}
	
	public static void addCheckpointName(World world, ChunkCoordinates coord, String username) {
		if (!checkpointNames.containsKey(coord))
			CheckpointsHandler.addCheckpoint(coord);

		// a player can only be bound to one checkpoint at a time
		for (ChunkCoordinates coords : checkpointNames.keySet())
			removeCheckpointName(world, coords, username);

		// The loop above also removes the name from the target, so the name is never added twice.
		// The loop can keep iterating keySet because removeCheckpointName only puts under keys
		// that already exist; adding a new key inside it would throw
		// ConcurrentModificationException.
		checkpointNames.get(coord).add(username);
        
	}
	
	public static ChunkCoordinates getPlayerCheckpoint(String username) {
        for (ChunkCoordinates coords : checkpointNames.keySet()) {
            // Returns the first match in HashMap order, or null below when the name is bound to no
            // checkpoint.
            if (checkpointNames.get(coords).contains(username)) {
                return coords;
            }
        }
        return null;
    }

	public static void removeCheckpointName(World world, ChunkCoordinates coord, String username) {
		if (!checkpointNames.containsKey(coord))
			return;

		Vector<String> vec = checkpointNames.get(coord);
		vec.removeElement(username);
		// Puts back the same Vector under an existing key, so the key set does not change while
		// addCheckpointName iterates it.
		checkpointNames.put(coord, vec);

		TileEntity tile = world.func_147438_o(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c);
		// Runs for any checkpoint tile at the key, whether or not the name was present, so one
		// addCheckpointName call on the client can send one packet per loaded checkpoint.
		if (tile instanceof TileEntityCheckpoint) {
			TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) tile;
			checkpoint.setPlayerNames(checkpointNames.get(coord));
            if (FMLCommonHandler.instance().getEffectiveSide().isClient())
                PacketHandler.network.sendToServer(new RemovePlayerFromCheckpointPacket(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c, username));
            LogHelper.debug("Removing " + username + " from " + coord);
		}
	}

	public static boolean isPlayerCheckpoint(ChunkCoordinates coord, String username) {
		if (!checkpointNames.containsKey(coord))
			return false;
		for (String name : checkpointNames.get(coord)) {
			if (name.equals(username))
				return true;
		}
		return false;
	}

	public static void removeCheckpoint(World world, ChunkCoordinates coord) {
		// remove returns null when the coordinates were never registered, and then nothing else
		// happens.
		Vector<String> names = checkpointNames.remove(coord);

		if (names != null) {
			for (String name : names) {
				// Players found online by name in this world have world.func_72861_E() applied
				// right away; the rest are recorded under this world's dimension ID for their next
				// login.
				EntityPlayer playerToRemove = world.func_72924_a(name);
				// offline players get their spawn reset on next login
				if (playerToRemove != null)
					playerToRemove.func_71063_a(world.func_72861_E(), true);
				else
					playersToResetSpawnOnLogin.put(name, world.field_73011_w.field_76574_g);
			}
		}
	}

	/**
	 * Empties only the checkpoint map; pending login resets in playersToResetSpawnOnLogin are
	 * kept.
	 */
	public static void clear() {
		checkpointNames.clear();
	}
}
