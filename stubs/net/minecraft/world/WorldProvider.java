// Stand-in for Minecraft's WorldProvider: a dimension's number, name and whether players respawn there.
package net.minecraft.world;

public class WorldProvider {
	public final int field_76574_g;

	public WorldProvider(int dimensionId) { this.field_76574_g = dimensionId; }

	public String func_80007_l() {
		return field_76574_g == 0 ? "Overworld" : field_76574_g == -1 ? "Nether" : field_76574_g == 1 ? "The End" : "DIM" + field_76574_g;
	}

	/** Only the Overworld lets players respawn. */
	public boolean func_76567_e() { return field_76574_g == 0; }
}
