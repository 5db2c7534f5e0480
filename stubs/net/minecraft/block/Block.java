// Stand-in for Minecraft's Block: the properties a block is built with and the hooks the world calls.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public final Material blockMaterial;
	public String unlocalizedName = "";
	public String textureName;
	public CreativeTabs displayOnCreativeTab;
	protected IIcon field_149761_L;

	public Block(Material material) { this.blockMaterial = material; }

	public Block func_149663_c(String name) { unlocalizedName = name; return this; }

	public Block func_149658_d(String name) { textureName = name; return this; }

	/**
	 * The hardness is dropped in this stub, whereas Minecraft stores it and raises the blast
	 * resistance to at least five times it.
	 */
	public Block func_149711_c(float hardness) { return this; }

	/**
	 * The light value is ignored here, unlike Minecraft, which stores it on the block.
	 */
	public Block func_149715_a(float light) { return this; }

	public Block func_149647_a(CreativeTabs tab) { displayOnCreativeTab = tab; return this; }

	/**
	 * The sound type is not stored here, unlike Minecraft, which keeps it as the block's step
	 * sound.
	 */
	public Block func_149672_a(SoundType sound) { return this; }

	/**
	 * No bounds are kept in this stub, where Minecraft sets the block's minimum and maximum
	 * coordinates.
	 */
	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

	public String func_149739_a() { return "tile." + unlocalizedName; }

	public static boolean func_149680_a(Block a, Block b) { return a != null && b != null && a == b; }

	public boolean isReplaceable(IBlockAccess world, int x, int y, int z) { return blockMaterial.isReplaceable(); }

	public boolean isAir(IBlockAccess world, int x, int y, int z) { return blockMaterial == Material.air; }

	public boolean func_149742_c(World world, int x, int y, int z) { return world.func_147439_a(x, y, z).isReplaceable(world, x, y, z); }

	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}

	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }

	public void func_149695_a(World world, int x, int y, int z, Block neighbour) {}

	public boolean func_149696_a(World world, int x, int y, int z, int eventId, int eventParam) { return false; }

	public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {}

	public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) { return new ItemStack(this); }

	public void func_149651_a(IIconRegister register) { field_149761_L = register.func_94245_a(textureName); }

	public boolean func_149662_c() { return true; }

	public boolean func_149686_d() { return true; }

	public boolean func_149646_a(IBlockAccess world, int x, int y, int z, int side) { return true; }

	public int func_149645_b() { return 0; }

	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) { return false; }

	public CreativeTabs getCreativeTabToDisplayOn() { return displayOnCreativeTab; }

	public static class SoundType {
		public final String soundName;

		public SoundType(String name, float volume, float frequency) { this.soundName = name; }

		/** The break sound. */
		public String func_150495_a() { return "dig." + soundName; }

		/** The place sound. */
		public String func_150496_b() { return func_150495_a(); }
	}
}
