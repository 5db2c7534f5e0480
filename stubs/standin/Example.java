// The example (stand-in host's start): starts the host with the mod, logs one player in and prints what the mod registered.
package standin;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import java.util.Map;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.MinecraftForge;

public class Example {
	public static void main(String[] args) throws Exception {
		Host.start(Class.forName("com.norrevex.hyperioncraft.HyperionCraft"));
		Host.login("Steve", true);
		System.out.println("Blocks: " + GameRegistry.blocks.keySet());
		System.out.println("Tile entities: " + GameRegistry.tileEntities.keySet());
		for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels.values())
			for (Side side : Side.values())
				for (Map.Entry<Integer, Object[]> m : channel.registered.get(side).entrySet())
					System.out.println("Message " + channel.name + "#" + m.getKey() + " to " + side + ": " + ((Class<?>) m.getValue()[0]).getSimpleName());
		for (IRecipe recipe : GameRegistry.recipes) System.out.println("Recipe for " + recipe.getRecipeOutput());
		System.out.println("GUI handlers: " + NetworkRegistry.INSTANCE.guiHandlers.values());
		System.out.println("Gui factory: " + Host.guiFactory.getClass().getName() + " -> " + Host.guiFactory.mainConfigGuiClass().getName());
		System.out.println("Chunk loading callbacks: " + ForgeChunkManager.callbacks.values());
		System.out.println("Tile entity renderers: " + ClientRegistry.renderers);
		System.out.println("Item renderers: " + MinecraftForgeClient.itemRenderers);
		System.out.println("Event listeners: FML bus " + FMLCommonHandler.instance().bus().targets() + ", Forge bus " + MinecraftForge.EVENT_BUS.targets());
		System.out.println("Config file: " + Host.gameDir + "/config/hyperioncraft.cfg");
	}
}
