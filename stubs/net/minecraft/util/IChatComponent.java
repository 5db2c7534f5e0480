// Stand-in for Minecraft's IChatComponent: a chat line as the player reads it.
package net.minecraft.util;

public interface IChatComponent {
	String getUnformattedText();
}
