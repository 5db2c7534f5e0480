/*
 * Creates one instance of each of the four blocks when the class loads, and in init registers each
 * block under its name constant and three tile entity classes. Each tile entity key is built from
 * the mod id, a colon and a name constant. Blocks and tile entities go in pairs, except that the
 * two gag blocks are followed by a single TileEntityGag registration. The static fields exist from
 * class load, before init registers them.
 */
package com.norrevex.hyperioncraft.init;

import com.norrevex.hyperioncraft.blocks.BlockCheckpoint;
import com.norrevex.hyperioncraft.blocks.BlockFastTravel;
import com.norrevex.hyperioncraft.blocks.BlockGagCheckpoint;
import com.norrevex.hyperioncraft.blocks.BlockGagFastTravel;
import com.norrevex.hyperioncraft.reference.HNames;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;

import cpw.mods.fml.common.registry.GameRegistry;

@GameRegistry.ObjectHolder("hyperioncraft")
public class ModBlocks {
	
	/**
	 * Built at class load; init registers these same instances, and Recipes refers to them
	 * directly.
	 */
	public static final BlockCheckpoint checkpoint = new BlockCheckpoint();
	public static final BlockGagCheckpoint gagCheckpoint = new BlockGagCheckpoint();
    public static final BlockFastTravel fastTravel = new BlockFastTravel();
    public static final BlockGagFastTravel gagFastTravel = new BlockGagFastTravel();
	
	public static void init() {
		GameRegistry.registerBlock(ModBlocks.checkpoint, HNames.Blocks.HYPERION_CHECKPOINT);
		GameRegistry.registerTileEntity(TileEntityCheckpoint.class, HReference.MODID + ":" + HNames.TileEntities.HYPERION_CHECKPOINT);
		
		GameRegistry.registerBlock(gagCheckpoint, HNames.Blocks.HYPERION_GAG_CHECKPOINT);
		GameRegistry.registerBlock(gagFastTravel, HNames.Blocks.HYPERION_GAG_FAST_TRAVEL);
		// One TileEntityGag key is registered after both gag blocks rather than once per block.
		GameRegistry.registerTileEntity(TileEntityGag.class, HReference.MODID + ":" + HNames.TileEntities.HYPERION_GAG);
		
		GameRegistry.registerBlock(ModBlocks.fastTravel, HNames.Blocks.HYPERION_FAST_TRAVEL);
        GameRegistry.registerTileEntity(TileEntityFastTravel.class, HReference.MODID + ":" + HNames.TileEntities.HYPERION_FAST_TRAVEL);
	}
	
}
