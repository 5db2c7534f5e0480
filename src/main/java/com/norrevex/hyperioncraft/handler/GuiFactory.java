/*
 * Points the mod's config entry at HyperionConfigGui. initialize does nothing, and both
 * runtime-option methods return null, so no runtime option categories or handlers are offered.
 */
package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.gui.HyperionConfigGui;

import cpw.mods.fml.client.IModGuiFactory;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * Named in @Mod(guiFactory); gives the mod's config screen.
 */
public class GuiFactory implements IModGuiFactory {

	/**
	 * Nothing needs setting up, so the Minecraft instance goes unused.
	 */
	@Override
	public void initialize(Minecraft minecraftInstance) {
	}

	@Override
	public Class<? extends GuiScreen> mainConfigGuiClass() {
		return HyperionConfigGui.class;
	}

	@Override
	public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
		return null;
	}

	@Override
	public RuntimeOptionGuiHandler getHandlerFor(RuntimeOptionCategoryElement element) {
		return null;
	}
}
