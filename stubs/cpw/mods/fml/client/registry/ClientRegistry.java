// Stand-in for FML's ClientRegistry: keeps the tile entity renderers for the host to call.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> renderers = new LinkedHashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileEntityClass, TileEntitySpecialRenderer renderer) {
		// Stored only; FML also hands the renderer the dispatcher.
		renderers.put(tileEntityClass, renderer);
	}

	/** The renderer bound to the class or its nearest superclass, as the game finds it. */
	public static TileEntitySpecialRenderer getRenderer(TileEntity tile) {
		for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass())
			if (renderers.containsKey(c)) return renderers.get(c);
		return null;
	}
}
