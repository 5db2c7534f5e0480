/*
 * Forwards activation from a secondary block to the checkpoint or fast-travel tile at the stored
 * primary position. That position is kept in NBT under px, py and pz for saving and for update
 * packets, and it stays at 0, 0, 0 until set or loaded.
 */
package com.norrevex.hyperioncraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityGag extends TileEntity {
	public int primary_x;
	public int primary_y;
	public int primary_z;

	public boolean activate(EntityPlayer playerEnt) {
		TileEntity tile = this.field_145850_b.func_147438_o(primary_x, primary_y, primary_z);

		if (tile != null) {
			// A TileEntityFastTravel is also a TileEntityCheckpoint, so it is tested first; either
			// way the call reaches the tile's own activate.
			if (tile instanceof TileEntityFastTravel) {
				TileEntityFastTravel tileEntityFastTravel = (TileEntityFastTravel) tile;
				return tileEntityFastTravel.activate(playerEnt);
			} else if (tile instanceof TileEntityCheckpoint) {
				TileEntityCheckpoint tileEntityCheckpoint = (TileEntityCheckpoint) tile;
				return tileEntityCheckpoint.activate(playerEnt);
			}
		}
		// No tile at the primary position, or a tile of another type, gives false.
		return false;
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74768_a("px", primary_x);
		nbt.func_74768_a("py", primary_y);
		nbt.func_74768_a("pz", primary_z);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		this.primary_x = nbt.func_74762_e("px");
		this.primary_y = nbt.func_74762_e("py");
		this.primary_z = nbt.func_74762_e("pz");
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		// Clients get the primary position through this packet as well.
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}
}
