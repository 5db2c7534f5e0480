/*
 * Builds the mod options screen from the general category of the shared ConfigHandler
 * configuration, shown under the hyperioncraft id.
 */
package com.norrevex.hyperioncraft.gui;

import com.norrevex.hyperioncraft.handler.ConfigHandler;

import cpw.mods.fml.client.config.GuiConfig;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;

public class HyperionConfigGui extends GuiConfig{

	public HyperionConfigGui(GuiScreen parent){
		// ConfigHandler.config must be set before this screen opens. The two false flags mark no
		// edit as needing a world or game restart.
		super(parent, new ConfigElement(ConfigHandler.config.getCategory("general")).getChildElements(), "hyperioncraft", false, false, GuiConfig.getAbridgedConfigPath(ConfigHandler.config.toString()));
	}
	
}
