/*
 * Creates the mod's network channel and registers 13 message types on it, each with a fixed
 * discriminator and the side whose handler receives it. init must run before any code uses the
 * static network field, which stays null until then. CheckpointsHandler and HyperionEventHandler
 * both send through this field.
 */
package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.packets.ClientFastTravelAddPacket;
import com.norrevex.hyperioncraft.packets.ClientFastTravelRemovePacket;
import com.norrevex.hyperioncraft.packets.ClientLoadPointsPacket;
import com.norrevex.hyperioncraft.packets.ClientLockFastTravelPacket;
import com.norrevex.hyperioncraft.packets.FastTravelAddPacket;
import com.norrevex.hyperioncraft.packets.FastTravelRemovePacket;
import com.norrevex.hyperioncraft.packets.FastTravelTeleportPlayer;
import com.norrevex.hyperioncraft.packets.LockFastTravelPacket;
import com.norrevex.hyperioncraft.packets.PlayerRotationPacket;
import com.norrevex.hyperioncraft.packets.RemovePlayerFromCheckpointPacket;
import com.norrevex.hyperioncraft.packets.RequestPointsToServerPacket;
import com.norrevex.hyperioncraft.packets.SetCheckpointActivePacket;
import com.norrevex.hyperioncraft.packets.SetCheckpointStatePacket;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class PacketHandler {
    /**
     * Null until init runs.
     */
    public static SimpleNetworkWrapper network;
    public static void init() {
        // The channel name is the same string as the mod ID that ConfigHandler checks and the
        // resource domain used for textures and sounds.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("hyperioncraft");
        registerPackets();
    }
    /**
     * Discriminators 0 to 12 identify each message type on the wire, so every number must stay
     * unique and both ends must register the same mapping; the next free number is 13.
     */
    public static void registerPackets() {
        // Side.CLIENT entries are handled on the client and so are sent by the server. Side.SERVER
        // entries go the other way, such as the RemovePlayerFromCheckpointPacket sent from
        // CheckpointsHandler.
        network.registerMessage(SetCheckpointStatePacket.Handler.class, SetCheckpointStatePacket.class, 0, Side.CLIENT);
        // Six types are handled on the server (1, 4, 5, 6, 7 and 12) and the other seven on the
        // client.
        network.registerMessage(RemovePlayerFromCheckpointPacket.Handler.class, RemovePlayerFromCheckpointPacket.class, 1, Side.SERVER);
        network.registerMessage(PlayerRotationPacket.Handler.class, PlayerRotationPacket.class, 2, Side.CLIENT);
        network.registerMessage(SetCheckpointActivePacket.Handler.class, SetCheckpointActivePacket.class, 3, Side.CLIENT);        
        network.registerMessage(FastTravelAddPacket.Handler.class, FastTravelAddPacket.class, 4, Side.SERVER); 
        network.registerMessage(FastTravelRemovePacket.Handler.class, FastTravelRemovePacket.class, 5, Side.SERVER); 
        network.registerMessage(FastTravelTeleportPlayer.Handler.class, FastTravelTeleportPlayer.class, 6, Side.SERVER);
        network.registerMessage(LockFastTravelPacket.Handler.class, LockFastTravelPacket.class, 7, Side.SERVER); 
        network.registerMessage(ClientFastTravelAddPacket.Handler.class, ClientFastTravelAddPacket.class, 8, Side.CLIENT);
        network.registerMessage(ClientFastTravelRemovePacket.Handler.class, ClientFastTravelRemovePacket.class, 9, Side.CLIENT);
        network.registerMessage(ClientLockFastTravelPacket.Handler.class, ClientLockFastTravelPacket.class, 10, Side.CLIENT);
        network.registerMessage(ClientLoadPointsPacket.Handler.class, ClientLoadPointsPacket.class, 11, Side.CLIENT);
        network.registerMessage(RequestPointsToServerPacket.Handler.class, RequestPointsToServerPacket.class, 12, Side.SERVER);
    }
}
