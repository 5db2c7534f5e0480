// Stand-in for Minecraft's EnumRarity: the chat colour of each rarity.
package net.minecraft.item;

import net.minecraft.util.EnumChatFormatting;

public enum EnumRarity {
	common(EnumChatFormatting.WHITE);

	public final EnumChatFormatting field_77937_e;

	EnumRarity(EnumChatFormatting colour) { this.field_77937_e = colour; }
}
