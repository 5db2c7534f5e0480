// Stand-in for Minecraft's ChatComponentTranslation: a chat line shown through the lang files.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {
	public final String key;
	private final Object[] args;

	public ChatComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getUnformattedText() { return String.format(StatCollector.translateToLocal(key), args); }
}
