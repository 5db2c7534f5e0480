/*
 * A checkpoint variant backed by TileEntityFastTravel that records the placing player's display
 * name as its owner and fills the two blocks above with gagFastTravel fillers. Its parent removes
 * itself when placed in a bad spot; this block does not. If players can't respawn in the
 * dimension, or another checkpoint or fast-travel block is within range, it stays in place but is
 * set inactive with ignoreRedstone. With ignoreRedstone set, neighbour changes and block events
 * leave its state alone. Otherwise, on the server, the block is active while unpowered and
 * inactive while powered.
 */
package com.norrevex.hyperioncraft.blocks;

import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.reference.HNames;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;
import com.norrevex.hyperioncraft.utility.HUtility;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockFastTravel extends BlockCheckpoint
{
	public BlockFastTravel()
	{
		super();

		func_149663_c(HNames.Blocks.HYPERION_FAST_TRAVEL);
		func_149711_c(HNames.Blocks.BLOCK_HARDNESS);
	}

	/**
	 * Called upon block activation (right click on the block.)
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		TileEntityFastTravel tile = (TileEntityFastTravel) world.func_147438_o(x, y, z);

		return tile.activate(player);
	}

	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityFastTravel();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// Shares the checkpoint texture. The name is first built as "tile.<modid>:checkpoint", and
		// unwrapping cuts everything up to the first dot, which leaves "<modid>:checkpoint".
		this.field_149761_L = iconRegister.func_94245_a(String.format("%s", this.getUnwrappedUnlocalizedName(String.format("tile.%s%s", HReference.MODID.toLowerCase() + ":", this.getUnwrappedUnlocalizedName("checkpoint")))));
	}

	/**
	 * Checks if this block can be placed exactly at the given position.
	 */
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		boolean canPlace = true;

		for(int i = 0; i < gagShift.length; i++)
		{
			if(world.func_147439_a(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]) != null)
			{
				// A filler spot passes only if it is air and also replaceable; either check
				// failing blocks the placement.
				if(!world.func_147437_c(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2])
					|| !world.func_147439_a(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]).isReplaceable(world, x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]))
				{
					canPlace = false;
				}
			}
		}

		final Block block = world.func_147439_a(x, y, z);

		// Placement needs the block's own spot to be empty or replaceable, and both filler spots
		// to pass.
		return (block == null || block.isReplaceable(world, x, y, z)) && canPlace;
	}

	/**
	 * Called when the block is placed in the world.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack item)
	{
		// Does not call the parent's version, so the parent's checks that remove the block do not
		// run here.
		boolean isCheckpointDeactivated = false;

		EntityPlayer player = null;
		if(entity instanceof EntityPlayer)
		{
			player = (EntityPlayer) entity;
		}

		if(player != null)
		{

			// func_76567_e on the world provider reports whether players can respawn there; when
			// they can't, the block is kept but marked as deactivated.
			if(!world.field_73011_w.func_76567_e())
			{
				if(FMLCommonHandler.instance().getEffectiveSide().isClient())
				{
					if(player != null) HUtility.addUnlocalizedChatMessage(player, "chat.hyperioncraft:checkpointwontworkhere.name");
				}

				isCheckpointDeactivated = true;
			}

			// Checked on its own rather than as an else branch, so both warnings can show for the
			// same placement.
			if(this.areCheckpointsAround(world, x, y, z))
			{
				if(FMLCommonHandler.instance().getEffectiveSide().isClient())
				{
					if(player != null) HUtility.addUnlocalizedChatMessage(player, "chat.hyperioncraft:checkpointwontworkherearound.name");
				}

				isCheckpointDeactivated = true;
			}

			// Turns the player's yaw into one of four facings. At yaw 90: 90*4/360+0.5 = 1.5,
			// floored to 1. At yaw -90: -0.5 floors to -1, and -1 & 3 = 3.
			int dir = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
			// Flag 2 sends the metadata change to clients.
			world.func_72921_c(x, y, z, dir, 2);

			for(int i = 0; i < gagShift.length; i++)
			{
				world.func_147465_d(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2], ModBlocks.gagFastTravel, 0, 2);
				// Each filler stores this block's coordinates so that a filler can find and break
				// this primary block.
				TileEntityGag tileFiller = (TileEntityGag) world.func_147438_o(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]);
				if(tileFiller != null)
				{
					tileFiller.primary_x = x;
					tileFiller.primary_y = y;
					tileFiller.primary_z = z;

				}
			}

			TileEntityFastTravel fastTravel = (TileEntityFastTravel) world.func_147438_o(x, y, z);
			fastTravel.ownerUsername = player.getDisplayName();

			// The active state is set only on the server.
			if(!world.field_72995_K)
			{
				TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) world.func_147438_o(x, y, z);
				
				if(!isCheckpointDeactivated)
				{	
					if(!world.func_72864_z(x, y, z))
						checkpoint.setActive(true);
					
					else if(world.func_72864_z(x, y, z))
						checkpoint.setActive(false);
				}

				else 
				{
					// A deactivated block starts off and sets ignoreRedstone, so later power
					// changes can't switch it on.
					checkpoint.setActive(false);
					checkpoint.ignoreRedstone = true;
				}
			}
		}
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) world.func_147438_o(x, y, z);
		
		// Returns before the side check, so an ignored block does nothing on either side.
		if(checkpoint.ignoreRedstone) return;
		
		if(!world.field_72995_K)
		{	
			if(!world.func_72864_z(x, y, z))
				checkpoint.setActive(true);
			
			else if(world.func_72864_z(x, y, z))
				checkpoint.setActive(false);
		}
	}

	@Override
	public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam)
	{
		TileEntity tile = world.func_147438_o(x, y, z);

		// If there is no tile entity or it is not a TileEntityCheckpoint, the method reports
		// false.
		if(tile != null && tile instanceof TileEntityCheckpoint)
		{
			TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) tile;
			
			if(checkpoint.ignoreRedstone) return true;
			
			if(!world.field_72995_K)
			{	
				if(!world.func_72864_z(x, y, z))
						checkpoint.setActive(true);
				
				else if(world.func_72864_z(x, y, z))
					checkpoint.setActive(false);
			}

			// Reports true for any checkpoint tile, including one that ignores redstone and one on
			// the client.
			return true;
		}

		return false;
	}
}
