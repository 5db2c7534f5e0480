/*
 * Checks what a respawn at a bound station does: a chat quote, its numbered sound, the station
 * opening to state 2, the player turned to the station's yaw, and a ClientLoadPointsPacket sent
 * last. enableRespawnMessage is a static flag, so enableTheMessage restores it after every test to
 * keep it from leaking into the next one.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.handler.ConfigHandler;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.ClientLoadPointsPacket;
import com.norrevex.hyperioncraft.reference.Quotes;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class RespawnTest extends HostTest {

	@AfterEach
	void enableTheMessage() {
		ConfigHandler.enableRespawnMessage = true;
	}

	/** Alice is bound to a station facing east (yaw 90), then respawns at it facing north. */
	private EntityPlayer respawnAtStation() {
		place(alice, 10, 64, 10, ModBlocks.checkpoint, 90);
		Host.tick(20);
		// Alice is moved away, and chat and delivered packets are cleared, so the checks below see
		// only what the respawn produced.
		Host.move(alice, 0.5, 64, 0.5, 0);
		client().field_71439_g.chat.clear();
		PacketHandler.network.delivered.clear();
		Host.respawn(alice);
		return client().field_71439_g;
	}

	private TileEntityCheckpoint station(boolean client) {
		return (TileEntityCheckpoint) (client ? client().field_71441_e : overworld).func_147438_o(10, 64, 10);
	}

	@Test
	void aBoundPlayerRespawningGetsAQuoteItsSoundTheOpenStationAndItsFacing() {
		EntityPlayer own = respawnAtStation();
		String quote = own.chat.get(0);
		assertTrue(quote.startsWith("<New-U Station> "));
		// The quote's index in CHECKPOINT_QUOTES picks the sound; for example, index 0 plays
		// "hyperioncraft:1".
		int index = Arrays.asList(Quotes.CHECKPOINT_QUOTES).indexOf(quote.substring("<New-U Station> ".length()));
		assertEquals(Arrays.asList("hyperioncraft:" + (index + 1)), overworld.sounds);
		// Before respawning, Alice stood at 0.5; field_70165_t now reads 12.5, which is 10.5 + 2,
		// two past the centre of the station placed at 10.
		assertEquals(12.5, alice.field_70165_t);
		assertEquals(2, station(false).getState());
		assertEquals(2, station(true).getState());
		assertEquals(90F, own.field_70177_z);
		assertEquals(90F, own.field_70759_as);
		assertInstanceOf(ClientLoadPointsPacket.class, PacketHandler.network.delivered.get(PacketHandler.network.delivered.size() - 1));

		// Forty ticks later, the server's station has gone back from open to state 1.
		Host.tick(40);
		assertEquals(1, station(false).getState());
	}

	@Test
	void withTheMessageDisabledOnlyThePointListIsSent() {
		ConfigHandler.enableRespawnMessage = false;
		EntityPlayer own = respawnAtStation();
		assertTrue(own.chat.isEmpty());
		assertTrue(overworld.sounds.isEmpty());
		// Without the message, the station is not opened either, and the point list is the only
		// packet sent.
		assertEquals(1, station(false).getState());
		List<?> delivered = PacketHandler.network.delivered;
		assertEquals(1, delivered.size());
		assertInstanceOf(ClientLoadPointsPacket.class, delivered.get(0));
	}

	@Test
	void aPlayerBoundNowhereGetsNoQuote() {
		Host.respawn(alice);
		assertTrue(client().field_71439_g.chat.isEmpty());
		assertTrue(overworld.sounds.isEmpty());
	}
}
