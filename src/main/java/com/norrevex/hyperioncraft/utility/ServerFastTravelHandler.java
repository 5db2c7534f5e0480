/*
 * Keeps a server-wide registry of fast travel points in static state: one shared list of global
 * points and, per username, a list of private points. Points are matched by dimension ID and block
 * coordinates, so adding a position that is already stored renames it rather than adding a
 * duplicate. Each add, rename or remove also copies the flag and name onto the block's tile
 * entity, but only when that dimension is loaded. unload empties both collections.
 */
package com.norrevex.hyperioncraft.utility;

import com.norrevex.hyperioncraft.handler.FastTravelPosition;
import com.norrevex.hyperioncraft.tileentity.TileEntityFastTravel;

import java.util.HashMap;
import java.util.Vector;

import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class ServerFastTravelHandler {
    /**
     * Shared by all players and returned directly by getGlobalPoints, so callers see every later
     * change to it.
     */
    private static Vector<FastTravelPosition> globalPoints = new Vector<FastTravelPosition>();
    /**
     * A user's list is created only by their first private add, so getPrivatePoints returns null
     * for a username that has never added a point.
     */
    private static HashMap<String, Vector<FastTravelPosition>> privatePoints = new HashMap<String, Vector<FastTravelPosition>>();

    public static Vector<FastTravelPosition> getGlobalPoints() {
        return globalPoints;
    }

    public static Vector<FastTravelPosition> getPrivatePoints(String username) {
        return privatePoints.get(username);
    }

    public static boolean containsGlobalPoint(int dimensionID, int x, int y, int z) {
        for (FastTravelPosition pos : globalPoints) {
            if (pos.equals(dimensionID, x, y, z)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The username must already have a list: a for-each over the null that getPrivatePoints
     * returns throws NullPointerException, which is why addPrivatePoint creates the list before
     * calling this.
     */
    public static boolean containsPrivatePoint(String username, int dimensionID, int x, int y, int z) {
        for (FastTravelPosition pos : getPrivatePoints(username)) {
            if (pos.equals(dimensionID, x, y, z)) {
                return true;
            }
        }
        return false;
    }

    // Returns null when the dimension is not loaded.
    private static TileEntityFastTravel getTileEntityFastTravel(int dimensionID, int x, int y, int z) {
        World world = DimensionManager.getWorld(dimensionID);
        if (world == null) return null;

        return (TileEntityFastTravel) world.func_147438_o(x, y, z);
    }

    public static void addGlobalPoint(int dimensionID, int x, int y, int z, String name) {
        if (!containsGlobalPoint(dimensionID, x, y, z)) {
            globalPoints.add(new FastTravelPosition(dimensionID, x, y, z, name));
        } else {
            // The existing entry keeps its place in the list and only takes the new name. For
            // example, adding dimension 0 at (10, 64, 10) as "Home" and then as "Base" leaves one
            // entry named "Base".
            renameGlobalPoint(name, dimensionID, x, y, z);
        }
        // The tile entity is updated after the list, so its flag and name match the stored point.
        // It is found only when its dimension is loaded.
        TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
        if (tile != null) {
            tile.isGlobal = true;
            tile.globalName = name;
        }
    }

    public static void addPrivatePoint(String username, int dimensionID, int x, int y, int z, String name) {
        // This must run before containsPrivatePoint, which cannot iterate a missing list.
        if (getPrivatePoints(username) == null) {
            privatePoints.put(username, new Vector<FastTravelPosition>());
        }
        if (!containsPrivatePoint(username, dimensionID, x, y, z)) {
            getPrivatePoints(username).add(new FastTravelPosition(dimensionID, x, y, z, name));
        } else {
            renamePrivatePoint(username, name, dimensionID, x, y, z);
        }
        TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
        if (tile != null) {
            tile.isPrivate = true;
            tile.privateName = name;
        }
    }

    public static void removeGlobalPoint(int dimensionID, int x, int y, int z) {
        // Entries are matched by position, not by name, so two points with the same name at
        // different coordinates are removed independently.
        for (int i = 0; i < globalPoints.size(); i++) {
            if (globalPoints.get(i).equals(dimensionID, x, y, z)) {
                globalPoints.remove(i);
                TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
                if (tile != null) {
                    tile.isGlobal = false;
                    tile.globalName = "";
                }
            }
        }
    }

    public static void removePrivatePoint(String username, int dimensionID, int x, int y, int z) {
        for (int i = 0; i < getPrivatePoints(username).size(); i++) {
            if (getPrivatePoints(username).get(i).equals(dimensionID, x, y, z)) {
                getPrivatePoints(username).remove(i);
                TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
                if (tile != null) {
                    tile.isPrivate = false;
                    tile.privateName = "";
                }
            }
        }
    }

    /**
     * Every key in the map has a list, so each removePrivatePoint call here iterates safely. Each
     * user whose list holds the position also clears the tile entity's private flag and name.
     */
    public static void removeAllPrivatePoint(int dimensionID, int x, int y, int z) {
        for (String username : privatePoints.keySet()) {
            removePrivatePoint(username, dimensionID, x, y, z);
        }
    }

    public static void renameGlobalPoint(String name, int dimensionID, int x, int y, int z) {
        for (FastTravelPosition pos : globalPoints) {
            if (pos.equals(dimensionID, x, y, z)) {
                // setName changes the stored object itself, so vectors already handed out by the
                // getters show the new name.
                pos.setName(name);
                TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
                if (tile != null) {
                    tile.globalName = name;
                }
            }
        }
    }

    public static void renamePrivatePoint(String username, String name, int dimensionID, int x, int y, int z) {
        for (FastTravelPosition pos : getPrivatePoints(username)) {
            if (pos.equals(dimensionID, x, y, z)) {
                pos.setName(name);
                TileEntityFastTravel tile = getTileEntityFastTravel(dimensionID, x, y, z);
                if (tile != null) {
                    tile.privateName = name;
                }
            }
        }
    }

    /**
     * Only the in-memory collections are emptied; tile entities in loaded worlds keep the flags
     * and names they already have.
     */
    public static void unload() {
        globalPoints.clear();
        privatePoints.clear();
    }
}
