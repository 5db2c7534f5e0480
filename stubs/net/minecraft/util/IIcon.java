// Stand-in for Minecraft's IIcon: a registered block texture.
package net.minecraft.util;

public interface IIcon {
}
