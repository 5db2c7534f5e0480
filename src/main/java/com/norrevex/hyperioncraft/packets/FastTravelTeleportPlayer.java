/*
 * Carries a client's request to be sent to a fast travel point and performs the teleport on the
 * server. The handler checks the sender with HUtility and ServerFastTravelHandler, loads the
 * target world through DimensionManager and requires a TileEntityFastTravel at the point. It
 * derives the arrival spot and facing from that station's metadata and moves the player with
 * HTeleporter. Last, it sends a PlayerRotationPacket so the client takes the same facing.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.reference.HReference;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.HTeleporter;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class FastTravelTeleportPlayer implements IMessage {
    
    private int dimensionID;
    private int x;
    private int y;
    private int z;
    
    public FastTravelTeleportPlayer() { }

    public FastTravelTeleportPlayer(int dimensionID, int x, int y, int z) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.dimensionID = ByteBufUtils.readVarInt(buf, 5);
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.dimensionID, 5);
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
    }

    public static class Handler implements IMessageHandler<FastTravelTeleportPlayer, IMessage> {
        
        @Override
        public IMessage onMessage(FastTravelTeleportPlayer message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            String name = player.getDisplayName();
            // Only from a station that opens for the player, and only to a point listed for them:
            // a global point or one of their own private points.
            if (!HUtility.isPlayerAtFastTravel(player) || !(ServerFastTravelHandler.containsGlobalPoint(message.dimensionID, message.x, message.y, message.z)
                    || (ServerFastTravelHandler.getPrivatePoints(name) != null && ServerFastTravelHandler.containsPrivatePoint(name, message.dimensionID, message.x, message.y, message.z)))) {
                return null;
            }
            World world = DimensionManager.getWorld(message.dimensionID);
            // DimensionManager.getWorld gives null for a dimension that is not loaded; tile is
            // then null and the request does nothing.
            TileEntity tile = world == null ? null : world.func_147438_o(message.x, message.y, message.z);
            if (tile instanceof TileEntityFastTravel) {
                TileEntityFastTravel fastTravel = (TileEntityFastTravel)tile;
                // Arrival spot sits two blocks in front of the station, depending on its facing metadata
                double plusX = (fastTravel.func_145832_p() == 3 ? -HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : fastTravel.func_145832_p() == 1 ? HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : 0) + 0.5D;
                double plusY = 1D;
                double plusZ = (fastTravel.func_145832_p() == 2 ? HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : fastTravel.func_145832_p() == 0 ? -HReference.SPAWN_DISTANCE_FROM_CHECKPOINT : 0) + 0.5D;
                double x = message.x + plusX;
                double y = message.y + plusY;
                double z = message.z + plusZ;
                // Facing comes from the same metadata, so the arrival position and view direction
                // agree.
                float rotation = HUtility.getPlayerRotationFromMeta(fastTravel.func_145832_p());
                
                // For another dimension, the player is first placed in world 0 at height 300,
                // using the first and third ChunkCoordinates components, and the teleport below
                // then carries them on to the target.
                if (player.field_71093_bK != message.dimensionID) {
                    ChunkCoordinates overworldSpawn = DimensionManager.getWorld(0).func_72861_E();
                    HTeleporter.teleport(player, 0, overworldSpawn.field_71574_a, 300D, overworldSpawn.field_71573_c);
                }
                else {
                    // Within the same dimension, the player is set to the target coordinates and
                    // rotation directly, before the same teleport call runs.
                    player.func_70080_a(x, y, z, rotation, 0F);
                }
                
                HTeleporter.teleport(player, message.dimensionID, x, y, z);
                // Sent after the move, so the client applies the rotation computed above.
                PacketHandler.network.sendTo(new PlayerRotationPacket(rotation), player);
            }
            return null;
        }
    }

}
