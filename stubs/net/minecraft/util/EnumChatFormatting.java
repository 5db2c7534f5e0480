// Stand-in for Minecraft's EnumChatFormatting: colour codes written before chat text.
package net.minecraft.util;

public enum EnumChatFormatting {
	GRAY('7'), WHITE('f');

	private final char code;

	EnumChatFormatting(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
