package com.norrevex.hyperioncraft.init;

import com.norrevex.hyperioncraft.blocks.BlockCheckpoint;
import com.norrevex.hyperioncraft.blocks.BlockFastTravel;
import com.norrevex.hyperioncraft.blocks.BlockGagCheckpoint;
import com.norrevex.hyperioncraft.blocks.BlockGagFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;

import cpw.mods.fml.common.registry.GameRegistry;

@GameRegistry.ObjectHolder("hyperioncraft")
public class ModBlocks {
	
	public static final BlockCheckpoint checkpoint = new BlockCheckpoint();
	public static final BlockGagCheckpoint gagCheckpoint = new BlockGagCheckpoint();
    public static final BlockFastTravel fastTravel = new BlockFastTravel();
    public static final BlockGagFastTravel gagFastTravel = new BlockGagFastTravel();
	
	public static void init() {
		GameRegistry.registerBlock(ModBlocks.checkpoint, "checkpoint");
		GameRegistry.registerTileEntity(TileEntityCheckpoint.class, "hyperioncraft:tileEntityCheckpoint");
		
		GameRegistry.registerBlock(gagCheckpoint, "blockgagcheckpoint");
		GameRegistry.registerBlock(gagFastTravel, "blockgagfasttravel");
		GameRegistry.registerTileEntity(TileEntityGag.class, "hyperioncraft:tileEntityGag");
		
		GameRegistry.registerBlock(ModBlocks.fastTravel, "fasttravel");
        GameRegistry.registerTileEntity(TileEntityFastTravel.class, "hyperioncraft:tileEntityFastTravel");
	}
	
}
