package com.norrevex.hyperioncraft.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * GUI id 0 is the fast-travel screen, opened by TileEntityFastTravel.activate. It exists on the
 * client only; the server has no container for it.
 */
public class GuiHandler implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// Null for every id, because the fast-travel screen sends its changes as packets.
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		if (ID == 0) {
			// The coordinates are the station's own, so the screen can mark its row.
			return new GuiFastTravel(x, y, z, world, player.getDisplayName());
		}
		// Any id other than 0 opens nothing.
		return null;
	}
}
