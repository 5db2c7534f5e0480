package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

/**
 * Hands each ticket restored on world load back to the fast-travel station whose position it
 * records; a ticket with no station there is released.
 */
public class ChunkLoaderManager implements ForgeChunkManager.LoadingCallback {

	@Override
	public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
		// Each ticket is either handed to a station or released, so none stays held with nothing
		// using it.
		for (ForgeChunkManager.Ticket ticket : tickets) {
			NBTTagCompound data = ticket.getModData();
			TileEntity tile = world.func_147438_o(data.func_74762_e("FastTravelX"), data.func_74762_e("FastTravelY"), data.func_74762_e("FastTravelZ"));
			// A ticket whose recorded cell holds no fast-travel station, for example because it
			// was broken, is freed.
			if (tile instanceof TileEntityFastTravel) {
				((TileEntityFastTravel) tile).forceChunkLoading(ticket);
			} else {
				ForgeChunkManager.releaseTicket(ticket);
			}
		}
	}
}
