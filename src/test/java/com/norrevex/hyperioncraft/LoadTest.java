package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norrevex.hyperioncraft.gui.GuiHandler;
import com.norrevex.hyperioncraft.gui.HyperionConfigGui;
import com.norrevex.hyperioncraft.handler.ChunkLoaderManager;
import com.norrevex.hyperioncraft.handler.HyperionEventHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.packets.ClientLoadPointsPacket;
import com.norrevex.hyperioncraft.packets.RemovePlayerFromCheckpointPacket;
import com.norrevex.hyperioncraft.packets.RequestPointsToServerPacket;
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

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

import standin.Host;

class LoadTest extends HostTest {

	@Test
	void theHostLoadsTheModWithEverythingItRegisters() {
		assertEquals(Arrays.asList("hyperioncraft:checkpoint", "hyperioncraft:blockgagcheckpoint", "hyperioncraft:blockgagfasttravel", "hyperioncraft:fasttravel"),
				Arrays.asList(GameRegistry.blocks.keySet().toArray()));
		assertEquals(Arrays.asList("hyperioncraft:tileEntityCheckpoint", "hyperioncraft:tileEntityGag", "hyperioncraft:tileEntityFastTravel"),
				Arrays.asList(GameRegistry.tileEntities.keySet().toArray()));
		assertEquals(13, Host.messages(Side.CLIENT).size() + Host.messages(Side.SERVER).size());
		assertEquals(RemovePlayerFromCheckpointPacket.class, Host.messages(Side.SERVER).get(1)[0]);
		assertEquals(RequestPointsToServerPacket.class, Host.messages(Side.SERVER).get(12)[0]);
		assertEquals(ClientLoadPointsPacket.class, Host.messages(Side.CLIENT).get(11)[0]);
		assertTrue(NetworkRegistry.INSTANCE.channels.containsKey("hyperioncraft"));

		assertInstanceOf(HyperionEventHandler.class, FMLCommonHandler.instance().bus().targets().get(1));
		assertTrue(MinecraftForge.EVENT_BUS.targets().contains(FMLCommonHandler.instance().bus().targets().get(1)));
		assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.guiHandlers.get(HyperionCraft.instance));
		assertEquals(2, GameRegistry.recipes.size());
		assertInstanceOf(ChunkLoaderManager.class, ForgeChunkManager.callbacks.get(HyperionCraft.instance));
		assertEquals(HyperionConfigGui.class, Host.guiFactory.mainConfigGuiClass());

		assertInstanceOf(ClientProxy.class, HyperionCraft.proxy);
		assertInstanceOf(RendererCheckpoint.class, ClientRegistry.renderers.get(TileEntityCheckpoint.class));
		assertInstanceOf(CheckpointItemRenderer.class, MinecraftForgeClient.itemRenderers.get(Item.func_150898_a(ModBlocks.checkpoint)));
		assertInstanceOf(FastTravelItemRenderer.class, MinecraftForgeClient.itemRenderers.get(Item.func_150898_a(ModBlocks.fastTravel)));
	}
}
