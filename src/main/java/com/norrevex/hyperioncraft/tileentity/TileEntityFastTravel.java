/*
 * Extends the checkpoint into a fast-travel point that keeps its chunk loaded, can be locked to an
 * owner, and can be listed as private, global or both. Each tick runs the checkpoint logic, then
 * requests a chunk ticket until one is granted and forces the block's chunk with it. On the first
 * tick the point registers with the client or server handler, depending on the side. On removal it
 * unregisters, tells all clients from the server, and releases its ticket. The extra fields are
 * saved beside the checkpoint's NBT, with empty strings written as "undef".
 */
package com.norrevex.hyperioncraft.tileentity;

import com.norrevex.hyperioncraft.HyperionCraft;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.packets.ClientFastTravelRemovePacket;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;

public class TileEntityFastTravel extends TileEntityCheckpoint {
	/**
	 * When true, only the player whose display name equals ownerUsername can open the GUI.
	 */
	public boolean isLocked = false;
	public boolean isPrivate;
	public boolean isGlobal;
	public String ownerUsername = "";
	public String privateName = "";
	public String globalName = "";
	/**
	 * Hides the inherited animationValue: this one loops from 0 to 1 in steps of 0.01, while code
	 * holding a TileEntityCheckpoint reference reads the parent's field.
	 */
	public float animationValue = 0.0f;
	protected ForgeChunkManager.Ticket chunkTicket;

	@Override
	public void func_145845_h() {
		// The checkpoint tick runs first, including onFirstTick and the redstone check.
		super.func_145845_h();
		// The ticket is asked for on each tick that has none, until one is given: past the mod's
		// allowance none is. It stores the block position so the ticket can be matched back to
		// this tile after a reload.
		if (chunkTicket == null) {
			chunkTicket = ForgeChunkManager.requestTicket(HyperionCraft.instance, this.field_145850_b,
					ForgeChunkManager.Type.NORMAL);
			if (chunkTicket != null) {
				chunkTicket.getModData().func_74768_a("FastTravelX", this.field_145851_c);
				chunkTicket.getModData().func_74768_a("FastTravelY", this.field_145848_d);
				chunkTicket.getModData().func_74768_a("FastTravelZ", this.field_145849_e);

				// The chunk is the block position shifted right by 4, which rounds down: x = -17
				// gives chunk -2, and x = 17 gives chunk 1.
				ForgeChunkManager.forceChunk(chunkTicket, new ChunkCoordIntPair(this.field_145851_c >> 4,
						this.field_145849_e >> 4));
			}
		}
		// One cycle takes about 100 ticks, then the value restarts at 0.
		if (animationValue >= 1.0f) {
			this.animationValue = 0.00f;
		} else {
			this.animationValue += 0.01f;
		}
	}

	@Override
	protected void onFirstTick() {
		// super runs first, so the active flag is set before the point is registered.
		super.onFirstTick();
		// Private points are registered under ownerUsername and global ones without an owner; a
		// point with both flags is registered twice.
		if (this.isPrivate) {
			if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
				ClientFastTravelHandler.addPrivatePoint(this.ownerUsername, this.field_145850_b.field_73011_w.field_76574_g,
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.privateName);
			} else if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
				ServerFastTravelHandler.addPrivatePoint(this.ownerUsername, this.field_145850_b.field_73011_w.field_76574_g,
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.privateName);
			}
		}

		if (this.isGlobal) {
			if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
				ClientFastTravelHandler.addGlobalPoint(this.field_145850_b.field_73011_w.field_76574_g,
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.globalName);
			} else if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
				ServerFastTravelHandler.addGlobalPoint(this.field_145850_b.field_73011_w.field_76574_g,
						this.field_145851_c, this.field_145848_d, this.field_145849_e, this.globalName);
			}
		}
	}

	@Override
	public boolean activate(EntityPlayer player) {
		// Unlocked points open GUI 0 for anyone and locked ones only for the owner; the parent's
		// capability check doesn't apply here.
		if (!this.isLocked || player.getDisplayName().equals(this.ownerUsername)) {
			player.openGui(HyperionCraft.instance, 0, this.field_145850_b, this.field_145851_c, this.field_145848_d,
					this.field_145849_e);
			return true;
		} else {
			// The refusal message is shown only on the client side.
			if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
				HUtility.addUnlocalizedChatMessage(player, "chat.hyperioncraft:fasttravelprivate.name");
			}
			return false;
		}
	}

	@Override
	public void func_145843_s() {
		// Global and private entries at this position are both removed from the current side's
		// handler, whichever flags are set.
		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			ClientFastTravelHandler.removeGlobalPoint(this.field_145850_b.field_73011_w.field_76574_g,
					this.field_145851_c, this.field_145848_d, this.field_145849_e);
		} else if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			ServerFastTravelHandler.removeGlobalPoint(this.field_145850_b.field_73011_w.field_76574_g,
					this.field_145851_c, this.field_145848_d, this.field_145849_e);
		}

		if (FMLCommonHandler.instance().getEffectiveSide().isClient()) {
			ClientFastTravelHandler.removeAllPrivatePoint(this.field_145850_b.field_73011_w.field_76574_g,
					this.field_145851_c, this.field_145848_d, this.field_145849_e);
		} else if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			ServerFastTravelHandler.removeAllPrivatePoint(this.field_145850_b.field_73011_w.field_76574_g,
					this.field_145851_c, this.field_145848_d, this.field_145849_e);
		}

		// The server tells every client the point is gone, not just those nearby, since any of them
		// may list it.
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			PacketHandler.network.sendToAll(new ClientFastTravelRemovePacket(this.field_145850_b.field_73011_w.field_76574_g,
					this.field_145851_c, this.field_145848_d, this.field_145849_e));
		}

		// The ticket is released before super drops the checkpoint from CheckpointsHandler.
		ForgeChunkManager.releaseTicket(chunkTicket);
		super.func_145843_s();
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		nbt.func_74757_a("isLocked", this.isLocked);
		nbt.func_74757_a("isPrivate", this.isPrivate);
		nbt.func_74757_a("isGlobal", this.isGlobal);
		// Empty strings are saved as "undef" and turned back into empty strings on read, so a name
		// that really is "undef" loads as empty.
		nbt.func_74778_a("Owner", (this.ownerUsername.isEmpty() ? "undef" : this.ownerUsername));
		nbt.func_74778_a("privateName", (this.privateName.isEmpty() ? "undef" : this.privateName));
		nbt.func_74778_a("globalName", (this.globalName.isEmpty() ? "undef" : this.globalName));
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		// super reads the checkpoint state and names first, and registers the names with
		// CheckpointsHandler.
		super.func_145839_a(nbt);
		this.isLocked = nbt.func_74767_n("isLocked");
		this.isPrivate = nbt.func_74767_n("isPrivate");
		this.isGlobal = nbt.func_74767_n("isGlobal");
		String owner = nbt.func_74779_i("Owner");
		this.ownerUsername = (owner.equals("undef") ? "" : owner);
		String privName = nbt.func_74779_i("privateName");
		this.privateName = (privName.equals("undef") ? "" : privName);
		String globName = nbt.func_74779_i("globalName");
		this.globalName = (globName.equals("undef") ? "" : globName);
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		// This class's write override runs here, so the packet also carries the lock, visibility
		// flags, owner and names.
		func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	/**
	 * Used to put back a ticket restored after a reload. If the tile already holds another ticket,
	 * it keeps that one and releases the one it was given.
	 */
	public void forceChunkLoading(ForgeChunkManager.Ticket ticket) {
		if (this.chunkTicket == null) {
			this.chunkTicket = ticket;
		} else if (this.chunkTicket != ticket) {
			ForgeChunkManager.releaseTicket(ticket);
		}

		// The chunk is forced with the ticket held after the check above, whichever one was kept.
		ChunkCoordIntPair chunkCoord = new ChunkCoordIntPair(this.field_145851_c >> 4, this.field_145849_e >> 4);
		ForgeChunkManager.forceChunk(this.chunkTicket, chunkCoord);
	}
}
