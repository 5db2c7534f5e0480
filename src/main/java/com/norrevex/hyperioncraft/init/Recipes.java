/*
 * Registers two shaped crafting recipes. The checkpoint recipe's W and Y slots accept any
 * ore-dictionary dyeWhite or dyeYellow item, and the fast travel block is made from one checkpoint
 * ringed by eight E items.
 */
package com.norrevex.hyperioncraft.init;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class Recipes {

	public static void init() {
		// The blocks are turned into item stacks here, so ModBlocks.init must have registered them
		// first.
		GameRegistry.addRecipe(new ShapedOreRecipe(ModBlocks.checkpoint, "LSL","WEW","YRY",'R',Blocks.field_150451_bX,'E',Items.field_151079_bi,'S',Items.field_151166_bC,'L',Blocks.field_150379_bu,'W',"dyeWhite",'Y',"dyeYellow"));
        GameRegistry.addRecipe(new ItemStack(ModBlocks.fastTravel),"EEE","ECE","EEE",'C',ModBlocks.checkpoint,'E',Items.field_151079_bi);
	}
	
}
