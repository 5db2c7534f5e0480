package com.norrevex.hyperioncraft.blocks;

import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.reference.HNames;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Used to fill up the areas where a checkpoint takes up
 */
public class BlockGagCheckpoint extends BlockHyperion
{
	/**
	 * makes the gag block silent
	 */
	protected static final Block.SoundType soundTypeGag = new Block.SoundType("stone", 1.0F, 1.0F)
	{
		private static final String __OBFID = "CL_00000200";

		// The first override gives a silent sound in place of stone's, while the step sound stays
		// stone.
		@Override
		public String func_150495_a()
		{
			return "hyperioncraft:silent";
		}

		@Override
		public String func_150496_b()
		{
			return "step.stone";
		}

	};

	/**
	 * A null tab keeps this filler block out of the creative menu.
	 */
	public BlockGagCheckpoint()
	{
		super((CreativeTabs) null);

		func_149663_c(HNames.Blocks.HYPERION_GAG_CHECKPOINT);
		func_149658_d("checkpoint");
		func_149672_a(soundTypeGag);
		func_149711_c(HNames.Blocks.BLOCK_HARDNESS);

	}

	/**
	 * Breaks the primary block when this filler is destroyed
	 */
	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int metadata)
	{
		TileEntityGag tileEntity = (TileEntityGag) world.func_147438_o(x, y, z);
		if(tileEntity != null)
		{
			// The primary is broken without drops, and its tile is removed explicitly. The
			// remaining gag then sees the primary turn to air in func_149695_a and removes itself.
			world.func_147480_a(tileEntity.primary_x, tileEntity.primary_y, tileEntity.primary_z, false);
			world.func_147475_p(tileEntity.primary_x, tileEntity.primary_y, tileEntity.primary_z);
		}

		// The superclass call runs after the primary is handled, so this gag's own tile is still
		// readable above.
		super.func_149749_a(world, x, y, z, block, metadata);
	}

	/**
	 * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are their own) Args: x, y, z, neighbor blockID
	 */
	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		TileEntityGag tileEntity = (TileEntityGag) world.func_147438_o(x, y, z);
		if(tileEntity != null)
		{
			// This gag removes itself without drops once the primary cell is air, so no orphan gag
			// is left behind.
			if(world.func_147439_a(tileEntity.primary_x, tileEntity.primary_y, tileEntity.primary_z).isAir(world, tileEntity.primary_x, tileEntity.primary_y, tileEntity.primary_z))
			{
				world.func_147480_a(x, y, z, false);
				world.func_147475_p(x, y, z);
			}
		}
	}

	/**
	 * Whether the given side should be rendered; always false.
	 */
	@Override
	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side)
	{
		return false;
	}

	/**
	 * Is this block (a) opaque and (b) a full 1m cube? This determines whether or not to render the shared face of two adjacent blocks and also whether the player can attach torches,
	 * redstone wire, etc to this block.
	 */
	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	/**
	 * If this block should be rendered as a full block
	 */
	@Override
	public boolean func_149686_d()
	{
		return false;
	}

	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityGag();
	}

	/**
	 * Called upon block activation (right click on the block.)
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer playerEnt, int side, float hitX, float hitY, float hitZ)
	{
		TileEntityGag tileEntity = (TileEntityGag) world.func_147438_o(x, y, z);
		// A click on a gag is handled by the gag tile. With no tile, the click is not consumed.
		if(tileEntity != null) return tileEntity.activate(playerEnt);
		return false;
	}

	/**
	 * Returns the most appropriate item to click on to get this block (GUI).
	 */
	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		return new ItemStack(ModBlocks.checkpoint);
	}

	/**
	 * Get the Item that this Block should drop when harvested.
	 */
	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		// This gag's drop is one checkpoint item, since the primary is broken without drops.
		return Item.func_150898_a(ModBlocks.checkpoint);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// Same texture path as the checkpoint: "hyperioncraft:checkpoint".
		this.field_149761_L = iconRegister.func_94245_a(String.format("%s", this.getUnwrappedUnlocalizedName(String.format("tile.%s%s", HReference.MODID.toLowerCase() + ":", this.getUnwrappedUnlocalizedName("checkpoint")))));
	}
}
