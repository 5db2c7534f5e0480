// Stand-in for Minecraft's Material: whether a block of it may be replaced in place.
package net.minecraft.block.material;

public class Material {
	public static final Material air = new Material(true);
	public static final Material field_151576_e = new Material(false);
	public static final Material field_151573_f = new Material(false);
	private final boolean replaceable;

	public Material(boolean replaceable) { this.replaceable = replaceable; }

	public boolean isReplaceable() { return replaceable; }
}
