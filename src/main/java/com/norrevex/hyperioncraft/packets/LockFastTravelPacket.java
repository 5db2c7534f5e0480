/*
 * Carries a request to lock or unlock a fast-travel station from a client to the server. The
 * station is identified by dimension and block coordinates. The server handler checks the sender's
 * permission and sets isLocked on the TileEntityFastTravel found at those coordinates in the
 * sender's world. It then broadcasts a ClientLockFastTravelPacket with the same values to players
 * within 64 blocks. The fields must be written and read in the same order: dimension, x, y, z,
 * then the flag.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.utility.HUtility;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.tileentity.TileEntity;

public class LockFastTravelPacket implements IMessage {

    private int dimensionID;
    private int x;
    private int y;
    private int z;
    private boolean isLocked;

    /**
     * Used by the network layer to create the message before fromBytes fills its fields.
     */
    public LockFastTravelPacket() {

    }

    public LockFastTravelPacket(int dimensionID, int x, int y, int z, boolean isLocked) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isLocked = isLocked;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in exactly the order toBytes writes, and each coordinate takes at most 5 bytes as
        // a var int.
        this.dimensionID = ByteBufUtils.readVarInt(buf, 5);
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        // Any nonzero value reads as locked, and toBytes only ever sends 1 or 0.
        this.isLocked = ByteBufUtils.readVarShort(buf) != 0;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.dimensionID, 5);
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeVarShort(buf, this.isLocked ? 1 : 0);
    }

    public static class Handler implements IMessageHandler<LockFastTravelPacket, IMessage> {

        @Override
        public IMessage onMessage(LockFastTravelPacket message, MessageContext ctx) {
            // As on the screen: only the station's owner or a creative player, in its dimension.
            if (!HUtility.canPlayerModifyFastTravel(ctx.getServerHandler().field_147369_b, message.dimensionID, message.x, message.y, message.z)) {
                // On refusal nothing is changed and no broadcast goes out.
                return null;
            }
            TileEntity tileEntity = ctx.getServerHandler().field_147369_b.field_70170_p.func_147438_o(message.x,
                    message.y, message.z);
            // A missing tile entity or one of another type is skipped, but the broadcast below
            // still sends the requested state.
            if (tileEntity != null && tileEntity instanceof TileEntityFastTravel) {
                TileEntityFastTravel tile = (TileEntityFastTravel) tileEntity;
                tile.isLocked = message.isLocked;
            }
            // Echoes the requested state to clients within 64 blocks of the coordinates in the
            // given dimension, so their copies of the station match.
            PacketHandler.network.sendToAllAround(
                    new ClientLockFastTravelPacket(
                            message.dimensionID,
                            message.x,
                            message.y,
                            message.z,
                            message.isLocked),
                    new NetworkRegistry.TargetPoint(
                            message.dimensionID,
                            message.x,
                            message.y,
                            message.z,
                            64));
            return null;
        }
    }
}
