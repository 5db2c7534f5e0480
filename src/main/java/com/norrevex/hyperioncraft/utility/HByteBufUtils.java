/*
 * Writes and reads fast-travel points on a Netty buffer. A point is four var-ints (dimension, x,
 * y, z) followed by its UTF-8 name, and a list is a var-short count followed by that many points.
 * Readers must consume the fields in the same order the writers produce them.
 */
package com.norrevex.hyperioncraft.utility;

import com.norrevex.hyperioncraft.handler.FastTravelPosition;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.Vector;

public class HByteBufUtils {
  public static void writeFastTravelPosition(ByteBuf buf, FastTravelPosition pos) {
    // Each var-int may use up to 5 bytes, which is enough for any int: a coordinate of 100 takes 1
    // byte, while a negative one such as -100 takes all 5.
    ByteBufUtils.writeVarInt(buf, pos.getDimensionID(), 5);
    ByteBufUtils.writeVarInt(buf, pos.getX(), 5);
    ByteBufUtils.writeVarInt(buf, pos.getY(), 5);
    ByteBufUtils.writeVarInt(buf, pos.getZ(), 5);
    ByteBufUtils.writeUTF8String(buf, pos.getName());
  }

  public static FastTravelPosition readFastTravelPosition(ByteBuf buf) {
    return new FastTravelPosition(
    		ByteBufUtils.readVarInt(buf, 5),
    		ByteBufUtils.readVarInt(buf, 5),
    		ByteBufUtils.readVarInt(buf, 5),
    		ByteBufUtils.readVarInt(buf, 5),
    		ByteBufUtils.readUTF8String(buf));
  }

  public static void writeVectorFastTravelPosition(ByteBuf buf, Vector<FastTravelPosition> v) {
	if(buf == null) { throw new RuntimeException("BUF NULL"); }
    if (v == null) {
      // A null list is sent as count 0, so it reads back as an empty vector rather than null.
      ByteBufUtils.writeVarShort(buf, 0);
    } else {
      ByteBufUtils.writeVarShort(buf, v.size());
      for (FastTravelPosition pos : v) {
        writeFastTravelPosition(buf, pos);
      }
    }
  }

  public static Vector<FastTravelPosition> readVectorFastTravelPosition(ByteBuf buf) {
    int size = ByteBufUtils.readVarShort(buf);
    Vector<FastTravelPosition> v = new Vector<FastTravelPosition>(size);
    for (int i = 0; i < size; i++)
      v.addElement(readFastTravelPosition(buf));
    return v;
  }
}
