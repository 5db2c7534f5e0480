/*
 * Moves a player on the server into a dimension at exact coordinates. teleport acts only on the
 * server side, only for an EntityPlayerMP, and only when both of the player's checked entity
 * fields are null. It then passes the server's player list an HTeleporter built for the target
 * world and coordinates. That teleporter's placement override sets the entity at its stored
 * coordinates and ignores the position handed to it.
 */
package com.norrevex.hyperioncraft.utility;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Teleporter;
import net.minecraft.world.WorldServer;

public class HTeleporter extends Teleporter {
	   private final WorldServer worldServerInstance;
	   /**
	    * These are kept as doubles for the final position; the block lookup in func_77185_a
	    * truncates them toward zero, so -0.5 becomes 0.
	    */
	   private double x,y,z;
	   public HTeleporter(WorldServer world, double x, double y, double z) {
	      super(world);
	      this.worldServerInstance = world;
	      this.x = x;
	      this.y = y;
	      this.z = z;
	   }
	   
	    public void func_77185_a(Entity entity, double x, double y, double z, float yaw) {
	        this.worldServerInstance.func_147439_a((int)this.x,(int)this.y,(int)this.z);
	        entity.func_70107_b(this.x, this.y, this.z);
	    }
	   
	   public static void teleport(EntityPlayer player, int dim, double x, double y, double z){
		   MinecraftServer mServer = MinecraftServer.func_71276_C();
		   Side side = FMLCommonHandler.instance().getEffectiveSide();
	       if (side == Side.SERVER && player instanceof EntityPlayerMP)
	       {
	           mServer.func_71218_a(dim);

	           EntityPlayerMP playerMP = (EntityPlayerMP)player;
	           if (player.field_70154_o == null && player.field_70153_n == null)
	           {
	               playerMP.field_71133_b.func_71203_ab().transferPlayerToDimension(playerMP, dim, new HTeleporter(mServer.func_71218_a(dim),x,y,z));
	           }
	       }
	   }
}
