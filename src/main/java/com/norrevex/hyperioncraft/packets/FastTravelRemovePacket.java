/*
 * Carries a client's request to remove a fast travel point by dimension and coordinates, and
 * carries it out on the server. The handler applies the same ownership and username checks used
 * for adding. It then removes the point from ServerFastTravelHandler's global list or from the
 * sender's private list. Finally it sends a ClientFastTravelRemovePacket, to the sender alone for
 * a private point and to all clients for a global one.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class FastTravelRemovePacket implements IMessage {
    
    private int dimensionID;
    private int x;
    private int y;
    private int z;
    private boolean isPrivate;
    private String username;
    
    public FastTravelRemovePacket() { }
    
    public FastTravelRemovePacket(int dimensionID, int x, int y, int z) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isPrivate = false;
    }
    
    public FastTravelRemovePacket(int dimensionID, int x, int y, int z, String username) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isPrivate = true;
        this.username = username;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.dimensionID = ByteBufUtils.readVarInt(buf, 5);
        this.x = ByteBufUtils.readVarInt(buf, 5);
        this.y = ByteBufUtils.readVarInt(buf, 5);
        this.z = ByteBufUtils.readVarInt(buf, 5);
        // A nonzero flag selects the private form, and only then is a username read; otherwise it
        // stays null.
        this.isPrivate = (ByteBufUtils.readVarShort(buf) != 0);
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
        ByteBufUtils.writeVarShort(buf, this.isPrivate ? 1 : 0);
        if (this.isPrivate) {
            ByteBufUtils.writeUTF8String(buf, this.username);
        }
    }

    public static class Handler implements IMessageHandler<FastTravelRemovePacket, IMessage> {
        
        @Override
        public IMessage onMessage(FastTravelRemovePacket message, MessageContext ctx) {
            // Taken from the connection, so the check below compares the claimed username with the
            // player who actually sent the packet.
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // As on the screen: only the station's owner or a creative player, and a private point
            // only from the sender's own list.
            if (!HUtility.canPlayerModifyFastTravel(player, message.dimensionID, message.x, message.y, message.z)
                    || (message.isPrivate && !message.username.equals(player.getDisplayName()))) {
                // Refused requests are dropped without a reply, so the client's list stays as it
                // was.
                return null;
            }
            if (message.isPrivate) {
                ServerFastTravelHandler.removePrivatePoint(message.username, message.dimensionID, message.x, message.y, message.z);
                // A private removal is echoed to the sender alone; other clients' lists are not
                // touched.
                PacketHandler.network.sendTo(new ClientFastTravelRemovePacket(message.dimensionID, message.x, message.y, message.z, message.username), ctx.getServerHandler().field_147369_b);
            }
            else {
                ServerFastTravelHandler.removeGlobalPoint(message.dimensionID, message.x, message.y, message.z);
                // Global removals reach every client so each one drops the point from its global
                // list.
                PacketHandler.network.sendToAll(new ClientFastTravelRemovePacket(message.dimensionID, message.x, message.y, message.z));
            }
            return null;
        }
    }

}
