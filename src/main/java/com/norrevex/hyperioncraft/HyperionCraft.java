/*
 * Wires the mod into the loader's three startup phases. Pre-init reads the config file and creates
 * blocks and packet handling. Init registers one event handler, runs the side's proxy, and
 * registers the GUI handler and recipes. Post-init installs the forced-chunk callback. Recipes are
 * set up in init, after the blocks were created in pre-init.
 */
package com.norrevex.hyperioncraft;

import com.norrevex.hyperioncraft.gui.GuiHandler;
import com.norrevex.hyperioncraft.handler.ChunkLoaderManager;
import com.norrevex.hyperioncraft.handler.ConfigHandler;
import com.norrevex.hyperioncraft.handler.HyperionEventHandler;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.init.Recipes;
import com.norrevex.hyperioncraft.proxy.IProxy;
import com.norrevex.hyperioncraft.reference.HReference;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = HReference.MODID, name = HReference.NAME, version = HReference.VERSION, guiFactory = HReference.GUI_FACTORY_LOCATION)
public class HyperionCraft
{
	@Mod.Instance(HReference.MODID)
	public static HyperionCraft instance;

	@SidedProxy(clientSide = HReference.CLIENT_PROXY_LOCATION, serverSide = HReference.SERVER_PROXY_LOCATION)
	public static IProxy proxy;

	/**
	 * Run before anything else. Read your config, create blocks, items, etc, and
	 * register them with the GameRegistry.
	 */
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		// Runs first in pre-init, so the config values are loaded before blocks and packets are
		// set up.
		ConfigHandler.init(event.getSuggestedConfigurationFile());
		// A separate ConfigHandler object is put on the FML bus to receive events; the static init
		// call above does not register anything by itself.
		FMLCommonHandler.instance().bus().register(new ConfigHandler());

		ModBlocks.init();
		PacketHandler.init();

	}

	/**
	 * Do your mod setup. Build whatever data structures you care about. Register recipes.
	 */
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		HyperionEventHandler eventHandler = new HyperionEventHandler();
		FMLCommonHandler.instance().bus().register(eventHandler);
		// The same handler object goes on both the FML bus and the Forge bus, so any state it
		// keeps is shared between events from either bus.
		MinecraftForge.EVENT_BUS.register(eventHandler);

		// The loader fills proxy with the client or server class for the running side, so this
		// step does side-specific setup.
		proxy.init();
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());

		Recipes.init();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event)
	{
		// ChunkLoaderManager is handed the mod's forced-chunk tickets when a world loads.
		ForgeChunkManager.setForcedChunkLoadingCallback(instance, new ChunkLoaderManager());
	}
}
