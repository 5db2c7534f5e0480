// Stand-in for Minecraft's TextureManager: binding looks the file up on the class path, records the binding and logs a missing file, as the game does.
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();
	public final List<ResourceLocation> missing = new ArrayList<ResourceLocation>();

	public void func_110577_a(ResourceLocation location) {
		bound.add(location);
		lookUp(location);
	}

	public boolean lookUp(ResourceLocation location) {
		if (TextureManager.class.getResource(location.getClassPathName()) != null) return true;
		if (!missing.contains(location)) {
			missing.add(location);
			System.out.println("[client/WARN] Failed to load texture: " + location);
		}
		return false;
	}
}
