/*
 * Checks how fast-travel points move between server and client. pointsOfTwoPlayers registers
 * points through FastTravelAddPacket, while Host.playAs picks the player the client acts for. The
 * first test empties the client copy with ClientFastTravelHandler.unload before login, respawn, a
 * dimension change and a RequestPointsToServerPacket, so each check shows that this event sent the
 * points again. The other tests cover points in another dimension, the HByteBufUtils form of a
 * list, and what a world unload drops.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.handler.CheckpointsHandler;
import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.FastTravelAddPacket;
import com.norrevex.hyperioncraft.packets.RequestPointsToServerPacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.HByteBufUtils;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.Test;

import standin.Host;

class PointSyncTest extends HostTest {

	/**
	 * Renders each point as its name, "@", its dimension, then the point's own toString; the
	 * expected "Home@0: (10 64 10)" shows that toString gives ": (10 64 10)" for a point at 10,
	 * 64, 10.
	 */
	private static List<String> describe(List<FastTravelPosition> points) {
		List<String> text = new ArrayList<String>();
		for (FastTravelPosition p : points) text.add(p.getName() + "@" + p.getDimensionID() + p);
		return text;
	}

	/** Alice adds a global and a private point, Bob a private one; the client plays as Alice. */
	private void pointsOfTwoPlayers() {
		EntityPlayerMP bob = Host.login("Bob", false);
		place(alice, 10, 64, 10, ModBlocks.fastTravel, 0);
		place(alice, 20, 64, 10, ModBlocks.fastTravel, 0);
		place(bob, 30, 64, 10, ModBlocks.fastTravel, 0);
		// The packet without an owner makes a global point, and the one with an owner name makes a
		// private point, which is why Home appears among the global points and Secret only under
		// Alice.
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 10, 64, 10, "Home"));
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 20, 64, 10, "Secret", "Alice"));
		Host.tick(1);
		Host.playAs("Bob");
		// This is sent while playing as Bob, so his private point is stored under his name;
		// switching back to Alice makes the later client checks show her view.
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 30, 64, 10, "Bobs", "Bob"));
		Host.tick(1);
		Host.playAs("Alice");
	}

	private void assertAliceHasHerPoints() {
		assertEquals(Arrays.asList("Home@0: (10 64 10)"), describe(ClientFastTravelHandler.getGlobalPoints()));
		assertEquals(Arrays.asList("Secret@0: (20 64 10)"), describe(ClientFastTravelHandler.getPrivatePoints("Alice")));
		// The client keeps no list for another player's private points, so Bob's gives null, while
		// Carol's own list at the end is empty even though she owns none.
		assertNull(ClientFastTravelHandler.getPrivatePoints("Bob"));
	}

	@Test
	void loginRespawnDimensionChangeAndARequestSendTheGlobalAndOwnPrivatePoints() {
		pointsOfTwoPlayers();
		// Logging out and unloading the client copy first means the points found after the new
		// login cannot be left over from before.
		Host.logout(alice);
		ClientFastTravelHandler.unload();
		alice = Host.login("Alice", true);
		assertAliceHasHerPoints();

		ClientFastTravelHandler.unload();
		Host.respawn(alice);
		assertAliceHasHerPoints();

		ClientFastTravelHandler.unload();
		Host.travel(alice, 1);
		assertAliceHasHerPoints();

		ClientFastTravelHandler.unload();
		PacketHandler.network.sendToServer(new RequestPointsToServerPacket(0));
		Host.tick(1);
		assertAliceHasHerPoints();

		Host.login("Carol", false);
		Host.playAs("Carol");
		PacketHandler.network.sendToServer(new RequestPointsToServerPacket(0));
		Host.tick(1);
		assertTrue(ClientFastTravelHandler.getPrivatePoints("Carol").isEmpty());
	}

	@Test
	void aPointAddedInAnotherDimensionLeavesTheTilesAtTheSameSpotsHereAlone() {
		placeStation(10, 64, 10);
		place(alice, 40, 64, 10, ModBlocks.fastTravel, 0);
		EntityPlayerMP bob = Host.login("Bob", false);
		Host.travel(bob, -1);
		place(bob, 10, 64, 10, ModBlocks.fastTravel, 0);
		place(bob, 40, 64, 10, ModBlocks.fastTravel, 0);
		Host.playAs("Bob");
		PacketHandler.network.sendToServer(new FastTravelAddPacket(-1, 10, 64, 10, "Gate"));
		PacketHandler.network.sendToServer(new FastTravelAddPacket(-1, 40, 64, 10, "Far"));
		Host.playAs("Alice");
		Host.tick(1);
		assertEquals(Arrays.asList("Gate@-1: (10 64 10)", "Far@-1: (40 64 10)"), describe(ClientFastTravelHandler.getGlobalPoints()));
		// The overworld tile at the same coordinates as the Far point stays non-global, so a point
		// marks only the tile in its own dimension.
		assertFalse(((TileEntityFastTravel) client().field_71441_e.func_147438_o(40, 64, 10)).isGlobal);
	}

	@Test
	void aListOfPointsSurvivesWritingAndReading() {
		Vector<FastTravelPosition> points = new Vector<FastTravelPosition>();
		points.add(new FastTravelPosition(-1, -300, 5, -70000, "Nether gate"));
		points.add(new FastTravelPosition(1, 2000000, 255, 0, "Ende \u00e9"));
		ByteBuf buf = Unpooled.buffer();
		HByteBufUtils.writeVectorFastTravelPosition(buf, points);
		// A null list is written too, and reading it back gives an empty list; the buffer is then
		// fully used up, so writing and reading agree on every byte.
		HByteBufUtils.writeVectorFastTravelPosition(buf, null);
		assertEquals(describe(points), describe(HByteBufUtils.readVectorFastTravelPosition(buf)));
		assertTrue(HByteBufUtils.readVectorFastTravelPosition(buf).isEmpty());
		assertFalse(buf.isReadable());
	}

	@Test
	void unloadingAWorldClearsTheBindingsAndThatSidesPoints() {
		pointsOfTwoPlayers();
		placeStation(50, 64, 10);
		Host.tick(1);
		// Unloading only the client world drops the client points and the station bindings but
		// keeps the server's one global point, Home; the server list empties only when the
		// overworld is unloaded.
		Host.unload(client().field_71441_e);
		assertTrue(CheckpointsHandler.checkpointNames.isEmpty());
		assertTrue(ClientFastTravelHandler.getGlobalPoints().isEmpty());
		assertEquals(1, ServerFastTravelHandler.getGlobalPoints().size());
		Host.unload(overworld);
		assertTrue(ServerFastTravelHandler.getGlobalPoints().isEmpty());
		assertNull(ServerFastTravelHandler.getPrivatePoints("Bob"));
	}
}
