package com.norrevex.hyperioncraft.blocks;

import com.norrevex.hyperioncraft.creativetab.HCreativeTab;
import com.norrevex.hyperioncraft.reference.HReference;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;

/**
 * The Class BlockHyperion.
 */
public abstract class BlockHyperion extends BlockContainer
{

	/** The default material. */
	protected static final Material DEFAULT_MATERIAL = Material.field_151573_f;

	/** The default creative tab. */
	protected static final CreativeTabs DEFAULT_CREATIVE_TAB = HCreativeTab.HYPERION_TAB;

	/**
	 * Instantiates a new block hyperion.
	 *
	 * @param material the material
	 * @param creativeTab the creative tab
	 */
	protected BlockHyperion(Material material, CreativeTabs creativeTab)
	{
		// Every constructor chains here, which sets both the material and the creative tab.
		super(material);

		this.func_149647_a(creativeTab);
	}

	/**
	 * Instantiates a new block hyperion.
	 *
	 * @param material the material
	 */
	protected BlockHyperion(Material material)
	{
		this(material, DEFAULT_CREATIVE_TAB);
	}

	/**
	 * Instantiates a new block hyperion.
	 *
	 * @param creativeTab the creative tab
	 */
	protected BlockHyperion(CreativeTabs creativeTab)
	{
		this(DEFAULT_MATERIAL, creativeTab);
	}

	/**
	 * Instantiates a new block hyperion.
	 */
	protected BlockHyperion()
	{
		this(DEFAULT_MATERIAL, DEFAULT_CREATIVE_TAB);
	}

	/**
	 * Gets the un-localized name.
	 *
	 * @return un-localized name
	 */
	@Override
	public String func_149739_a()
	{
		// A vanilla name such as "tile.checkpoint" unwraps to "checkpoint" and becomes
		// "tile.hyperioncraft:checkpoint".
		return String.format("tile.%s%s", HReference.MODID.toLowerCase() + ":", this.getUnwrappedUnlocalizedName(super.func_149739_a()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister iconRegister)
	{
		// The icon name is the unlocalized name with its "tile." prefix removed, for example
		// "hyperioncraft:checkpoint".
		this.field_149761_L = iconRegister.func_94245_a(String.format("%s", this.getUnwrappedUnlocalizedName(this.func_149739_a())));
	}

	/**
	 * Gets the unwrapped un-localized name.
	 *
	 * @param unlocalizedName the un-localized name
	 * @return the unwrapped un-localized name
	 */
	protected String getUnwrappedUnlocalizedName(String unlocalizedName)
	{
		// Removes everything up to and including the first dot. A string with no dot comes back
		// whole, since indexOf returns -1 and -1 + 1 is 0.
		return unlocalizedName.substring(unlocalizedName.indexOf(".") + 1);
	}
}
