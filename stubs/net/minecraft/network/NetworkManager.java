// Stand-in for Minecraft's NetworkManager; the one-JVM host has no connection to manage.
package net.minecraft.network;

public class NetworkManager {
}
