/*
 * Checks the crafting grids registered for the station and fast-travel blocks through
 * GameRegistry.findMatchingRecipe, and the creative tab's label, icon and item list.
 */
package com.norrevex.hyperioncraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.norrevex.hyperioncraft.creativetab.HCreativeTab;
import com.norrevex.hyperioncraft.init.ModBlocks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

class RecipesAndTabTest extends HostTest {

	private static ItemStack dye(int colour) {
		return new ItemStack(Items.dye, 1, colour);
	}

	@Test
	void theStationAndFastTravelRecipesGiveTheirBlockAndAWrongGridGivesNothing() {
		ItemStack lamp = new ItemStack(Blocks.field_150379_bu), pearl = new ItemStack(Items.field_151079_bi);
		// The grid is read row by row: two lamps flanking one item, then dye 15 on both sides of
		// the pearl, then dye 11 on both sides of another block.
		ItemStack[] station = { lamp, new ItemStack(Items.field_151166_bC), lamp, dye(15), pearl, dye(15), dye(11), new ItemStack(Blocks.field_150451_bX), dye(11) };
		assertSame(Item.func_150898_a(ModBlocks.checkpoint), GameRegistry.findMatchingRecipe(station).item);

		// A station block ringed by eight pearls gives the fast-travel block.
		ItemStack[] fastTravel = { pearl, pearl, pearl, pearl, new ItemStack(ModBlocks.checkpoint), pearl, pearl, pearl, pearl };
		assertSame(Item.func_150898_a(ModBlocks.fastTravel), GameRegistry.findMatchingRecipe(fastTravel).item);

		// Swapping a single dye 15 for dye 11 leaves no match, so the recipe checks the dye damage
		// values.
		station[3] = dye(11);
		assertNull(GameRegistry.findMatchingRecipe(station));
	}

	@Test
	void theTabShowsTheStationAndHoldsBothStationsButNoGag() {
		assertEquals("HyperionCraft", HCreativeTab.HYPERION_TAB.func_78024_c());
		assertSame(Item.func_150898_a(ModBlocks.checkpoint), HCreativeTab.HYPERION_TAB.func_78016_d());
		List<Item> items = new ArrayList<Item>();
		for (ItemStack stack : HCreativeTab.HYPERION_TAB.displayAllReleventItems()) items.add(stack.item);
		// There are exactly two entries, the station and then fast travel; the gag block is not
		// listed.
		assertEquals(2, items.size());
		assertEquals(Item.func_150898_a(ModBlocks.checkpoint), items.get(0));
		assertEquals(Item.func_150898_a(ModBlocks.fastTravel), items.get(1));
	}
}
