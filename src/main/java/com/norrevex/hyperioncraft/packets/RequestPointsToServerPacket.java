/*
 * Lets a client ask the server for the fast-travel points. The handler replies only to the sending
 * player with a ClientLoadPointsPacket. That packet holds the global points and the private points
 * looked up by the player's display name.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.PacketHandler;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class RequestPointsToServerPacket implements IMessage {

    int x;

    public RequestPointsToServerPacket() {

    }

    public RequestPointsToServerPacket(int x) {
        this.x = x;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Read as a var short to match toBytes, so both sides must keep the same single field.
        this.x = ByteBufUtils.readVarShort(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeVarShort(buf, this.x);
    }

    public static class Handler implements IMessageHandler<RequestPointsToServerPacket, IMessage> {

        @Override
        public IMessage onMessage(RequestPointsToServerPacket message, MessageContext ctx) {
            // Private points are looked up by display name, so players sharing a display name
            // receive the same private list.
            PacketHandler.network.sendTo(new ClientLoadPointsPacket(
                            ServerFastTravelHandler.getGlobalPoints(),
                            ServerFastTravelHandler
                                    .getPrivatePoints(ctx.getServerHandler().field_147369_b.getDisplayName())),
                    ctx.getServerHandler().field_147369_b);
            // The reply has already gone out through sendTo, so nothing is returned to the handler
            // framework.
            return null;
        }

    }
}
