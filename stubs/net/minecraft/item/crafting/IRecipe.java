// Stand-in for Minecraft's IRecipe, matched against a 3x3 crafting grid given row by row.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public interface IRecipe {
	boolean matches(ItemStack[] grid);

	ItemStack getRecipeOutput();
}
