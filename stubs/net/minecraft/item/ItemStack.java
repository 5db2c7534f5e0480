// Stand-in for Minecraft's ItemStack: an item, a count and a damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	public final Item item;
	public int stackSize;
	public final int damage;

	public ItemStack(Block block) { this(Item.func_150898_a(block), 1, 0); }

	public ItemStack(Item item) { this(item, 1, 0); }

	public ItemStack(Item item, int count, int damage) {
		this.item = item;
		this.stackSize = count;
		this.damage = damage;
	}

	public ItemStack copy() { return new ItemStack(item, stackSize, damage); }

	/** Same item and damage. */
	public boolean matches(ItemStack other) {
		return other != null && other.item == item && other.damage == damage;
	}

	@Override
	public String toString() { return stackSize + "x" + item + "@" + damage; }
}
