/*
 * Loads the mod through HostTest and checks what it registers: blocks, tile entities, network
 * messages and their sides, and event handlers. It also checks the GUI handler, recipes, the
 * chunk-loading callback, the config GUI factory and the client renderers. Lists are compared in
 * registration order, so reordering any registration fails this test.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.gui.GuiHandler;
import com.norrevex.hyperioncraft.gui.HyperionConfigGui;
import com.norrevex.hyperioncraft.handler.ChunkLoaderManager;
import com.norrevex.hyperioncraft.handler.ConfigHandler;
import com.norrevex.hyperioncraft.handler.HyperionEventHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.proxy.ClientProxy;
import com.norrevex.hyperioncraft.renderer.CheckpointItemRenderer;
import com.norrevex.hyperioncraft.renderer.FastTravelItemRenderer;
import com.norrevex.hyperioncraft.renderer.RendererCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import standin.Host;

class LoadTest extends HostTest {

	@Test
	void theHostLoadsTheModWithEverythingItRegisters() {
		// Block names are lower case, while tile entity names keep their capitals.
		assertEquals(Arrays.asList("hyperioncraft:checkpoint", "hyperioncraft:blockgagcheckpoint", "hyperioncraft:blockgagfasttravel", "hyperioncraft:fasttravel"),
				Arrays.asList(GameRegistry.blocks.keySet().toArray()));
		assertEquals(Arrays.asList("hyperioncraft:tileEntityCheckpoint", "hyperioncraft:tileEntityGag", "hyperioncraft:tileEntityFastTravel"),
				Arrays.asList(GameRegistry.tileEntities.keySet().toArray()));
		// Keying by discriminator in a TreeMap sorts the messages from both sides into one string
		// of id, side and message class.
		Map<Integer, String> messages = new TreeMap<Integer, String>();
		for (Side side : Side.values())
			for (Map.Entry<Integer, Object[]> m : Host.messages(side).entrySet())
				messages.put(m.getKey(), side + " " + ((Class<?>) m.getValue()[0]).getSimpleName());
		// Ids run from 0 to 12 without gaps. SERVER messages are handled on the server and CLIENT
		// messages on the client.
		assertEquals("{0=CLIENT SetCheckpointStatePacket, 1=SERVER RemovePlayerFromCheckpointPacket, 2=CLIENT PlayerRotationPacket, "
				+ "3=CLIENT SetCheckpointActivePacket, 4=SERVER FastTravelAddPacket, 5=SERVER FastTravelRemovePacket, "
				+ "6=SERVER FastTravelTeleportPlayer, 7=SERVER LockFastTravelPacket, 8=CLIENT ClientFastTravelAddPacket, "
				+ "9=CLIENT ClientFastTravelRemovePacket, 10=CLIENT ClientLockFastTravelPacket, 11=CLIENT ClientLoadPointsPacket, "
				+ "12=SERVER RequestPointsToServerPacket}", messages.toString());
		assertTrue(NetworkRegistry.INSTANCE.channels.containsKey("hyperioncraft"));

		// The same HyperionEventHandler instance must be on both the FML bus and the Forge event
		// bus.
		Object handler = FMLCommonHandler.instance().bus().targets().stream().filter(t -> t instanceof HyperionEventHandler).findFirst().get();
		assertTrue(MinecraftForge.EVENT_BUS.targets().contains(handler));
		// ConfigHandler is expected first among the FML bus targets.
		assertInstanceOf(ConfigHandler.class, FMLCommonHandler.instance().bus().targets().get(0));
		assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(HyperionCraft.instance));
		assertEquals(2, GameRegistry.recipes.size());
		// Both the callback and the GUI handler are looked up by the mod instance.
		assertInstanceOf(ChunkLoaderManager.class, ForgeChunkManager.callbacks.get(HyperionCraft.instance));
		assertEquals(HyperionConfigGui.class, Host.guiFactory.mainConfigGuiClass());

		// The test runs with a client, so the client proxy is chosen and registers the tile and
		// item renderers checked below.
		assertInstanceOf(ClientProxy.class, HyperionCraft.proxy);
		assertInstanceOf(RendererCheckpoint.class, ClientRegistry.renderers.get(TileEntityCheckpoint.class));
		assertInstanceOf(CheckpointItemRenderer.class, MinecraftForgeClient.itemRenderers.get(Item.func_150898_a(ModBlocks.checkpoint)));
		assertInstanceOf(FastTravelItemRenderer.class, MinecraftForgeClient.itemRenderers.get(Item.func_150898_a(ModBlocks.fastTravel)));
	}
}
