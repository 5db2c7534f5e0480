/*
 * Pushes the locked state of one fast travel station to a client. The state is a var short of 1 or
 * 0 written after the varint dimension and coordinates. The handler finds the tile entity at x, y,
 * z in the client world field, and only if it is a TileEntityFastTravel writes isLocked into it. A
 * missing or different tile entity leaves the message without effect.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;

public class ClientLockFastTravelPacket implements IMessage {
    
    private int dimensionID;
    private int x;
    private int y;
    private int z;
    private boolean isLocked;
    
    public ClientLockFastTravelPacket() { }
    
    public ClientLockFastTravelPacket(int dimensionID, int x, int y, int z, boolean isLocked) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isLocked = isLocked;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.dimensionID = ByteBufUtils.readVarInt(buf, 5);
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        // Any nonzero value reads as locked, though toBytes only ever writes 1 or 0.
        this.isLocked = (ByteBufUtils.readVarShort(buf) != 0);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarInt(buf, this.dimensionID, 5);
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeVarShort(buf, this.isLocked ? 1 : 0);
    }

    public static class Handler implements IMessageHandler<ClientLockFastTravelPacket, IMessage> {
        
        @Override
        public IMessage onMessage(ClientLockFastTravelPacket message, MessageContext ctx) {
            TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_147438_o(message.x, message.y, message.z);
            if (tile != null && tile instanceof TileEntityFastTravel) {
                TileEntityFastTravel fastTravel = (TileEntityFastTravel)tile;
                // The field is set directly, and no other update follows in this handler.
                fastTravel.isLocked = message.isLocked;
            }
            return null;
        }
        
    }
 
}
