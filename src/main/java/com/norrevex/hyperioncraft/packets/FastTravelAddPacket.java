/*
 * Carries a client's request to add a fast travel point, either globally or to the sender's
 * private list, and applies it on the server. The handler drops the request silently unless
 * HUtility.canPlayerModifyFastTravel allows the sender at that position. For a private point, the
 * username must also equal the sender's display name. It then stores the point in
 * ServerFastTravelHandler and echoes it as a ClientFastTravelAddPacket: a private point goes only
 * to the sender, and a global point goes to every connected client.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class FastTravelAddPacket implements IMessage {
    
    private int dimensionID;
    private int x;
    private int y;
    private int z;
    private String name;
    private boolean isPrivate;
    private String username;
    
    public FastTravelAddPacket() { }
    
    public FastTravelAddPacket(int dimensionID, int x, int y, int z, String name) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.isPrivate = false;
    }
    
    public FastTravelAddPacket(int dimensionID, int x, int y, int z, String name, String username) {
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
        this.isPrivate = (ByteBufUtils.readVarShort(buf) != 0);
        // The username is read only when the flag is set, so it stays null for global points; the
        // handler checks isPrivate before using it.
        if (this.isPrivate) {
            this.username = ByteBufUtils.readUTF8String(buf);
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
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

    public static class Handler implements IMessageHandler<FastTravelAddPacket, IMessage> {
        
        @Override
        public IMessage onMessage(FastTravelAddPacket message, MessageContext ctx) {
            // The sender comes from the connection's server handler rather than from the message,
            // which is why the private username is compared against it below.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // As on the screen: only the station's owner or a creative player, and a private point
            // only to the sender's own list.
            if (!HUtility.canPlayerModifyFastTravel(player, message.dimensionID, message.x, message.y, message.z)
                    || (message.isPrivate && !message.username.equals(player.getDisplayName()))) {
                // Returning null sends no reply, so a refused request leaves the client's lists
                // unchanged.
                return null;
            }
            // Storing and broadcasting happen only when FML reports the server as the effective
            // side.
            if (FMLCommonHandler.instance().getEffectiveSide().isServer()) {
                if (message.isPrivate) {
                    ServerFastTravelHandler.addPrivatePoint(message.username, message.dimensionID, message.x, message.y, message.z, message.name);
                    // The echo goes to the same player taken above and keeps the username, so the
                    // client files the point as private.
                    PacketHandler.network.sendTo(new ClientFastTravelAddPacket(message.dimensionID, message.x, message.y, message.z, message.name, message.username), ctx.getServerHandler().field_147369_b);
                }
                else {
                    ServerFastTravelHandler.addGlobalPoint(message.dimensionID, message.x, message.y, message.z, message.name);
                    PacketHandler.network.sendToAll(new ClientFastTravelAddPacket(message.dimensionID, message.x, message.y, message.z, message.name));
                }
            }
            return null;
        }
        
    }
 }
