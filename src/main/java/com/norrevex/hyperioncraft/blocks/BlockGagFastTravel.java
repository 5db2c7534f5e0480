/*
 * A gag block that acts as BlockGagCheckpoint, except that both the pick-block result and the
 * dropped item resolve to ModBlocks.fastTravel. Middle-clicking or breaking either upper cell
 * therefore yields the station itself.
 */
package com.norrevex.hyperioncraft.blocks;

import com.norrevex.hyperioncraft.init.ModBlocks;
import com.norrevex.hyperioncraft.reference.HNames;

import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Fills the two cells above a fast-travel station; it picks and drops the fast-travel station.
 */
public class BlockGagFastTravel extends BlockGagCheckpoint
{
	public BlockGagFastTravel()
	{
		super();

		func_149663_c(HNames.Blocks.HYPERION_GAG_FAST_TRAVEL);
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
	{
		return new ItemStack(ModBlocks.fastTravel);
	}

	@Override
	public Item func_149650_a(int metadata, Random random, int fortune)
	{
		// The drop is the station item whatever the metadata, random source or fortune level.
		return Item.func_150898_a(ModBlocks.fastTravel);
	}
}
