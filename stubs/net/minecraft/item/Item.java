// Stand-in for Minecraft's Item, with the block-to-item map behind getItemFromBlock.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class Item {
	private static final Map<Block, Item> blockItems = new HashMap<Block, Item>();
	public final String name;

	public Item(String name) { this.name = name; }

	/** The item of a block, made on first use; air has none. */
	public static Item func_150898_a(Block block) {
		if (block == null || block == Blocks.air) return null;
		Item item = blockItems.get(block);
		if (item == null) blockItems.put(block, item = new ItemBlock(block));
		return item;
	}

	@Override
	public String toString() { return name; }
}
