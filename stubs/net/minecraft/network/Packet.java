// Stand-in for Minecraft's Packet base class.
package net.minecraft.network;

public abstract class Packet {
}
