package com.norrevex.hyperioncraft;

import com.norrevex.hyperioncraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.BeforeEach;

import standin.Host;

/**
 * Loads the mod into the stand-in host once and gives each test fresh worlds and a player, Alice,
 * whom the client plays as, standing in the Overworld.
 */
public abstract class HostTest {
	protected EntityPlayerMP alice;
	protected WorldServer overworld;

	@BeforeEach
	void freshGame() throws Exception {
		Host.start(HyperionCraft.class);
		// Fresh worlds per test, so blocks and tickets from one test do not reach the next.
		Host.freshWorlds();
		overworld = Host.server.func_71218_a(0);
		alice = Host.login("Alice", true);
	}

	protected static Minecraft client() {
		return Host.client;
	}

	/** Alice places the block at x, y, z standing two blocks south of it, facing north (yaw 180). */
	protected boolean place(EntityPlayerMP player, int x, int y, int z, Block block, float yaw) {
		// For example, a block at 10, 64, 10 puts the player at 10.5, 64, 12.5, the middle of the
		// cell two blocks south.
		Host.move(player, x + 0.5, y, z + 2.5, yaw);
		return Host.place(player, x, y, z, block);
	}

	protected boolean placeStation(int x, int y, int z) {
		// Stations are always placed with yaw 0.
		return place(alice, x, y, z, ModBlocks.checkpoint, 0);
	}
}
