/*
 * Holds one fast travel destination as a dimension ID, integer block coordinates and a name that
 * can be changed, and can move a player to it.
 */
package com.norrevex.hyperioncraft.handler;

import net.minecraft.entity.player.EntityPlayer;

public class FastTravelPosition {   
    private int dimensionID, x, y, z;
    private String name;
    public FastTravelPosition(int dimensionID, int x, int y, int z, String name) {
        this.dimensionID = dimensionID;
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
    }
    public void teleportPlayerTo(EntityPlayer player, float yaw) {        
        // The dimension is set before the position.
        player.func_71027_c(dimensionID);
        player.func_70080_a(x, y, z, yaw, 0);        
    }
    public int getDimensionID() {
        return dimensionID;
    }
    public int getX() {
        return x;
    }
    public int getY() {
        return y;
    }
    public int getZ() {
        return z;
    }
    public String getName() {
        return name;
    }
    
    public void setName(String newName) {
        this.name = newName;
    }
    /**
     * Compares location and dimension only, ignoring the name. These overloads do not override
     * Object.equals, so collections still compare instances by identity.
     */
    public boolean equals(int dimensionID, int x, int y, int z) {
        return x == this.getX() && y == this.getY() && z == this.getZ() && dimensionID == this.getDimensionID();
    }
    public boolean equals(FastTravelPosition pos) {
        return pos.getX() == this.getX() && pos.getY() == this.getY() && pos.getZ() == this.getZ() && pos.getDimensionID() == this.getDimensionID();
    }
    /**
     * Leaves out the name and dimension: x 10, y 64, z -3 gives ": (10 64 -3)".
     */
    public String toString() {
         return ": (" + x + " " + y + " " + z + ")";
    }
}
