/*
 * Checks what happens when checkpoint stations and their gag cells are broken, unbound, or saved
 * and reloaded. Results are checked on both the server world and the world reached through
 * client(). Each test starts from the fresh worlds and the logged-in Alice that HostTest provides.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.handler.CheckpointsHandler;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.RemovePlayerFromCheckpointPacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import standin.Host;

class BreakAndSaveTest extends HostTest {

	@Test
	void breakingThePrimaryOrAGagRemovesAllThreeCellsAndDropsOneStation() {
		placeStation(10, 64, 10);
		placeStation(40, 64, 10);
		// Breaking the primary cell at y 64 and the top gag at y 66 must both succeed, and each
		// must clear all three cells of its station.
		assertTrue(Host.breakBlock(alice, 10, 64, 10));
		assertTrue(Host.breakBlock(alice, 40, 66, 10));
		for (World world : Arrays.asList(overworld, client().field_71441_e))
			for (int x : new int[] { 10, 40 })
				for (int y = 64; y <= 66; y++) {
					assertSame(Blocks.air, world.func_147439_a(x, y, 10));
					assertEquals(null, world.func_147438_o(x, y, 10));
				}
		// Two broken stations give exactly two drops, each the checkpoint item, whichever cell was
		// hit.
		assertEquals(2, overworld.drops.size());
		assertSame(Item.func_150898_a(ModBlocks.checkpoint), overworld.drops.get(0).item);
		assertSame(Item.func_150898_a(ModBlocks.checkpoint), overworld.drops.get(1).item);
	}

	@Test
	void breakingAStationResetsTheSpawnOfOnlinePlayersAtOnceAndOfflinePlayersAtTheirNextLogin() {
		// A distinctive world spawn makes it visible when a bed location is reset to it.
		overworld.spawnPoint = new ChunkCoordinates(-7, 70, 3);
		placeStation(10, 64, 10);
		EntityPlayerMP bob = Host.login("Bob", false);
		// Bob stands at 11.5, 11.5 near the station, so after one tick both players are bound,
		// with Alice listed first.
		Host.move(bob, 11.5, 64, 11.5, 0);
		Host.tick(1);
		assertEquals(Arrays.asList("Alice", "Bob"), CheckpointsHandler.getCheckpointNames(new ChunkCoordinates(10, 64, 10)));
		Host.logout(bob);

		// Breaking the middle gag resets online Alice at once. Offline Bob is queued with value 0,
		// then reset and dequeued when he logs back in.
		Host.breakBlock(alice, 10, 65, 10);
		assertEquals(new ChunkCoordinates(-7, 70, 3), alice.getBedLocation(0));
		assertEquals(Integer.valueOf(0), CheckpointsHandler.playersToResetSpawnOnLogin.get("Bob"));
		EntityPlayerMP bobAgain = Host.login("Bob", false);
		assertEquals(new ChunkCoordinates(-7, 70, 3), bobAgain.getBedLocation(0));
		assertFalse(CheckpointsHandler.playersToResetSpawnOnLogin.containsKey("Bob"));
	}

	@Test
	void removePlayerFromCheckpointPacketUnbindsTheName() {
		placeStation(10, 64, 10);
		Host.tick(1);
		// Alice is bound by the first tick, then moved to x 30.5, away from the station, before
		// the unbind packet is sent.
		Host.move(alice, 30.5, 64, 10.5, 0);
		PacketHandler.network.sendToServer(new RemovePlayerFromCheckpointPacket(10, 64, 10, "Alice"));
		Host.tick(1);
		assertTrue(CheckpointsHandler.getCheckpointNames(new ChunkCoordinates(10, 64, 10)).isEmpty());
		assertEquals(null, CheckpointsHandler.getPlayerCheckpoint("Alice"));
	}

	@Test
	void stationsGagsAndFastTravelStationsSurviveASaveAndLoad() {
		placeStation(10, 64, 10);
		Host.tick(1);
		place(alice, 13, 64, 10, ModBlocks.fastTravel, 0);
		TileEntityFastTravel fastTravel = (TileEntityFastTravel) overworld.func_147438_o(13, 64, 10);
		// Lock, global flag and name are set directly on the server tile, so the reload shows they
		// are written and read back.
		fastTravel.isLocked = true;
		fastTravel.isGlobal = true;
		fastTravel.globalName = "Home";

		WorldServer loaded = Host.reload(0);
		assertEquals(Arrays.asList("Alice"), CheckpointsHandler.getCheckpointNames(new ChunkCoordinates(10, 64, 10)));
		for (World world : Arrays.asList(loaded, client().field_71441_e)) {
			TileEntityCheckpoint station = (TileEntityCheckpoint) world.func_147438_o(10, 64, 10);
			// The checkpoint should come back in state 1 and still obey redstone. The fast-travel
			// station three blocks from it should come back ignoring redstone and inactive.
			assertEquals(1, station.getState());
			assertFalse(station.ignoreRedstone);
			TileEntityGag gag = (TileEntityGag) world.func_147438_o(13, 66, 10);
			// The top gag keeps the primary's coordinates across the reload.
			assertEquals(Arrays.asList(13, 64, 10), Arrays.asList(gag.primary_x, gag.primary_y, gag.primary_z));
			TileEntityFastTravel copy = (TileEntityFastTravel) world.func_147438_o(13, 64, 10);
			assertTrue(copy.ignoreRedstone && !copy.isActive && copy.isLocked && copy.isGlobal && !copy.isPrivate);
			// privateName was never set and comes back as the empty string.
			assertEquals(Arrays.asList("Alice", "Home", ""), Arrays.asList(copy.ownerUsername, copy.globalName, copy.privateName));
		}
	}

	@Test
	void emptyNamesAreSavedAsUndefAndComeBackEmpty() {
		TileEntityFastTravel tile = (TileEntityFastTravel) ModBlocks.fastTravel.func_149915_a(overworld, 0);
		NBTTagCompound nbt = new NBTTagCompound();
		tile.func_145841_b(nbt);
		// An unset owner is written as "undef". Reading it back into a tile whose owner was
		// "Someone" leaves all three names empty, so loading overwrites earlier values rather than
		// keeping them.
		assertEquals("undef", nbt.func_74779_i("Owner"));
		TileEntityFastTravel loaded = (TileEntityFastTravel) ModBlocks.fastTravel.func_149915_a(overworld, 0);
		loaded.ownerUsername = "Someone";
		loaded.func_145839_a(nbt);
		assertEquals(Arrays.asList("", "", ""), Arrays.asList(loaded.ownerUsername, loaded.privateName, loaded.globalName));
	}
}
