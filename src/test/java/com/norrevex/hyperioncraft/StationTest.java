/*
 * Checks the station block's placement rules and how it binds players. A placed station takes its
 * metadata from the placer's yaw and fills the two cells above with gag blocks that point back to
 * it. It is taken away in a dimension with no respawn (with an explosion for a creative placer) or
 * near another station. Binding, for survival players only, sets the bed location and the
 * CheckpointsHandler record once. setState moves by single steps, and redstone power and creative
 * right-clicks are covered too.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.handler.CheckpointsHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;
import com.norrevex.hyperioncraft.utility.HUtility;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import standin.Host;

class StationTest extends HostTest {

	private TileEntityCheckpoint station(World world, int x, int y, int z) {
		return (TileEntityCheckpoint) world.func_147438_o(x, y, z);
	}

	private TileEntityCheckpoint clientStation(int x, int y, int z) {
		return station(client().field_71441_e, x, y, z);
	}

	@Test
	void aPlacedStationFacesThePlacerAndHasTwoGagCellsPointingToIt() {
		// place reports true even when the station is later taken away, as in the nether test;
		// only a blocked space above makes it false. Yaw 0 gives metadata 0 and yaw 90 gives 1.
		assertTrue(place(alice, 10, 64, 10, ModBlocks.checkpoint, 0));
		assertTrue(place(alice, 40, 64, 10, ModBlocks.checkpoint, 90));
		assertEquals(0, overworld.getBlockMetadata(10, 64, 10));
		assertEquals(1, overworld.getBlockMetadata(40, 64, 10));
		for (World world : Arrays.asList(overworld, client().field_71441_e))
			for (int y = 65; y <= 66; y++) {
				assertSame(ModBlocks.gagCheckpoint, world.func_147439_a(10, y, 10));
				TileEntityGag gag = (TileEntityGag) world.func_147438_o(10, y, 10);
				// Each gag tile, on both server and client, stores the base block's coordinates.
				assertEquals(Arrays.asList(10, 64, 10), Arrays.asList(gag.primary_x, gag.primary_y, gag.primary_z));
			}
	}

	@Test
	void aStationNeedsTwoFreeCellsAbove() {
		// Stone in the upper cell alone is enough to refuse the station, and nothing is left at
		// the base.
		overworld.func_147465_d(10, 66, 10, Blocks.stone, 0, 3);
		assertFalse(placeStation(10, 64, 10));
		assertSame(Blocks.air, overworld.func_147439_a(10, 64, 10));
	}

	@Test
	void aStationIsTakenAwayWhereNoOneRespawnsWithAnExplosionForACreativePlacer() {
		Host.travel(alice, -1);
		WorldServer nether = Host.server.func_71218_a(-1);
		assertTrue(placeStation(10, 64, 10));
		assertSame(Blocks.air, nether.func_147439_a(10, 64, 10));
		assertSame(Blocks.air, client().field_71441_e.func_147439_a(10, 64, 10));
		assertEquals("Cannot place here: no respawn", client().field_71439_g.chat.get(0));
		// A survival placer gets only the message; the creative placer below also sets off one
		// explosion at the block centre, recorded with 5.0 as its last value.
		assertTrue(nether.explosions.isEmpty());

		Host.setCreative(alice, true);
		placeStation(10, 64, 10);
		assertEquals(Arrays.asList("10.5 64.5 10.5 5.0"), nether.explosions);
		assertSame(Blocks.air, nether.func_147439_a(10, 64, 10));
	}

	@Test
	void aStationIsTakenAwayWithinRangeOfAnother() {
		placeStation(10, 64, 10);
		// Five blocks from the first station is within range, so both the base and its gag above
		// are removed.
		assertTrue(placeStation(15, 64, 10));
		assertSame(Blocks.air, overworld.func_147439_a(15, 64, 10));
		assertSame(Blocks.air, overworld.func_147439_a(15, 65, 10));
		assertEquals("Cannot place here: checkpoints around", client().field_71439_g.chat.get(0));
	}

	@Test
	void anActiveStationBindsASurvivalPlayerInRangeOnce() {
		EntityPlayerMP builder = Host.login("Creative Carl", false);
		Host.setCreative(builder, true);
		place(builder, 10, 64, 10, ModBlocks.checkpoint, 0);
		Host.move(alice, 10.5, 64, 12.5, 0);
		Host.tick(1);
		// The bed location is set two blocks from the station in z, at 10, 64, 8, not where Alice
		// stands, while the creative builder stays unbound.
		assertEquals(new ChunkCoordinates(10, 64, 8), alice.getBedLocation(0));
		assertEquals(new ChunkCoordinates(10, 64, 10), CheckpointsHandler.getPlayerCheckpoint("Alice"));
		assertNull(builder.getBedLocation(0));
		assertNull(CheckpointsHandler.getPlayerCheckpoint("Creative Carl"));
		assertEquals(1, station(overworld, 10, 64, 10).getState());
		assertEquals(1, clientStation(10, 64, 10).getState());

		// After this call clears Alice's bed location, thirty ticks do not bind her again, though
		// the station still lists her: binding happens once.
		alice.func_71063_a(null, true);
		Host.tick(30);
		assertNull(alice.getBedLocation(0));
		assertEquals(Arrays.asList("Alice"), CheckpointsHandler.getCheckpointNames(new ChunkCoordinates(10, 64, 10)));
	}

	@Test
	void bindingAtASecondStationUnbindsTheFirst() {
		placeStation(10, 64, 10);
		Host.tick(1);
		placeStation(40, 64, 10);
		Host.tick(30);
		assertEquals(new ChunkCoordinates(40, 64, 10), CheckpointsHandler.getPlayerCheckpoint("Alice"));
		// The first station drops Alice from its list and falls back to state 0.
		assertTrue(CheckpointsHandler.getCheckpointNames(new ChunkCoordinates(10, 64, 10)).isEmpty());
		assertEquals(0, station(overworld, 10, 64, 10).getState());
		assertEquals(new ChunkCoordinates(40, 64, 8), alice.getBedLocation(0));
	}

	@Test
	void bindingReachesPlayersWhoseBodyMeetsTheSearchBox() {
		Host.setCreative(alice, true);
		placeStation(10, 64, 10);
		EntityPlayerMP near = Host.login("Near", false), far = Host.login("Far", false);
		// Near and Far stand 5.7 and 5.9 past the block corner; only Near is bound, so the edge of
		// the box lies between them and is tested against the player's body.
		Host.move(near, 10 + 5.7, 64, 10.5, 0);
		Host.move(far, 10 + 5.9, 64, 10.5, 0);
		Host.tick(1);
		assertEquals(new ChunkCoordinates(10, 64, 10), CheckpointsHandler.getPlayerCheckpoint("Near"));
		assertNull(CheckpointsHandler.getPlayerCheckpoint("Far"));
	}

	@Test
	void aPlayerAtNegativeCoordinatesFindsTheirStationTwoBlocksAway() {
		placeStation(-10, 64, -10);
		Host.tick(1);
		// Flooring puts -7.5 in block -8, two blocks from -10; truncating toward zero would give
		// -7, three blocks away.
		Host.move(alice, -7.5, 64, -9.5, 0);
		assertEquals(new ChunkCoordinates(-10, 64, -10), HUtility.getPlayerCheckpointAround(alice));
	}

	@Test
	void aStationChangesStateOnlyOneStepAtATimeAndNotWhileMoving() {
		Host.setCreative(alice, true);
		placeStation(10, 64, 10);
		TileEntityCheckpoint station = station(overworld, 10, 64, 10);
		// From 0, a jump to 2 is ignored; later, 0 and 3 are refused from 2, so only single steps
		// within 0 to 2 are taken, and none while isMoving is set.
		station.setState(2);
		assertEquals(0, station.getState());
		station.setState(1);
		assertEquals(1, station.getState());
		station.isMoving = true;
		station.setState(2);
		assertEquals(1, station.getState());
		station.isMoving = false;
		station.setState(2);
		station.setState(0);
		station.setState(3);
		assertEquals(2, station.getState());
		station.setState(1);
		assertEquals(1, station.getState());
		assertEquals(2, station.getLastState());
		station.setState(0);
		assertEquals(0, station.getState());
	}

	@Test
	void redstonePowerSwitchesAStationOffAndOn() {
		Host.setCreative(alice, true);
		placeStation(10, 64, 10);
		EntityPlayerMP bob = Host.login("Bob", false);
		Host.tick(1);
		// The block placed beside the station powers it and deactivates it on both sides, and
		// while it is off it binds no one; breaking the block reactivates the station at once.
		place(alice, 11, 64, 10, Blocks.field_150451_bX, 0);
		assertFalse(station(overworld, 10, 64, 10).isActive);
		assertFalse(clientStation(10, 64, 10).isActive);
		Host.move(bob, 10.5, 64, 12.5, 0);
		Host.tick(1);
		assertNull(CheckpointsHandler.getPlayerCheckpoint("Bob"));

		Host.breakBlock(alice, 11, 64, 10);
		assertTrue(station(overworld, 10, 64, 10).isActive);
		assertTrue(clientStation(10, 64, 10).isActive);
		Host.tick(1);
		assertEquals(new ChunkCoordinates(10, 64, 10), CheckpointsHandler.getPlayerCheckpoint("Bob"));
	}

	@Test
	void aCreativeRightClickOnTheStationOrAGagListsTheBoundNames() {
		placeStation(10, 64, 10);
		Host.rightClick(alice, 10, 64, 10);
		assertTrue(client().field_71439_g.chat.isEmpty());

		Host.setCreative(alice, true);
		Host.rightClick(alice, 10, 64, 10);
		assertEquals(Arrays.asList("Bound to this:", "No one"), client().field_71439_g.chat.subList(0, 2));

		Host.move(Host.login("Bob", false), 10.5, 64, 12.5, 0);
		Host.tick(1);
		client().field_71439_g.chat.clear();
		// A survival right-click printed nothing; clicking the upper gag cell lists the same names
		// as the base.
		Host.rightClick(alice, 10, 66, 10);
		assertEquals(Arrays.asList("Bound to this:", "Bob"), client().field_71439_g.chat.subList(0, 2));
	}
}
