/*
 * Carries one new fast travel point from the server to a client and applies it there. The
 * five-argument constructor builds a global point and the six-argument one a private point with
 * its username. toBytes and fromBytes must keep the same field order. On arrival the handler adds
 * the point to the matching list in ClientFastTravelHandler and, when a GuiFastTravel screen is
 * open, rebuilds its teleport buttons.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.gui.GuiFastTravel;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class ClientFastTravelAddPacket implements IMessage {
    
    private int dimensionID;
    private int x;
    private int y;
    private int z;
    private String name;
    private boolean isPrivate;
    private String username;
    
    /**
     * The network layer creates an empty message with this constructor and then fills it through
     * fromBytes.
     */
    public ClientFastTravelAddPacket() { }

    public ClientFastTravelAddPacket(int dimensionID, int x, int y, int z, String name) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.isPrivate = false;
    }
    
    public ClientFastTravelAddPacket(int dimensionID, int x, int y, int z, String name, String username) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.isPrivate = true;
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.dimensionID = ByteBufUtils.readVarInt(buf, 5);
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        this.name = ByteBufUtils.readUTF8String(buf);
        // The flag travels as a var short of 1 or 0, and the username follows only when it is 1,
        // so a global point is written as dimension, x, y, z, name, 0.
        this.isPrivate = (ByteBufUtils.readVarShort(buf) != 0);
        if (this.isPrivate) {
            this.username = ByteBufUtils.readUTF8String(buf);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // Each int is a varint of at most five bytes, which is enough for any int; negative
        // coordinates such as -10 always take all five.
        ByteBufUtils.writeVarInt(buf, this.dimensionID, 5);
        ByteBufUtils.writeVarInt(buf, this.x, 5);
        ByteBufUtils.writeVarInt(buf, this.y, 5);
        ByteBufUtils.writeVarInt(buf, this.z, 5);
        ByteBufUtils.writeUTF8String(buf, this.name);
        ByteBufUtils.writeVarShort(buf, this.isPrivate ? 1 : 0);
        if (this.isPrivate) {
            ByteBufUtils.writeUTF8String(buf, this.username);
        }
    }

    public static class Handler implements IMessageHandler<ClientFastTravelAddPacket, IMessage> {
        
        @Override
        public IMessage onMessage(ClientFastTravelAddPacket message, MessageContext ctx) {
            if (message.isPrivate) {
                ClientFastTravelHandler.addPrivatePoint(message.username, message.dimensionID, message.x, message.y, message.z, message.name);
            }
            else {

                ClientFastTravelHandler.addGlobalPoint(message.dimensionID, message.x, message.y, message.z, message.name);
            }
            // Read after the list update so the rebuilt buttons already include the new point, and
            // the current scroll position is kept.
            GuiScreen gui = Minecraft.func_71410_x().field_71462_r;
            if (gui instanceof GuiFastTravel) {
                ((GuiFastTravel) gui).updateTeleportButtons(((GuiFastTravel) gui).getCurrentScrollInt());
            }
            return null;
        }
        
    }
 
}
