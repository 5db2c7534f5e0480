/*
 * Sends the server's full set of fast travel points to a client in one message: the global list
 * followed by the private list. HByteBufUtils writes and reads each vector, so the two calls in
 * toBytes and fromBytes must stay in the same order. The handler passes both lists to
 * ClientFastTravelHandler.load, together with the display name read from the field_71439_g field
 * of the client Minecraft instance.
 */
package com.norrevex.hyperioncraft.packets;

import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.HByteBufUtils;
import com.norrevex.hyperioncraft.utility.LogHelper;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Vector;

import net.minecraft.client.Minecraft;

public class ClientLoadPointsPacket implements IMessage {
    
    Vector<FastTravelPosition> global;
    Vector<FastTravelPosition> priv;
    
    public ClientLoadPointsPacket() { }
    
    public ClientLoadPointsPacket(Vector<FastTravelPosition> global, Vector<FastTravelPosition> priv) {
        this.global = global;
        this.priv = priv;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.global = HByteBufUtils.readVectorFastTravelPosition(buf);
        // Global first, private second; swapping either pair would load each list into the other's
        // place.
        this.priv = HByteBufUtils.readVectorFastTravelPosition(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        HByteBufUtils.writeVectorFastTravelPosition(buf, global);
        HByteBufUtils.writeVectorFastTravelPosition(buf, priv);
    }

    public static class Handler implements IMessageHandler<ClientLoadPointsPacket, IMessage> {
        
        @Override
        public IMessage onMessage(ClientLoadPointsPacket message, MessageContext ctx) {
            LogHelper.info("Loading FastTravelStations");
            ClientFastTravelHandler.load(message.global, message.priv, Minecraft.func_71410_x().field_71439_g.getDisplayName());
            return null;
        }
        
    }
    
}
