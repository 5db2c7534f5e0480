// Stand-in for Minecraft's ItemStack: an item, a count and a damage value.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
	public static final int WILDCARD = Short.MAX_VALUE;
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

	/** Same item and damage; a wildcard damage on this stack takes any. */
	public boolean matches(ItemStack other) {
		return other != null && other.item == item && (damage == WILDCARD || other.damage == damage);
	}

	@Override
	public String toString() { return stackSize + "x" + item + "@" + damage; }
}
