/*
 * Sends a float from the server to the client, and the client handler writes it into two fields of
 * its own player, both set to the same value.
 */
package com.norrevex.hyperioncraft.packets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class PlayerRotationPacket implements IMessage {

    /**
     * Only the whole-number part survives the trip, because of the int cast in toBytes.
     */
    private float rotation;

    public PlayerRotationPacket() {
    }

    public PlayerRotationPacket(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        this.rotation = ByteBufUtils.readVarShort(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        // The cast drops the fraction, so 90.7 is sent as 90 and the client receives 90.0.
        ByteBufUtils.writeVarShort(buf, (int) this.rotation);
    }

    public static class Handler implements IMessageHandler<PlayerRotationPacket, IMessage> {
        @Override
        public IMessage onMessage(PlayerRotationPacket message, MessageContext ctx) {
            Minecraft.func_71410_x().field_71439_g.field_70177_z = message.rotation;
            Minecraft.func_71410_x().field_71439_g.field_70759_as = message.rotation;
            return null;
        }
    }
}
