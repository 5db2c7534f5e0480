// Stand-in for Minecraft's ChunkCoordinates: a block position, equal by its coordinates.
package net.minecraft.util;

public class ChunkCoordinates {
	public int field_71574_a, field_71572_b, field_71573_c;

	public ChunkCoordinates(int x, int y, int z) {
		field_71574_a = x;
		field_71572_b = y;
		field_71573_c = z;
	}

	public ChunkCoordinates(ChunkCoordinates other) { this(other.field_71574_a, other.field_71572_b, other.field_71573_c); }

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChunkCoordinates)) return false;
		ChunkCoordinates c = (ChunkCoordinates) o;
		return c.field_71574_a == field_71574_a && c.field_71572_b == field_71572_b && c.field_71573_c == field_71573_c;
	}

	/**
	 * The hash formula differs from the game's; equal positions still hash alike.
	 */
	@Override
	public int hashCode() { return 31 * (31 * field_71574_a + field_71572_b) + field_71573_c; }

	@Override
	public String toString() { return "(" + field_71574_a + ", " + field_71572_b + ", " + field_71573_c + ")"; }
}
