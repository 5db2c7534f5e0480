// Stand-in for Minecraft's ChatComponentText: a literal chat line.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	@Override
	public String getUnformattedText() { return text; }
}
