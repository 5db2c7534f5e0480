/*
 * Holds the string names for blocks and tile entities and a block hardness value, grouped by kind
 * in nested classes.
 */
package com.norrevex.hyperioncraft.reference;

public class HNames {

    public static final class Blocks {

        public static final String HYPERION_CHECKPOINT = "checkpoint";
        public static final String HYPERION_GAG_CHECKPOINT = "blockgagcheckpoint";
        public static final String HYPERION_FAST_TRAVEL = "fasttravel";
        public static final String HYPERION_GAG_FAST_TRAVEL = "blockgagfasttravel";

        public static final float BLOCK_HARDNESS = 5.0F;
    }

    public static final class TileEntities {
        /**
         * This HYPERION_CHECKPOINT is a different string from the one in Blocks, so check which
         * class a constant is qualified by.
         */
        public static final String HYPERION_CHECKPOINT = "tileEntityCheckpoint";
        public static final String HYPERION_GAG = "tileEntityGag";
        public static final String HYPERION_FAST_TRAVEL = "tileEntityFastTravel";
    }
}
