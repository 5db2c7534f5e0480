// Stand-in for Minecraft's CreativeTabs: a tab with an icon and a label holding the blocks set on it.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import cpw.mods.fml.common.registry.GameRegistry;

public abstract class CreativeTabs {
	public final String tabLabel;

	public CreativeTabs(String label) { this.tabLabel = label; }

	public abstract Item func_78016_d();

	public String func_78024_c() { return "itemGroup." + tabLabel; }

	/** The registered blocks whose tab is this one. */
	public List<ItemStack> displayAllReleventItems() {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Block block : GameRegistry.blocks.values())
			if (block.getCreativeTabToDisplayOn() == this) items.add(new ItemStack(block));
		return items;
	}
}
