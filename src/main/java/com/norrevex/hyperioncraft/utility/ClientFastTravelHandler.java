/*
 * Keeps the client's copy of fast-travel points: one shared global list and one private list per
 * username, filled by load and emptied by unload. Points are matched by dimension and block
 * coordinates. The add, remove and rename methods edit the lists, then copy the change onto the
 * station's tile entity when the client's loaded world is that dimension and holds one there.
 * Adding a position that is already listed renames that entry instead of inserting a second one.
 * The private-point methods other than addPrivatePoint expect the username to already have a list,
 * from load or from an earlier addPrivatePoint.
 */
package com.norrevex.hyperioncraft.utility;

import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.HashMap;
import java.util.Vector;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ClientFastTravelHandler {
	/**
	 * load replaces this reference with the caller's vector, so unload's clear empties that same
	 * vector.
	 */
	private static Vector<FastTravelPosition> globalPoints = new Vector<FastTravelPosition>();
	private static HashMap<String, Vector<FastTravelPosition>> privatePoints = new HashMap<String, Vector<FastTravelPosition>>();
	
	/**
	 * Only the given username's private list is set; lists loaded earlier for other usernames stay
	 * in the map.
	 */
	public static void load(Vector<FastTravelPosition> global, Vector<FastTravelPosition> priv, String username){
		globalPoints = global;
		privatePoints.put(username, priv);
	}
	
	public static Vector<FastTravelPosition> getGlobalPoints() {
		return globalPoints;
	}
	
	public static Vector<FastTravelPosition> getPrivatePoints(String username) {
		return privatePoints.get(username);
	}
	
	public static boolean containsGlobalPoint(int dimensionID, int x, int y, int z){
		for(FastTravelPosition pos : globalPoints){
			if(pos.equals(dimensionID, x, y, z)){
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean containsPrivatePoint(String username, int dimensionID, int x, int y, int z){
		// getPrivatePoints returns null for a username with no list, so that username must have
		// been loaded or added first.
		for(FastTravelPosition pos : getPrivatePoints(username)){
			if(pos.equals(dimensionID, x, y, z)){
				return true;
			}
		}
		
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	private static TileEntityFastTravel getTileEntityFastTravel(int dimensionID, int x, int y, int z){
		// Looks up the block in the world the client has loaded, when that is the point's
		// dimension; any other tile entity at these coordinates gives null.
		World world = Minecraft.func_71410_x().field_71441_e;
		if(world == null || world.field_73011_w.field_76574_g != dimensionID) return null;
		TileEntity tile = world.func_147438_o(x, y, z);
		return tile instanceof TileEntityFastTravel ? (TileEntityFastTravel)tile : null;
	}
	
	public static void addGlobalPoint(int dimensionID, int x, int y, int z, String name){
		if(!containsGlobalPoint(dimensionID, x, y, z)){
			globalPoints.add(new FastTravelPosition(dimensionID, x, y, z, name));
		} else {
			//If contains rename
			renameGlobalPoint(name, dimensionID, x, y, z);
		}
		
		// This runs for both a new and a renamed point, so the tile is marked global and carries
		// the latest name either way.
		TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
		if(tile != null){
			tile.isGlobal = true;
			tile.globalName = name;
		} 
	}
	
	public static void addPrivatePoint(String username, int dimensionID, int x, int y, int z, String name){
		// On this username's first private point an empty list is created, so the contains check
		// and the add below have a list to work on.
		if(getPrivatePoints(username) == null){
			privatePoints.put(username, new Vector<FastTravelPosition>());
		}
		
		if(!containsPrivatePoint(username, dimensionID, x, y, z)){
			getPrivatePoints(username).add(new FastTravelPosition(dimensionID, x, y, z, name));
		} else {
			//If contains rename
			renamePrivatePoint(username, name, dimensionID, x, y, z);
		}
		
		TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
		if(tile != null){
			tile.isPrivate = true;
			tile.privateName = name;
		}
	}
	
	public static void removeGlobalPoint(int dimensionID, int x, int y, int z){
		for(int i = 0; i < globalPoints.size(); i++){
			FastTravelPosition pos = globalPoints.get(i);
			if(pos.equals(dimensionID, x, y, z)){
				globalPoints.remove(i);
				
				// Clearing the flag and the name keeps the loaded station's tile in step with the
				// list.
				TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
				if(tile != null){
					tile.isGlobal = false;
					tile.globalName = "";
				}
			}
		}
	}
	
	public static void removePrivatePoint(String username, int dimensionID, int x, int y, int z){
		for(int i = 0; i < getPrivatePoints(username).size(); i++){
			FastTravelPosition pos = getPrivatePoints(username).get(i);
			if(pos.equals(dimensionID, x, y, z)){
				getPrivatePoints(username).remove(i);
				
				TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
				if(tile != null){
					tile.isPrivate = false;
					tile.privateName = "";
				}
			}
		}
	}
	
	public static void removeAllPrivatePoint(int dimensionID, int x, int y, int z){
		// Removes the position from the private list of each username known on the client.
		for(String username : privatePoints.keySet()){
			removePrivatePoint(username, dimensionID, x, y, z);
		}
	}

	public static void renameGlobalPoint(String name, int dimensionID, int x, int y, int z) {
		for(FastTravelPosition pos : globalPoints){
			if(pos.equals(dimensionID, x, y, z)){
				// The entry is renamed in place, and isGlobal on the tile is left as it is.
				pos.setName(name);
				
				TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
				if(tile != null){
					tile.globalName = name;
				}
			}
		}
	}
	
	public static void renamePrivatePoint(String username, String name, int dimensionID, int x, int y, int z) {
		for(FastTravelPosition pos : getPrivatePoints(username)){
			if(pos.equals(dimensionID, x, y, z)){
				pos.setName(name);
				
				TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
				if(tile != null){
					tile.privateName = name;
				}
			}
		}
	}

	public static void unload(){
		globalPoints.clear();
		privatePoints.clear();
	}
}
