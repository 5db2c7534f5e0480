/*
 * Reacts to game events to keep checkpoint and fast travel state in step. On respawn it greets a
 * player bound to a checkpoint with a random quote and matching sound and turns them to the
 * checkpoint's direction. On respawn, login and dimension change, the server sends its global and
 * private fast travel points to that player's client. Login also applies any spawn reset queued by
 * CheckpointsHandler.removeCheckpoint. World unload empties the checkpoint map and the fast travel
 * data for the current side, and breaking another player's fast travel station is cancelled.
 */
package com.norrevex.hyperioncraft.handler;

import com.norrevex.hyperioncraft.blocks.BlockFastTravel;
import com.norrevex.hyperioncraft.blocks.BlockGagFastTravel;
import com.norrevex.hyperioncraft.packets.ClientLoadPointsPacket;
import com.norrevex.hyperioncraft.packets.PlayerRotationPacket;
import com.norrevex.hyperioncraft.reference.Quotes;
import com.norrevex.hyperioncraft.tileentity.TileEntityCheckpoint;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;
import com.norrevex.hyperioncraft.tileentity.TileEntityGag;
import com.norrevex.hyperioncraft.utility.ClientFastTravelHandler;
import com.norrevex.hyperioncraft.utility.HUtility;
import com.norrevex.hyperioncraft.utility.LogHelper;
import com.norrevex.hyperioncraft.utility.ServerFastTravelHandler;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;

public class HyperionEventHandler {

    @SubscribeEvent (priority = EventPriority.NORMAL)
    public void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // The rotation is applied only inside this check, so turning the respawn message off also
        // stops the player being turned toward the checkpoint.
        if(ConfigHandler.enableRespawnMessage) {
            // Looked up by display name, the same form CheckpointsHandler stores; null means the
            // player is bound to no checkpoint.
            ChunkCoordinates coord = CheckpointsHandler.getPlayerCheckpoint(event.player.getDisplayName());
            if (coord != null) {
	            TileEntity tile = event.player.field_70170_p.func_147438_o(coord.field_71574_a, coord.field_71572_b, coord.field_71573_c);
	            if (tile != null && tile instanceof TileEntityCheckpoint) {
	                TileEntityCheckpoint checkpoint = (TileEntityCheckpoint) tile;
	                // Math.random() is below 1, so the index stays inside the array: with 5
	                // quotes, 0.73 gives index 3 and the sound "hyperioncraft:4".
	                int random = (int) (Math.random() * Quotes.CHECKPOINT_QUOTES.length);
	                HUtility.addChatMessage(event.player, "<New-U Station> " + Quotes.CHECKPOINT_QUOTES[random]);
	                checkpoint.setState(2);
	                // sound names are numbered from 1 to match the quotes
	                event.player.field_70170_p.func_72908_a(checkpoint.field_145851_c + 0.5D, checkpoint.field_145848_d + 0.5D, checkpoint.field_145849_e + 0.5D, "hyperioncraft:" + (random + 1), 1.0F, 1.0F);
	                // The yaw comes from the checkpoint block's metadata. Both rotation fields are
	                // set on this side, and the packet makes the client match.
	                float rotation = HUtility.getPlayerRotationFromMeta(checkpoint.func_145832_p());
	                event.player.field_70177_z = rotation;
	                event.player.field_70759_as = rotation;
	                PacketHandler.network.sendTo(new PlayerRotationPacket(rotation), (EntityPlayerMP) event.player);
	            }
            }
        }
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
	        // Sent after every respawn on the server, whether or not the player has a checkpoint.
	        PacketHandler.network.sendTo(new ClientLoadPointsPacket(ServerFastTravelHandler.getGlobalPoints(),ServerFastTravelHandler.getPrivatePoints(event.player.getDisplayName())), (EntityPlayerMP) event.player);        
        }
    }
    @SubscribeEvent (priority = EventPriority.NORMAL)
    public void onWorldUnLoad(WorldEvent.Unload event) {
        LogHelper.info("Unloading Checkpoints");
        // Clears the map directly and leaves playersToResetSpawnOnLogin untouched, so queued
        // resets outlive the world.
        CheckpointsHandler.checkpointNames.clear();
        LogHelper.info("Unloading FastTravelStations");
        // Each side keeps its own fast travel store, and only the store for the side handling the
        // event is unloaded.
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            ServerFastTravelHandler.unload();
        }
        else if(FMLCommonHandler.instance().getEffectiveSide().isClient()) {
            ClientFastTravelHandler.unload();
        }
    }
    @SubscribeEvent
    public void onBlockBroken(BlockEvent.BreakEvent event) {
        // When field_71075_bZ.field_75098_d is set, every check is skipped and any station can be
        // broken.
        if (!event.getPlayer().field_71075_bZ.field_75098_d) {

            TileEntityFastTravel tileFast = null;
            if (event.block instanceof BlockFastTravel) {
                tileFast = (TileEntityFastTravel) event.world.func_147438_o(event.x, event.y, event.z);
            } else if (event.block instanceof BlockGagFastTravel) {
                // A gag block stores the coordinates of its primary block, and ownership is read
                // from the fast travel tile there. If that tile is another type, tileFast stays
                // null and the break goes ahead.
                TileEntityGag tileGag = (TileEntityGag) event.world.func_147438_o(event.x, event.y, event.z);
                TileEntity tile = event.world.func_147438_o(tileGag.primary_x, tileGag.primary_y, tileGag.primary_z);
                if (tile instanceof TileEntityFastTravel) {
                    tileFast = (TileEntityFastTravel) tile;
                }
            } 

            // only the owner may break a fast travel station outside creative mode
            if (tileFast != null)
                if(!tileFast.ownerUsername.equals(event.getPlayer().getDisplayName())) {
                    HUtility.addUnlocalizedChatMessage(event.getPlayer(), "chat.hyperioncraft:cantbreak.name");
                    // Cancelling the event keeps the block in place, and the player gets only the
                    // localized message.
                    event.setCanceled(true);
                }
        }
    }
    @SubscribeEvent (priority = EventPriority.NORMAL)
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            // The same packet as on respawn and login is sent again after each dimension change.
            PacketHandler.network.sendTo(new ClientLoadPointsPacket(ServerFastTravelHandler.getGlobalPoints(),ServerFastTravelHandler.getPrivatePoints(event.player.getDisplayName())), (EntityPlayerMP) event.player);        
        }
    }
    @SubscribeEvent (priority = EventPriority.NORMAL)
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Names are compared against the display name, the same form CheckpointsHandler records.
        for (String name : CheckpointsHandler.playersToResetSpawnOnLogin.keySet()) {
            if (event.player.getDisplayName().equals(name)) {
                LogHelper.debug("ResettingSpawn for " + event.player.getDisplayName());
                int dimensionID = CheckpointsHandler.playersToResetSpawnOnLogin.get(name);
                // The spawn is reset in the dimension recorded when the checkpoint was removed,
                // which the server loads if it is not loaded.
                event.player.setSpawnChunk(MinecraftServer.func_71276_C().func_71218_a(dimensionID).func_72861_E(), true, dimensionID);
                // The break right after the remove is required, because continuing the keySet loop
                // after a remove would throw ConcurrentModificationException.
                CheckpointsHandler.playersToResetSpawnOnLogin.remove(name);
                break;
            }
        }
        // Sent whether or not a spawn reset happened.
        if(FMLCommonHandler.instance().getEffectiveSide().isServer()) {
            PacketHandler.network.sendTo(new ClientLoadPointsPacket(ServerFastTravelHandler.getGlobalPoints(),ServerFastTravelHandler.getPrivatePoints(event.player.getDisplayName())), (EntityPlayerMP) event.player);        
        }
    }
    
    
}
