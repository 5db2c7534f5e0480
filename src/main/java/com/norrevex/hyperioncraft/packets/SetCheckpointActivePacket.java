/*
 * Tells a client that the checkpoint block at the given coordinates became active or inactive. The
 * handler runs on the client and looks up the tile entity at those coordinates in the client's
 * current world. If it is a TileEntityCheckpoint, the handler calls setActive with the flag, and
 * anything else is ignored. No dimension is sent, so the coordinates always refer to whatever
 * world the client has loaded.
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

public class SetCheckpointActivePacket implements IMessage {

    private int x;
    private int y;
    private int z;
    private boolean active;

    public SetCheckpointActivePacket() {
    }

    public SetCheckpointActivePacket(int x, int y, int z, boolean active) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.active = active;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Same order as toBytes: x, y and z as var ints of at most 5 bytes, then the flag as a var
        // short in which any nonzero value means active.
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        this.active = ByteBufUtils.readVarShort(buf) != 0;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeVarShort(buf, this.active ? 1 : 0);
    }

    public static class Handler implements IMessageHandler<SetCheckpointActivePacket, IMessage> {
        @Override
        public IMessage onMessage(SetCheckpointActivePacket message, MessageContext ctx) {
            TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_147438_o(message.x, message.y, message.z);
            // instanceof is false for null, so a position with no tile entity is ignored without a
            // separate null check.
            if (tileEntity instanceof TileEntityCheckpoint) {
                TileEntityCheckpoint te = (TileEntityCheckpoint) tileEntity;
                te.setActive(message.active);
            }
            return null;
        }
    }
}
