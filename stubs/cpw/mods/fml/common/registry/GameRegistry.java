// Stand-in for FML's GameRegistry: keeps the blocks, tile entities and recipes a mod registers.
package cpw.mods.fml.common.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class GameRegistry {
	/** The mod whose loading is under way; set by the loader. */
	public static String activeModId = "minecraft";
	public static final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	public static final Map<String, Class<? extends TileEntity>> tileEntities = new LinkedHashMap<String, Class<? extends TileEntity>>();
	public static final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static Block registerBlock(Block block, String name) {
		String id = activeModId + ":" + name;
		if (blocks.containsKey(id)) throw new IllegalArgumentException("Block " + id + " is registered twice");
		blocks.put(id, block);
		Item.func_150898_a(block);
		return block;
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
		TileEntity.addMapping(tileEntityClass, id);
		tileEntities.put(id, tileEntityClass);
	}

	public static void addRecipe(IRecipe recipe) {
		recipes.add(recipe);
	}

	/** A shaped recipe of plain items and blocks, parsed like an ore recipe. */
	public static IRecipe addRecipe(ItemStack output, Object... params) {
		// FML builds a vanilla ShapedRecipes here, which takes no ore dictionary names; this stub
		// accepts them.
		IRecipe recipe = new ShapedOreRecipe(output, params);
		addRecipe(recipe);
		return recipe;
	}

	/** Returns the output of the first recipe that the 3x3 grid (row by row, null for empty) matches. */
	public static ItemStack findMatchingRecipe(ItemStack[] grid) {
		for (IRecipe recipe : recipes)
			if (recipe.matches(grid)) return recipe.getRecipeOutput().copy();
		return null;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ObjectHolder {
		String value();
	}
}
