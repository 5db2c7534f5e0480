/*
 * Holds the mod's identity strings, the class names of its proxies and GUI factory, and one spawn
 * distance, as compile-time constants.
 */
package com.norrevex.hyperioncraft.reference;

public class Reference
{
    public static final String MODID = "hyperioncraft";
    public static final String NAME = "HyperionCraft";
    public static final String VERSION = "1.7.10-0.2.3a";
    
    /**
     * Plain strings, so renaming or moving these classes will not update them; they must be edited
     * by hand.
     */
    public static final String CLIENT_PROXY_LOCATION = "com.norrevex.hyperioncraft.proxy.ClientProxy";
	public static final String SERVER_PROXY_LOCATION = "com.norrevex.hyperioncraft.proxy.ServerProxy";
	public static final String GUI_FACTORY_LOCATION = "com.norrevex.hyperioncraft.handler.GuiFactory";
    
	public static final int SPAWN_DISTANCE_FROM_CHECKPOINT = 2;
}
