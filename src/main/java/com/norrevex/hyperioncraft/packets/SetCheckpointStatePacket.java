/*
 * Tells a client to set the state of the checkpoint block at the given coordinates. The client
 * handler looks up the tile entity at those coordinates in the client's loaded world. When it is a
 * TileEntityCheckpoint, the handler passes the short state to setState, and otherwise the message
 * has no effect. No dimension travels with it.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

public class SetCheckpointStatePacket implements IMessage {

    private int x;
    private int y;
    private int z;
    private short state;

    public SetCheckpointStatePacket() {
    }

    public SetCheckpointStatePacket(int x, int y, int z, short state) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.state = state;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        // The cast keeps only the low 16 bits of the value read, so a read value of 65535 becomes
        // -1.
        this.state = (short) ByteBufUtils.readVarShort(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeVarShort(buf, this.state);
    }

    public static class Handler implements IMessageHandler<SetCheckpointStatePacket, IMessage> {
        @Override
        public IMessage onMessage(SetCheckpointStatePacket message, MessageContext ctx) {
            TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_147438_o(message.x, message.y, message.z);
            // A null result fails this check as well, so unloaded or empty positions are skipped.
            if (tileEntity instanceof TileEntityCheckpoint) {
                TileEntityCheckpoint te = (TileEntityCheckpoint) tileEntity;
                te.setState(message.state);
            }
            return null;
        }
    }
}
