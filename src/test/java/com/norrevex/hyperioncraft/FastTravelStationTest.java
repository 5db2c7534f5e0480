/*
 * Checks a fast-travel station's life as a block: its owner and gag cells on placement, and the
 * chunk ticket it holds and gives back. It also covers refusal to work where the station is placed
 * badly, the return of its ticket on reload, and who may break it.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.ClientFastTravelRemovePacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeChunkManager;

import org.junit.jupiter.api.Test;

import standin.Host;

class FastTravelStationTest extends HostTest {

	private TileEntityFastTravel fastTravel(World world, int x, int y, int z) {
		return (TileEntityFastTravel) world.func_147438_o(x, y, z);
	}

	@Test
	void aPlacedFastTravelStationIsOwnedByThePlacerAndKeepsItsChunkLoadedUntilBroken() {
		assertTrue(place(alice, 37, 64, -20, ModBlocks.fastTravel, 0));
		for (World world : Arrays.asList(overworld, client().field_71441_e)) {
			assertEquals("Alice", fastTravel(world, 37, 64, -20).ownerUsername);
			// Placement fills the two cells above with gags in both worlds.
			assertSame(ModBlocks.gagFastTravel, world.func_147439_a(37, 65, -20));
			assertSame(ModBlocks.gagFastTravel, world.func_147439_a(37, 66, -20));
		}
		assertTrue(fastTravel(overworld, 37, 64, -20).isActive);
		// After two ticks the station holds one ticket recording its own coordinates. Its chunk is
		// (37 >> 4, -20 >> 4) = (2, -2), the floor of x and z divided by 16.
		Host.tick(2);
		List<ForgeChunkManager.Ticket> tickets = ForgeChunkManager.getTickets(overworld);
		assertEquals(1, tickets.size());
		NBTTagCompound data = tickets.get(0).getModData();
		assertEquals(Arrays.asList(37, 64, -20), Arrays.asList(data.func_74762_e("FastTravelX"), data.func_74762_e("FastTravelY"), data.func_74762_e("FastTravelZ")));
		assertEquals(Arrays.asList(new ChunkCoordIntPair(2, -2)), Arrays.asList(tickets.get(0).chunks.toArray()));

		PacketHandler.network.delivered.clear();
		// Breaking a gag removes the station, sends one ClientFastTravelRemovePacket, releases the
		// ticket and drops the station item.
		Host.breakBlock(alice, 37, 65, -20);
		Host.tick(1);
		assertEquals(1, PacketHandler.network.delivered.stream().filter(m -> m instanceof ClientFastTravelRemovePacket).count());
		assertTrue(ForgeChunkManager.getTickets(overworld).isEmpty());
		assertSame(Item.func_150898_a(ModBlocks.fastTravel), overworld.drops.get(0).item);
	}

	@Test
	void aStationPastTheTicketAllowanceKeepsTickingAndTakesATicketOnceOneIsFree() {
		// 200 tickets are taken before the station is placed. When one is freed, the next tick
		// gives it to the station, which then appears last in the list.
		for (int i = 0; i < 200; i++) ForgeChunkManager.requestTicket(HyperionCraft.instance, overworld, ForgeChunkManager.Type.NORMAL);
		place(alice, 37, 64, -20, ModBlocks.fastTravel, 0);
		Host.tick(2);
		ForgeChunkManager.releaseTicket(ForgeChunkManager.getTickets(overworld).get(0));
		Host.tick(1);
		assertEquals(37, ForgeChunkManager.getTickets(overworld).get(199).getModData().func_74762_e("FastTravelX"));
	}

	@Test
	void aBadlyPlacedFastTravelStationStaysButIsSwitchedOffForGood() {
		Host.travel(alice, -1);
		WorldServer nether = Host.server.func_71218_a(-1);
		place(alice, 10, 64, 10, ModBlocks.fastTravel, 0);
		assertSame(ModBlocks.fastTravel, nether.func_147439_a(10, 64, 10));
		// In the Nether the block is kept, but the placer is told it won't work and it ignores
		// redstone. Placing and breaking another block beside it still leaves it inactive.
		assertEquals("Checkpoint won't work here", client().field_71439_g.chat.get(0));
		assertTrue(fastTravel(nether, 10, 64, 10).ignoreRedstone);
		place(alice, 11, 64, 10, Blocks.field_150451_bX, 0);
		Host.breakBlock(alice, 11, 64, 10);
		assertFalse(fastTravel(nether, 10, 64, 10).isActive);

		Host.travel(alice, 0);
		placeStation(10, 64, 10);
		place(alice, 14, 64, 10, ModBlocks.fastTravel, 0);
		// In the Overworld, a fast-travel station four blocks from a checkpoint is refused as
		// well, with the checkpoints-around message.
		assertEquals("Checkpoint won't work here: checkpoints around", client().field_71439_g.chat.get(1));
		assertFalse(fastTravel(overworld, 14, 64, 10).isActive);
		assertTrue(fastTravel(overworld, 14, 64, 10).ignoreRedstone);
	}

	@Test
	void afterAReloadTheTicketGoesBackToItsStationAndATicketWithNoStationIsReleased() {
		place(alice, 37, 64, -20, ModBlocks.fastTravel, 0);
		Host.tick(1);
		ForgeChunkManager.Ticket stray = ForgeChunkManager.requestTicket(HyperionCraft.instance, overworld, ForgeChunkManager.Type.NORMAL);
		// This extra ticket records x 100, where no station stands, so the reload releases it and
		// keeps only the station's ticket with its chunk.
		stray.getModData().func_74768_a("FastTravelX", 100);

		WorldServer loaded = Host.reload(0);
		List<ForgeChunkManager.Ticket> tickets = ForgeChunkManager.getTickets(loaded);
		assertEquals(1, tickets.size());
		assertEquals(37, tickets.get(0).getModData().func_74762_e("FastTravelX"));
		assertEquals(Arrays.asList(new ChunkCoordIntPair(2, -2)), Arrays.asList(tickets.get(0).chunks.toArray()));
		Host.tick(1);
		// A further tick gives the station no second ticket.
		assertEquals(1, ForgeChunkManager.getTickets(loaded).size());
	}

	@Test
	void onlyTheOwnerOrACreativePlayerBreaksAFastTravelStation() {
		place(alice, 10, 64, 10, ModBlocks.fastTravel, 0);
		EntityPlayerMP bob = Host.login("Bob", false);
		// Bob is refused at the primary and at the top gag, with one chat line each, and nothing
		// is removed. Once creative, he breaks the middle gag, which clears the primary too.
		assertFalse(Host.breakBlock(bob, 10, 64, 10));
		assertFalse(Host.breakBlock(bob, 10, 66, 10));
		assertSame(ModBlocks.fastTravel, overworld.func_147439_a(10, 64, 10));
		assertSame(ModBlocks.gagFastTravel, overworld.func_147439_a(10, 66, 10));
		assertEquals(Arrays.asList("Can't break", "Can't break"), bob.chat);

		Host.setCreative(bob, true);
		assertTrue(Host.breakBlock(bob, 10, 65, 10));
		assertSame(Blocks.air, overworld.func_147439_a(10, 64, 10));
	}
}
