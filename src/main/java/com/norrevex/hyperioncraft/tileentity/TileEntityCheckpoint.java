/*
 * Runs a checkpoint block that, on the server, binds nearby players to a point next to it and
 * remembers their names, while animating between three states on both sides. Each tick first
 * applies the one-time redstone check. It then either waits out a revive delay or scans a cube
 * around the block, binding each unregistered player and recording the name in playerNames and
 * CheckpointsHandler. setState allows only steps between neighbouring states 0, 1 and 2, starts
 * the isMoving animation (which blocks further changes until it ends) and broadcasts the new
 * state. Names, states and the redstone flag travel through NBT, both to disk and in update
 * packets.
 */
package com.norrevex.hyperioncraft.tileentity;

import com.norrevex.hyperioncraft.handler.CheckpointsHandler;
import com.norrevex.hyperioncraft.handler.ConfigHandler;
import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.packets.SetCheckpointActivePacket;
import com.norrevex.hyperioncraft.packets.SetCheckpointStatePacket;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.LogHelper;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;

public class TileEntityCheckpoint extends TileEntity {
	/**
	 * Current state, 0 to 2; setState only moves it one step at a time.
	 */
	private short checkpointState = 0;
	/**
	 * State before the last accepted change; a 2 here with a state of 1 starts the revive delay.
	 */
	private short lastCheckpointState = 0;
	/**
	 * Names bound here, kept in step with CheckpointsHandler by addPlayerName and by the NBT read.
	 */
	private Vector<String> playerNames = new Vector<String>();
	public float animationValue = 0.0f;
	/**
	 * Set by an accepted state change after the first tick; while it is true, setState ignores
	 * every call.
	 */
	public boolean isMoving = false;
	protected boolean isFirstTick = true;
	private static final int TICK_REVIVE_OPENCLOSE_DELAY = 60;
	/**
	 * Ticks left in the revive period; it is reset to 60 each time it runs out.
	 */
	private int reviveDelay = TICK_REVIVE_OPENCLOSE_DELAY;
	private boolean isResurrecting = false;
	/**
	 * When false, the player scan is skipped and state 2 is dropped to 1 on every tick.
	 */
	public boolean isActive = true;
	public boolean ignoreRedstone = false;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void func_145845_h() {
		// onFirstTick runs once, before the server logic, so the active flag is settled before the
		// first scan.
		if (isFirstTick) {
			onFirstTick();
			isFirstTick = false;
		}
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			// While state 2 is animating, nothing on the server changes; the name check below
			// still calls setState, which ignores the call while isMoving is set.
			if ((isMoving && getState() == 2)) {
			} else if (isResurrecting) {
				// After a step from 2 to 1, waits 60 ticks before scanning resumes.
				if (reviveDelay > 0) {
					reviveDelay--;
				} else {
					setState(1);
					reviveDelay = TICK_REVIVE_OPENCLOSE_DELAY;
					isResurrecting = false;
				}
			} else if (isActive) {
				// Finds players in a cube reaching checkpointRange + 0.5 blocks each way from the
				// block's coordinates; with a range of 5 and x = 100, the cube spans 94.5 to
				// 105.5.
				List playersAround = this.field_145850_b
						.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a(
								this.field_145851_c - (ConfigHandler.checkpointRange + 0.5D), this.field_145848_d
										- (ConfigHandler.checkpointRange + 0.5D), this.field_145849_e
										- (ConfigHandler.checkpointRange + 0.5D), this.field_145851_c
										+ (ConfigHandler.checkpointRange + 0.5D), this.field_145848_d
										+ (ConfigHandler.checkpointRange + 0.5D), this.field_145849_e
										+ (ConfigHandler.checkpointRange + 0.5D)));

				Iterator i = playersAround.iterator();
				while (i.hasNext()) {
					EntityPlayer player = (EntityPlayer) i.next();
					// Players with this capability flag are never bound; activate shows them the
					// bound names instead.
					if (!player.field_71075_bZ.field_75098_d) {
						ChunkCoordinates spawnPoint;
						// func_145832_p picks the side: 1 gives +x, 3 gives -x, 2 gives +z and 0
						// gives -z, each SPAWN_DISTANCE_FROM_CHECKPOINT blocks away at the same
						// height; any other value leaves the point on the block itself.
						int x = this.func_145832_p() == 3 ? -HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : this.func_145832_p() == 1 ? HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : 0;
						int z = this.func_145832_p() == 2 ? HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : this.func_145832_p() == 0 ? -HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : 0;
						spawnPoint = new ChunkCoordinates(this.field_145851_c + x, this.field_145848_d,
								this.field_145849_e + z);
						// Only players that CheckpointsHandler doesn't yet list at this position
						// are bound, so a player standing in range is bound once, not on every
						// tick.
						if (!CheckpointsHandler.isPlayerCheckpoint(getChunkCoord(), player.getDisplayName())) {
							if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
								LogHelper.info("Setting Spawm for: " + player.getDisplayName());
							}
							player.func_71063_a(spawnPoint, true);
							this.addPlayerName(player.getDisplayName());
							setState(1);
						}
					}
				}
			}
			// After any branch, the state follows the name list: 1 if someone is bound, otherwise
			// 0; setState logs and drops a step that isn't allowed from the current state.
			if (playerNames != null && !playerNames.isEmpty()) {
				setState(1);
			} else {
				setState(0);
			}
		}

		// Runs on both sides, so an inactive checkpoint never stays in state 2.
		if (!isActive) {
			if (getState() == 2) {
				setState(1);
			}
		}

		if (isMoving) {
			// At 0.06 per tick the value passes 1.0 on the 17th tick, which ends the animation and
			// lets setState accept changes again.
			this.animationValue += 0.06f;
			if (this.animationValue >= 1.0f) {
				this.isMoving = false;
				this.animationValue = 0.0f;
			}
		} else {
			this.animationValue = 0.0f;
		}
	}

	/**
	 * Unless ignoreRedstone is set, makes the checkpoint active when func_72864_z is false at its
	 * position and inactive when it is true; setActive also broadcasts the result from the server.
	 */
	protected void onFirstTick() {
		if (!ignoreRedstone) {
			if (!this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
				setActive(true);
			} else if (this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e)) {
				setActive(false);
			}
		}
	}

	protected ChunkCoordinates getChunkCoord() {
		return new ChunkCoordinates(this.field_145851_c, this.field_145848_d, this.field_145849_e);
	}

	public void setPlayerNames(Vector<String> names) {
		playerNames = names;
	}

	/**
	 * Adds the name to both the local list and CheckpointsHandler, so the two stay in step.
	 */
	protected void addPlayerName(String username) {
		playerNames.add(username);
		CheckpointsHandler.addCheckpointName(field_145850_b, getChunkCoord(), username);
	}

	public short getState() {
		return this.checkpointState;
	}

	public short getLastState() {
		return this.lastCheckpointState;
	}

	public void setState(int state) {
		setState((short) state);
	}

	/**
	 * Accepts only steps between 0 and 1 or between 1 and 2; a call with the current state does
	 * nothing, while out-of-range values and skipped steps are logged and dropped. From state 0,
	 * setState(2) logs and leaves the state at 0.
	 */
	public void setState(short state) {
		if (!isMoving) {
			if (state < 0 || state > 2) {
				LogHelper.error("Invalid Checkpoint State (" + state + ")");
				return;
			}
			if (state != this.checkpointState) {
				if ((state == 0 && this.checkpointState == 1) || (state == 1 && this.checkpointState == 2)
						|| (state == 1 && this.checkpointState == 0) || (state == 2 && this.checkpointState == 1)) {
					this.lastCheckpointState = this.checkpointState;
					this.checkpointState = state;
					// Changes made before the first tick finishes take effect at once, with no
					// animation.
					if (!isFirstTick) {
						this.isMoving = true;
					}
				} else {
					LogHelper.error("Tring to set checkpointState to [" + state + "] when the state is ["
							+ this.checkpointState + "].");
					return;
				}

				// A step down from 2 to 1 starts the revive countdown in the tick method.
				if (this.getState() == 1 && this.lastCheckpointState == 2) {
					isResurrecting = true;
				}

				// Only the server sends the packet, to players within 64 blocks in this dimension.
				if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
					PacketHandler.network.sendToAllAround(new SetCheckpointStatePacket(this.field_145851_c,
							this.field_145848_d, this.field_145849_e, this.getState()),
							new NetworkRegistry.TargetPoint(this.func_145831_w().field_73011_w.field_76574_g,
									this.field_145851_c, this.field_145848_d, this.field_145849_e, 64.0D));

				}
				// Runs on both sides after every accepted change, passing this block with zero
				// arguments to func_147452_c.
				this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e,
						func_145838_q(), 0, 0);
			}
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt) {
		super.func_145841_b(nbt);
		// States are written as shorts, then playerNamesSize, then each name keyed by its index,
		// so the list [a, b] is stored as 0 = a and 1 = b.
		nbt.func_74777_a("state", this.checkpointState);
		nbt.func_74777_a("lastState", this.lastCheckpointState);
		nbt.func_74768_a("playerNamesSize", playerNames.size());
		for (int i = 0; i < playerNames.size(); i++) {
			nbt.func_74778_a("" + i, playerNames.elementAt(i));
		}
		nbt.func_74757_a("ignoreRedstone", ignoreRedstone);
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		this.checkpointState = nbt.func_74765_d("state");
		this.lastCheckpointState = nbt.func_74765_d("lastState");
		// The loaded names replace the current list, so loading again, for example from an update
		// packet, gives no duplicates.
		playerNames = new Vector<String>();
		for (int i = 0; i < nbt.func_74762_e("playerNamesSize"); i++) {
			playerNames.addElement(nbt.func_74779_i("" + i));
		}
		// A saved ignoreRedstone of true forces isActive to false; false leaves isActive as it
		// was.
		ignoreRedstone = nbt.func_74767_n("ignoreRedstone");
		if (ignoreRedstone) {
			isActive = false;
		}
		// Registers the loaded names with CheckpointsHandler, so players bound before a reload are
		// not bound again.
		CheckpointsHandler.addCheckpointNames(this.getChunkCoord(), playerNames);
	}

	/**
	 * For players with the capability flag, lists the bound names (or a no-one message) in chat
	 * and returns true; for anyone else it returns false and does nothing.
	 */
	public boolean activate(EntityPlayer playerEnt) {
		if (playerEnt.field_71075_bZ.field_75098_d) {
			HUtility.addUnlocalizedChatMessage(playerEnt, "chat.hyperioncraft:boundtothis.name");
			if (playerNames.isEmpty()) {
				HUtility.addUnlocalizedChatMessage(playerEnt, "chat.hyperioncraft:noone.name");
			} else {
				for (String s : playerNames) {
					HUtility.addChatMessage(playerEnt, s);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound nbt = new NBTTagCompound();
		func_145841_b(nbt);
		return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, nbt);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
	}

	@Override
	public void func_145843_s() {
		CheckpointsHandler.removeCheckpoint(field_145850_b, getChunkCoord());
		super.func_145843_s();
	}

	/**
	 * Sets the flag on whichever side calls it; only the server broadcasts it to players within 64
	 * blocks.
	 */
	public void setActive(boolean active) {
		isActive = active;
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
			PacketHandler.network.sendToAllAround(new SetCheckpointActivePacket(this.field_145851_c,
					this.field_145848_d, this.field_145849_e, this.isActive),
					new NetworkRegistry.TargetPoint(this.func_145831_w().field_73011_w.field_76574_g, this.field_145851_c,
							this.field_145848_d, this.field_145849_e, 64.0D));
		}
	}
}
