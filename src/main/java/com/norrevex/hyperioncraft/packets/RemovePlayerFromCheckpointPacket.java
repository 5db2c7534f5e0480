/*
 * Carries a station position and a username from client to server, where the handler removes that
 * name from the station's bound players through CheckpointsHandler. Coordinates and name are
 * written and read in the same order, and the handler sends no reply.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.CheckpointsHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.ChunkCoordinates;

public class RemovePlayerFromCheckpointPacket implements IMessage {

    private int x;
    private int y;
    private int z;
    private String username;

    /**
     * The empty constructor lets the network code create an instance before filling it through
     * fromBytes.
     */
    public RemovePlayerFromCheckpointPacket() {
    }

    public RemovePlayerFromCheckpointPacket(int x, int y, int z, String username) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Each coordinate is a varint of at most 5 bytes, which fits any int, negative ones
        // included. Reads must stay in the order toBytes writes.
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        this.username = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeUTF8String(buf, this.username);
    }

    public static class Handler implements IMessageHandler<RemovePlayerFromCheckpointPacket, IMessage> {
        @Override
        public IMessage onMessage(RemovePlayerFromCheckpointPacket message, MessageContext ctx) {
            // The world comes from the sending player's connection, not from the message.
            CheckpointsHandler.removeCheckpointName(ctx.getServerHandler().field_147369_b.field_70170_p,
                    new ChunkCoordinates(message.x, message.y, message.z), message.username);
            return null;
        }
    }
}
