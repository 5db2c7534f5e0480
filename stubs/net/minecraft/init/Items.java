// Stand-in for Minecraft's Items: the game's items that the mod's recipes use.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151079_bi = new Item("enderPearl");
	public static final Item field_151166_bC = new Item("emerald");
	public static final Item dye = new Item("dyePowder");
}
