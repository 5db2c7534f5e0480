/*
 * Registers client-only rendering: a special renderer for checkpoint tile entities, and custom
 * item renderers for the checkpoint and fast-travel blocks.
 */
package com.norrevex.hyperioncraft.proxy;

import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.renderer.CheckpointItemRenderer;
import com.norrevex.hyperioncraft.renderer.FastTravelItemRenderer;
import com.norrevex.hyperioncraft.renderer.RendererCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

public class ClientProxy extends CommonProxy {

    @Override
    public void init() {
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCheckpoint.class, new RendererCheckpoint());
        // The item renderers are registered against the Item derived from each block, not against
        // the block itself.
        MinecraftForgeClient.registerItemRenderer(
                Item.func_150898_a(ModBlocks.checkpoint),
                new CheckpointItemRenderer());
        MinecraftForgeClient.registerItemRenderer(
                Item.func_150898_a(ModBlocks.fastTravel),
                new FastTravelItemRenderer());
    }
}
