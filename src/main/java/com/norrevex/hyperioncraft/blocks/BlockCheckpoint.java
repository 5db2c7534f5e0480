package com.norrevex.hyperioncraft.blocks;

import com.norrevex.hyperioncraft.handler.ConfigHandler;
import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.reference.HNames;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;
import com.norrevex.hyperioncraft.utility.HUtility;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Three-block-tall checkpoint: this is the primary block, and the gag blocks fill the two cells
 * above it.
 */
public class BlockCheckpoint extends BlockHyperion
{
	/**
	 * array of blocks where y is the height, x is the east/west(right/left) axis and z is the north/south axis
	 */
	public static final int[][] gagShift =
	{
		{
			0, 1, 0
		},
		{
			0, 2, 0
		}
	};

	public BlockCheckpoint()
	{
		super();

		func_149663_c(HNames.Blocks.HYPERION_CHECKPOINT);
		func_149658_d("checkpoint");
		func_149711_c(HNames.Blocks.BLOCK_HARDNESS);

		// The bounds reach 3.0 in height to cover the primary cell plus the two gag cells listed
		// in gagShift, where each row is an {x, y, z} offset from the primary.
		func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 3.0F, 1.0F);
		func_149715_a(3.0F);

	}

	/**
	 * Returns a new instance of a block's tile entity class. Called on placing the block.
	 */
	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityCheckpoint();
	}

	/**
	 * Checks if this block can be placed exactly at the given position.
	 */
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
	{
		boolean canPlace = true;

		// Each gag cell must be both air and replaceable. The loop does not stop early, and any
		// failing cell makes placement fail.
		for(int i = 0; i < gagShift.length; i++)
		{
			if(world.func_147439_a(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]) != null)
			{
				if(!world.func_147437_c(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2])
					|| !world.func_147439_a(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]).isReplaceable(world, x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]))
				{
					canPlace = false;
				}
			}
		}

		final Block block = world.func_147439_a(x, y, z);

		// The primary cell only needs to be replaceable.
		return (block == null || block.isReplaceable(world, x, y, z)) && canPlace;
	}

	/**
	 * Is this block (a) opaque and (b) a full 1m cube? This determines whether or not to render the shared face of two
	 * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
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
	 * Called upon block activation (right click on the block.)
	 */
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The cast relies on the tile at this position being a TileEntityCheckpoint, as created in
		// func_149915_a.
		TileEntityCheckpoint tile = (TileEntityCheckpoint) world.func_147438_o(x, y, z);

		return tile.activate(player);
	}

	/**
	 * Called when the block is placed in the world.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack item)
	{
		super.func_149689_a(world, x, y, z, entity, item);

		// The placement rules apply only when a player places the block; any other placer leaves
		// it without gags or an active state.
		EntityPlayer player = null;
		if(entity instanceof EntityPlayer)
		{
			player = (EntityPlayer) entity;
		}

		if(player != null)
		{

			// A checkpoint is removed in a world where players cannot respawn. On the server, a
			// creative-mode placer also triggers an explosion of strength 5 centred on the block.
			if(!world.field_73011_w.func_76567_e())
			{
				world.func_147468_f(x, y, z);

				if(FMLCommonHandler.instance().getEffectiveSide().isServer())
				{
					if(player.field_71075_bZ.field_75098_d) world.func_72885_a(null, x + 0.5F, y + 0.5F, z + 0.5F, 5.0F, true, true);
				}
				if(FMLCommonHandler.instance().getEffectiveSide().isClient())
				{
					if(player != null) HUtility.addUnlocalizedChatMessage(player, "chat.hyperioncraft:cannotplacehererespawn.name");
				}

				return;
			}
			else if(this.areCheckpointsAround(world, x, y, z))
			{
				// The block is also removed when another checkpoint or fast-travel block lies
				// within the search cube.
				world.func_147468_f(x, y, z);

				if(FMLCommonHandler.instance().getEffectiveSide().isClient())
				{
					if(player != null) HUtility.addUnlocalizedChatMessage(player, "chat.hyperioncraft:cannotplaceherecheckpointsaround.name");
				}

				return;
			}

			// Turns yaw into a quarter-turn facing from 0 to 3. For yaw 90, 1 + 0.5 floors to 1;
			// for yaw -90, -1 + 0.5 floors to -1, and -1 & 3 gives 3. Flag 2 sends the metadata to
			// clients.
			int dir = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
			world.func_72921_c(x, y, z, dir, 2);

			for(int i = 0; i < gagShift.length; i++)
			{
				world.func_147465_d(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2], ModBlocks.gagCheckpoint, 0, 2);
				// Each gag stores the primary's coordinates so that breaking it can find and break
				// the primary.
				TileEntityGag tileFiller = (TileEntityGag) world.func_147438_o(x + gagShift[i][0], y + gagShift[i][1], z + gagShift[i][2]);
				if(tileFiller != null)
				{
					tileFiller.primary_x = x;
					tileFiller.primary_y = y;
					tileFiller.primary_z = z;

				}
			}

			if(!world.field_72995_K)
			{
				// The checkpoint is active only while it has no redstone power, so powering it
				// switches it off.
				TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) world.func_147438_o(x, y, z);
				
				if(!world.func_72864_z(x, y, z))
					checkpoint.setActive(true);
				
				else if(world.func_72864_z(x, y, z))
					checkpoint.setActive(false);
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
	 * Gets the render type of the block being processed. -1 for invisible, 0 for solid/normal, 1 for crossed planes (flowers/mushrooms/etc), and 13 for blocks with texture
	 * only
	 */
	@Override
	public int func_149645_b()
	{
		return -1;
	}

	/**
	 * The cube reaches range blocks on each side. With checkpointRange 2, range is 5, x runs from
	 * x-5 to x+5, and that means 1331 lookups. The block's own position is skipped.
	 */
	protected boolean areCheckpointsAround(World world, int x, int y, int z)
	{
		int range = ConfigHandler.checkpointRange * 2 + 1;

		for(int i = x - range; i <= x + range; i++)
		{
			for(int j = y - range; j <= y + range; j++)
			{
				for(int k = z - range; k <= z + range; k++)
				{
					if((Block.func_149680_a(world.func_147439_a(i, j, k), ModBlocks.checkpoint) || Block.func_149680_a(world.func_147439_a(i, j, k), ModBlocks.fastTravel)) && !(i == x && j == y && k == z))
					{
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side)
	{
		// Connects to redstone on every side except -1.
		return side != -1;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block block)
	{
		// Re-applies the power rule on the server whenever a neighbour changes.
		if(!world.field_72995_K)
		{
			TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) world.func_147438_o(x, y, z);
			
			if(!world.func_72864_z(x, y, z))
				checkpoint.setActive(true);
			
			else if(world.func_72864_z(x, y, z))
				checkpoint.setActive(false);
		}
	}

	/**
	 * Block events re-apply the same power rule, and the method always reports the event as
	 * handled.
	 */
	@Override
	public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam)
	{
		if(!world.field_72995_K)
		{
			TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) world.func_147438_o(x, y, z);
			
			if(!world.func_72864_z(x, y, z))
				checkpoint.setActive(true);
			
			else if(world.func_72864_z(x, y, z))
				checkpoint.setActive(false);
		}

		return true;
	}
}
