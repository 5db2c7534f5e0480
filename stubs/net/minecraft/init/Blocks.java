// Stand-in for Minecraft's Blocks: the game's blocks that the mod and the host use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block air = new Block(Material.air).func_149663_c("air");
	public static final Block stone = new Block(Material.field_151576_e).func_149663_c("stone");
	public static final Block field_150451_bX = new Block(Material.field_151573_f).func_149663_c("blockRedstone");
	public static final Block field_150379_bu = new Block(Material.field_151576_e).func_149663_c("redstoneLight");
}
