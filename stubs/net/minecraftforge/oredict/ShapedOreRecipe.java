// Stand-in for Forge's ShapedOreRecipe: pattern rows, then character keys for a block, an item, a stack or an ore name; a pattern character without a key fails. It matches a 3x3 grid at any offset.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

public class ShapedOreRecipe implements IRecipe {
	private final ItemStack output;
	private final List<String> rows = new ArrayList<String>();
	private final Map<Character, List<ItemStack>> keys = new HashMap<Character, List<ItemStack>>();

	public ShapedOreRecipe(Block result, Object... recipe) { this(new ItemStack(result), recipe); }

	public ShapedOreRecipe(ItemStack result, Object... recipe) {
		output = result;
		int i = 0;
		while (i < recipe.length && recipe[i] instanceof String) rows.add((String) recipe[i++]);
		for (; i + 1 < recipe.length; i += 2) {
			Object in = recipe[i + 1];
			List<ItemStack> accepted = new ArrayList<ItemStack>();
			if (in instanceof String) accepted = OreDictionary.getOres((String) in);
			else if (in instanceof Block) accepted.add(new ItemStack((Block) in));
			else if (in instanceof Item) accepted.add(new ItemStack((Item) in));
			else if (in instanceof ItemStack) accepted.add((ItemStack) in);
			else throw new RuntimeException("Invalid recipe input " + in);
			keys.put((Character) recipe[i], accepted);
		}
		for (String row : rows)
			for (char c : row.toCharArray())
				if (c != ' ' && !keys.containsKey(c)) throw new RuntimeException("Pattern character " + c + " has no key");
	}

	@Override
	public ItemStack getRecipeOutput() { return output; }

	@Override
	public boolean matches(ItemStack[] grid) {
		int width = rows.get(0).length(), height = rows.size();
		// Only the pattern as written is tried at each offset, while Forge by default also tries
		// it mirrored left to right.
		for (int dx = 0; dx + width <= 3; dx++)
			for (int dy = 0; dy + height <= 3; dy++)
				if (matchesAt(grid, dx, dy)) return true;
		return false;
	}

	private boolean matchesAt(ItemStack[] grid, int dx, int dy) {
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++) {
				int px = x - dx, py = y - dy;
				char c = px >= 0 && py >= 0 && py < rows.size() && px < rows.get(py).length() ? rows.get(py).charAt(px) : ' ';
				ItemStack in = grid[y * 3 + x];
				if (c == ' ' ? in != null : !accepts(keys.get(c), in)) return false;
			}
		return true;
	}

	private static boolean accepts(List<ItemStack> accepted, ItemStack in) {
		for (ItemStack a : accepted) if (a.matches(in)) return true;
		return false;
	}
}
