/*
 * Server-side checks for checkpoint and fast-travel blocks, plus chat and small number helpers.
 * getPlayerCheckpointAround floors the player's position and tests four spots,
 * SPAWN_DISTANCE_FROM_CHECKPOINT blocks away along x and z at the same height. Each spot goes
 * through isPlayerBlockCheckpoint, which needs both a BlockCheckpoint there and CheckpointsHandler
 * listing those coordinates for the player's display name. The fast-travel checks read the owner
 * and lock fields of TileEntityFastTravel.
 */
package com.norrevex.hyperioncraft.utility;

import com.norrevex.hyperioncraft.blocks.BlockCheckpoint;
import com.norrevex.hyperioncraft.handler.CheckpointsHandler;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class HUtility {
	public static ChunkCoordinates getPlayerCheckpointAround(EntityPlayer player){
		// Flooring puts a negative position in the block that contains it: -0.3 becomes -1, where
		// a cast would give 0.
		int x = MathHelper.func_76128_c(player.field_70165_t);
		int y = MathHelper.func_76128_c(player.field_70163_u);
		int z = MathHelper.func_76128_c(player.field_70161_v);
		World world = player.field_70170_p;
		
		// The block checks use the server world for the player's dimension id, looked up through
		// DimensionManager.
		WorldServer worldServer = DimensionManager.getWorld(world.field_73011_w.field_76574_g);
		
		// The order is -x, +x, -z, +z and the first hit wins, so with qualifying checkpoints on
		// both x sides the -x one is returned.
		if(isPlayerBlockCheckpoint(worldServer, x-HReference.SPAWN_DISTANCE_FROM_CHECKPOINT, y, z, player.getDisplayName())){
			return new ChunkCoordinates(x-HReference.SPAWN_DISTANCE_FROM_CHECKPOINT,y,z);
		} else if (isPlayerBlockCheckpoint(worldServer, x+HReference.SPAWN_DISTANCE_FROM_CHECKPOINT, y, z, player.getDisplayName())) {
			return new ChunkCoordinates(x+HReference.SPAWN_DISTANCE_FROM_CHECKPOINT,y,z);
		} else if (isPlayerBlockCheckpoint(worldServer, x, y, z-HReference.SPAWN_DISTANCE_FROM_CHECKPOINT, player.getDisplayName())) {
			return new ChunkCoordinates(x,y,z-HReference.SPAWN_DISTANCE_FROM_CHECKPOINT);
		} else if (isPlayerBlockCheckpoint(worldServer, x, y, z+HReference.SPAWN_DISTANCE_FROM_CHECKPOINT, player.getDisplayName())) {
			return new ChunkCoordinates(x,y,z+HReference.SPAWN_DISTANCE_FROM_CHECKPOINT);
		}
		
		return null;
	}
	
	public static boolean isBlockCheckpoint(World world, int x, int y, int z){
		if(world.func_147439_a(x,y,z) instanceof BlockCheckpoint){
			return true;
		}
		
		return false;
	}
	
	public static boolean isPlayerBlockCheckpoint(World world, int x, int y, int z, String playerUsername){
		if(isBlockCheckpoint(world, x, y, z)){
			return CheckpointsHandler.isPlayerCheckpoint(new ChunkCoordinates(x,y,z), playerUsername);
		}
		
		return false;
	}
	
	/**
	 * The fast-travel screen's rule for changing a station, for the server: the station stands in
	 * the player's dimension, and the player owns it or is in creative mode.
	 */
	public static boolean canPlayerModifyFastTravel(EntityPlayer player, int dimensionID, int x, int y, int z){
		TileEntity tile = player.field_70170_p.func_147438_o(x, y, z);
		// The cast only runs after instanceof succeeds, since && stops at the first false test.
		return player.field_71093_bK == dimensionID && tile instanceof TileEntityFastTravel &&
				(((TileEntityFastTravel) tile).ownerUsername.equals(player.getDisplayName()) || player.field_71075_bZ.field_75098_d);
	}
	
	/**
	 * Whether the player stands within the 8 blocks a block is used from of a fast-travel station
	 * that opens for them: one that is unlocked or their own.
	 */
	public static boolean isPlayerAtFastTravel(EntityPlayer player){
		for(Object o : player.field_70170_p.field_147482_g){
			if(o instanceof TileEntityFastTravel){
				TileEntityFastTravel station = (TileEntityFastTravel) o;
				// The distance call returns the squared distance, so 64.0 is 8 blocks squared: a
				// player 6 blocks away gives 36 and passes. The world's tile entities are checked
				// one by one until one qualifies.
				if(station.func_145835_a(player.field_70165_t, player.field_70163_u, player.field_70161_v) <= 64.0D &&
						(!station.isLocked || station.ownerUsername.equals(player.getDisplayName())))
					return true;
			}
		}
		
		return false;
	}
	
	public static void addChatMessage(EntityPlayer player, String message){
		player.func_145747_a(new ChatComponentText(message));
	}
	
	public static void addUnlocalizedChatMessage(EntityPlayer player, String unlocalizedMessage){
		player.func_145747_a(new ChatComponentTranslation(unlocalizedMessage));
	}
	
	public static float getPlayerRotationFromMeta(int meta){
		// Meta 0 to 3 give quarter turns; any other value falls back to 0, so meta 5 gives 0.0F.
		switch(meta){
			case 0: return 0.0F;
			case 1: return 90.0F;
			case 2: return 180.0F;
			case 3: return 270.0F;
			default: return 0.0F;
		}
	}
	
	public static boolean isIntegerInRangeEqual(int n, int min, int max){
		// Both ends are inclusive, so 5 in the range 5 to 10 is true; with min above max, no n
		// passes.
		return (n >= min) && (n <= max);
	}
}
