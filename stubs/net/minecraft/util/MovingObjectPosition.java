// Stand-in for Minecraft's MovingObjectPosition: what the player looks at (only passed along here).
package net.minecraft.util;

public class MovingObjectPosition {
}
