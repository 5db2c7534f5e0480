/*
 * Drives the fast-travel screen through Host's mouse, keyboard and drawing calls. It then checks
 * what the screen draws and what the server and client point lists and station tiles hold
 * afterwards. Screen positions are given relative to the panel's LEFT and TOP, and list rows are
 * located with rowY. shown and tooltip read the drawn text back as strings. Most tests place
 * stations with station(), which ticks once so the server has handled the add before the screen
 * opens.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.gui.GuiFastTravel;
import com.norrevex.hyperioncraft.gui.buttons.ButtonTeleport;
import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.ClientLockFastTravelPacket;
import com.norrevex.hyperioncraft.packets.FastTravelAddPacket;
import com.norrevex.hyperioncraft.packets.FastTravelRemovePacket;
import com.norrevex.hyperioncraft.packets.FastTravelTeleportPlayer;
import com.norrevex.hyperioncraft.packets.LockFastTravelPacket;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.jupiter.api.Test;

import org.lwjgl.input.Keyboard;

import standin.Host;

class FastTravelScreenTest extends HostTest {
	/** The screen's panel is 215 wide, centred in the 427x240 client: rows start at 116, 64. */
	private static final int LEFT = 106, TOP = 0;

	/** Alice places a fast-travel station at x, 64, z and, with a name, adds it as a global point. */
	private void station(int dimension, int x, int z, String name) {
		place(alice, x, 64, z, ModBlocks.fastTravel, 0);
		// A null name places the station without making it a point.
		if (name != null) PacketHandler.network.sendToServer(new FastTravelAddPacket(dimension, x, 64, z, name));
		Host.tick(1);
	}

	private GuiFastTravel open(EntityPlayerMP player, int x, int y, int z) {
		// The result is whatever the client holds after the right-click, cast to GuiFastTravel. It
		// is null when the station does not open.
		Host.rightClick(player, x, y, z);
		return (GuiFastTravel) client().field_71462_r;
	}

	private static int rowY(int row) {
		// Rows are 13 high starting at y 64, and the extra 5 aims inside the row: row 0 gives 69
		// and row 11 gives 212.
		return TOP + 64 + 13 * row + 5;
	}

	/** The text the screen draws with the mouse away from everything: the text box, then the visible rows. */
	private static List<String> shown() {
		// At 1, 239 the pointer rests over nothing, so no tooltip string is appended.
		return Host.drawFrame(1, 239);
	}

	private static String tooltip(int x, int y) {
		List<String> frame = Host.drawFrame(x, y);
		// The tooltip is the last string drawn, and its first two characters are dropped before
		// comparing.
		return frame.get(frame.size() - 1).substring(2);
	}

	private static List<String> names(List<FastTravelPosition> points) {
		List<String> names = new ArrayList<String>();
		// A null list yields an empty list of names.
		if (points != null) for (FastTravelPosition p : points) names.add(p.getName());
		return names;
	}

	private TileEntityFastTravel tile(boolean client, int x, int z) {
		return (TileEntityFastTravel) (client ? client().field_71441_e : overworld).func_147438_o(x, 64, z);
	}

	@Test
	void theScreenListsThePointsMarksThisStationAndExplainsItsButtons() {
		station(0, 10, 10, "Home");
		station(0, 40, 10, "Mine");
		// Opening from the gag at y 65 gives the station's screen. The text box shows this
		// station's name, Mine, before the rows Home and Mine.
		GuiFastTravel screen = open(alice, 40, 65, 10);
		assertEquals(Arrays.asList("Mine", "Home", "Mine"), shown());
		// Of the two buttons checked, the one at index 4 is active and the one at index 3 is not,
		// matching Mine as the station opened.
		ButtonTeleport own = (ButtonTeleport) screen.getButtonList().get(4);
		assertTrue(own.isActive);
		assertFalse(((ButtonTeleport) screen.getButtonList().get(3)).isActive);
		assertEquals("Overworld: (10 64 10)", tooltip(120, rowY(0)));
		assertEquals("Public", tooltip(LEFT + 165, TOP + 15));
		assertEquals("Add", tooltip(LEFT + 155, TOP + 40));
		assertEquals("Remove", tooltip(LEFT + 175, TOP + 40));
	}

	@Test
	void aLockedStationOpensOnlyForItsOwnerAndListsTheOwnersPrivatePoints() {
		station(0, 10, 10, "Home");
		open(alice, 10, 64, 10);
		// Alice locks the station, clears the four characters of Home from the text box and adds
		// Secret. This makes a private point for Alice, which is listed alone because the locked
		// list shows only private points.
		Host.click(LEFT + 165, TOP + 15);
		Host.tick(1);
		Host.click(LEFT + 30, TOP + 45);
		for (int i = 0; i < 4; i++) Host.key('\b', Keyboard.KEY_BACK);
		Host.type("Secret");
		Host.click(LEFT + 155, TOP + 40);
		Host.tick(1);
		assertEquals(Arrays.asList("Secret", "Secret"), shown());
		assertEquals("Private", tooltip(LEFT + 165, TOP + 15));
		assertEquals(Arrays.asList("Secret"), names(ServerFastTravelHandler.getPrivatePoints("Alice")));

		Host.key('\0', Keyboard.KEY_ESCAPE);
		assertNull(client().field_71462_r);
		// With Bob playing, right-clicking Alice's locked station opens nothing and only sends him
		// a chat line.
		Host.login("Bob", false);
		Host.playAs("Bob");
		Host.rightClick(Host.server.func_71203_ab().getPlayerByName("Bob"), 10, 64, 10);
		assertNull(client().field_71462_r);
		assertEquals(Arrays.asList("Fast travel private"), client().field_71439_g.chat);
	}

	@Test
	void aNameTypedAndAddedBecomesAGlobalPointThatCanBeRenamedAndRemoved() {
		station(0, 10, 10, null);
		open(alice, 10, 64, 10);
		Host.type("Home");
		Host.click(LEFT + 155, TOP + 40);
		Host.tick(1);
		assertEquals(Arrays.asList("Home"), names(ServerFastTravelHandler.getGlobalPoints()));
		assertEquals(Arrays.asList("Home"), names(ClientFastTravelHandler.getGlobalPoints()));
		assertEquals(Arrays.asList("Home", "Home"), shown());
		assertTrue(tile(false, 10, 10).isGlobal && tile(true, 10, 10).isGlobal);

		Host.click(LEFT + 30, TOP + 45);
		for (int i = 0; i < 4; i++) Host.key('\b', Keyboard.KEY_BACK);
		Host.type("Base");
		// Pressing Return with a changed name renames the point and the server tile's globalName
		// rather than adding a second point.
		Host.key('\r', Keyboard.KEY_RETURN);
		Host.tick(1);
		assertEquals(Arrays.asList("Base"), names(ClientFastTravelHandler.getGlobalPoints()));
		assertEquals("Base", tile(false, 10, 10).globalName);

		// Delete removes the point from both lists and clears isGlobal on the client tile.
		Host.key('\0', Keyboard.KEY_DELETE);
		Host.tick(1);
		assertTrue(ServerFastTravelHandler.getGlobalPoints().isEmpty());
		assertTrue(ClientFastTravelHandler.getGlobalPoints().isEmpty());
		assertFalse(tile(true, 10, 10).isGlobal);
	}

	@Test
	void anEmptyNameAddsNothingAndOnlyTheOwnerOrACreativePlayerMayAdd() {
		station(0, 10, 10, null);
		open(alice, 10, 64, 10);
		PacketHandler.network.delivered.clear();
		Host.click(LEFT + 155, TOP + 40);
		Host.tick(1);
		// An empty text box sends no packet at all.
		assertTrue(PacketHandler.network.delivered.isEmpty());

		EntityPlayerMP bob = Host.login("Bob", false);
		EntityPlayer own = Host.playAs("Bob");
		open(bob, 10, 64, 10);
		Host.type("Bob's");
		Host.click(LEFT + 155, TOP + 40);
		// Bob is refused on the client with a chat line; once he is creative, the same add goes
		// through.
		assertEquals(Arrays.asList("Doesn't belong to you"), own.chat);

		Host.setCreative(bob, true);
		open(bob, 10, 64, 10);
		Host.type("Bob's");
		Host.click(LEFT + 155, TOP + 40);
		Host.tick(1);
		assertEquals(Arrays.asList("Bob's"), names(ServerFastTravelHandler.getGlobalPoints()));
	}

	@Test
	void theLockButtonSwitchesTheStationAndTheListBetweenPublicAndPrivate() {
		station(0, 10, 10, "Home");
		open(alice, 10, 64, 10);
		PacketHandler.network.delivered.clear();
		Host.click(LEFT + 165, TOP + 15);
		// The client tile flips at once, but the server tile only after a tick. While the station
		// is locked the list is empty, since Alice has no private points, leaving only the text
		// box.
		assertTrue(tile(true, 10, 10).isLocked);
		assertFalse(tile(false, 10, 10).isLocked);
		assertEquals(Arrays.asList("Home"), shown());
		Host.tick(1);
		assertTrue(tile(false, 10, 10).isLocked);
		assertInstanceOf(ClientLockFastTravelPacket.class, PacketHandler.network.delivered.get(1));

		Host.click(LEFT + 165, TOP + 15);
		Host.tick(1);
		assertFalse(tile(false, 10, 10).isLocked);
		assertEquals(Arrays.asList("Home", "Home"), shown());
	}

	@Test
	void aDoubleClickOnAnotherRowTeleportsTheTwoBlocksInFrontOfItsStation() {
		station(0, 10, 10, "Home");
		place(alice, 40, 64, 10, ModBlocks.fastTravel, 90);
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 40, 64, 10, "East"));
		Host.tick(1);
		open(alice, 10, 64, 10);
		// A double-click on the opened station's own row keeps the screen open and teleports
		// nothing.
		Host.click(120, rowY(0));
		Host.click(120, rowY(0));
		assertTrue(client().field_71462_r instanceof GuiFastTravel);

		Host.click(120, rowY(1));
		Host.click(120, rowY(1));
		assertNull(client().field_71462_r);
		Host.tick(1);
		// East was placed at yaw 90, so the arrival is x 40 + 2 + 0.5 = 42.5, y 64 + 1, z 10.5,
		// facing yaw 90 on both server and client.
		assertEquals(Arrays.asList(42.5, 65.0, 10.5, 90.0), Arrays.asList(alice.field_70165_t, alice.field_70163_u, alice.field_70161_v, (double) alice.field_70177_z));
		assertEquals(90F, client().field_71439_g.field_70177_z);
	}

	@Test
	void aTeleportToAStationInAnotherDimensionMovesThePlayerThere() {
		Host.travel(alice, -1);
		station(-1, 70, 70, "Nether");
		Host.travel(alice, 0);
		station(0, 10, 10, "Home");
		open(alice, 10, 64, 10);
		Host.click(120, rowY(0));
		Host.click(120, rowY(0));
		Host.tick(1);
		assertEquals(-1, alice.field_71093_bK);
		assertTrue(Host.server.func_71218_a(-1).playerEntities.contains(alice));
		// The Nether station was placed at yaw 0, so the arrival lies two blocks toward lower z:
		// 70 - 2 + 0.5 = 68.5.
		assertEquals(Arrays.asList(70.5, 65.0, 68.5), Arrays.asList(alice.field_70165_t, alice.field_70163_u, alice.field_70161_v));
		assertEquals(-1, client().field_71441_e.field_73011_w.field_76574_g);
	}

	@Test
	void theServerTeleportsOnlyFromAStationThePlayerMayOpenToAPointListedForThem() {
		station(0, 10, 10, "Home");
		station(0, 40, 10, "East");
		station(0, 70, 10, null);
		Host.move(alice, 100.5, 64, 100.5, 0);
		PacketHandler.network.sendToServer(new FastTravelTeleportPlayer(0, 40, 64, 10));
		Host.tick(1);
		// A request sent from away from every station is ignored.
		assertEquals(100.5, alice.field_70165_t);
		Host.move(alice, 10.5, 64, 12.5, 0);
		PacketHandler.network.sendToServer(new FastTravelTeleportPlayer(0, 70, 64, 10));
		PacketHandler.network.sendToServer(new LockFastTravelPacket(0, 10, 64, 10, true));
		Host.tick(1);
		// Even standing before Home, Alice cannot pick the station at x 70, because it has no
		// point name.
		assertEquals(10.5, alice.field_70165_t);

		EntityPlayerMP bob = Host.login("Bob", false);
		Host.playAs("Bob");
		Host.move(bob, 10.5, 64, 12.5, 0);
		PacketHandler.network.sendToServer(new FastTravelTeleportPlayer(0, 40, 64, 10));
		Host.tick(1);
		// Once Home is locked, Bob cannot teleport from it, even to a global point.
		assertEquals(10.5, bob.field_70165_t);
	}

	@Test
	void theServerTakesAddsLocksAndRemovalsOnlyFromTheOwnerOrACreativePlayerForTheirOwnList() {
		station(0, 10, 10, "Home");
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 10, 64, 10, "Secret", "Alice"));
		EntityPlayerMP bob = Host.login("Bob", false);
		Host.playAs("Bob");
		PacketHandler.network.sendToServer(new FastTravelAddPacket(0, 10, 64, 10, "Bob's"));
		PacketHandler.network.sendToServer(new LockFastTravelPacket(0, 10, 64, 10, true));
		PacketHandler.network.sendToServer(new FastTravelRemovePacket(0, 10, 64, 10));
		Host.tick(1);
		// Bob is neither owner nor creative, so his add, lock and removal all change nothing.
		assertEquals(Arrays.asList("Home"), names(ServerFastTravelHandler.getGlobalPoints()));
		assertFalse(tile(false, 10, 10).isLocked);

		Host.setCreative(bob, true);
		PacketHandler.network.sendToServer(new FastTravelRemovePacket(0, 10, 64, 10, "Alice"));
		Host.tick(1);
		// Even creative, Bob's removal naming Alice leaves Alice's private list untouched.
		assertEquals(Arrays.asList("Secret"), names(ServerFastTravelHandler.getPrivatePoints("Alice")));
	}

	@Test
	void onlyTwoClicksWithin250MillisecondsTeleport() throws InterruptedException {
		station(0, 10, 10, "Home");
		station(0, 40, 10, "East");
		open(alice, 10, 64, 10);
		PacketHandler.network.delivered.clear();
		Host.click(120, rowY(1));
		Thread.sleep(300);
		// Two clicks 300 ms apart send nothing, but a third click right after the second does
		// teleport.
		Host.click(120, rowY(1));
		Host.tick(1);
		assertTrue(PacketHandler.network.delivered.isEmpty());
		Host.click(120, rowY(1));
		Host.tick(1);
		assertInstanceOf(FastTravelTeleportPlayer.class, PacketHandler.network.delivered.get(0));
	}

	@Test
	void theWheelScrollsRowsAndTheTooltipFollowsTheRowUnderThePointer() {
		for (int i = 0; i < 14; i++) station(0, 10 + 2 * i, 10, "P" + i);
		open(alice, 10, 64, 10);
		// With 14 points only 12 rows show, so index 12 (the text box comes first) is P11.
		assertEquals("P11", shown().get(12));
		Host.wheel(-1);
		List<String> rows = shown();
		// One wheel notch scrolls one row, so the rows now run P1 to P12, and row 11 is P12 at x
		// 10 + 2 * 12 = 34.
		assertEquals(Arrays.asList("P1", "P12"), Arrays.asList(rows.get(1), rows.get(12)));
		assertEquals("Overworld: (12 64 10)", tooltip(120, rowY(0)));
		assertEquals("Overworld: (34 64 10)", tooltip(120, rowY(11)));
		// At 5, 5 no tooltip is drawn, leaving the text box plus 12 rows.
		assertEquals(13, Host.drawFrame(5, 5).size());
		Host.wheel(-1);
		Host.wheel(-1);
		// The third notch cannot pass the end, so the last row stays P13 at x 36 rather than
		// moving on to a P14 that does not exist.
		assertEquals("P13", shown().get(12));
		assertEquals("Overworld: (36 64 10)", tooltip(120, rowY(11)));
	}
}
