// Stand-in for Forge's OreDictionary, holding the game's sixteen dyes by ore name.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public class OreDictionary {
	private static final Map<String, List<ItemStack>> ores = new HashMap<String, List<ItemStack>>();
	private static final String[] DYES = { "Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan", "LightGray", "Gray",
			"Pink", "Lime", "Yellow", "LightBlue", "Magenta", "Orange", "White" };

	static {
		// Only the dyes are registered here; Forge also registers logs, planks, stone and the
		// vanilla ores and ingots.
		for (int i = 0; i < DYES.length; i++) registerOre("dye" + DYES[i], new ItemStack(Items.dye, 1, i));
	}

	public static void registerOre(String name, ItemStack ore) { getOres(name).add(ore); }

	public static List<ItemStack> getOres(String name) {
		List<ItemStack> list = ores.get(name);
		if (list == null) ores.put(name, list = new ArrayList<ItemStack>());
		return list;
	}
}
