package com.norrevex.hyperioncraft.creativetab;

import com.norrevex.hyperioncraft.init.ModBlocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class HCreativeTab
{
	/**
	 * A single static tab shared by the whole mod. ModBlocks.checkpoint is read only when the icon
	 * method runs, not when this instance is built.
	 */
	public static final CreativeTabs HYPERION_TAB = new CreativeTabs("hyperioncraft") //I am creating a custom Creative Tab
	{
	        @Override
	        @SideOnly(Side.CLIENT)
	        public Item func_78016_d() //This method is for the icon of the tab
	        {
	                return Item.func_150898_a(ModBlocks.checkpoint);
	        }

	        @Override
	        public String func_78024_c() //This is for the name of the tab
	        {
	                return "HyperionCraft";
	        }
	};
}
