// Stand-in for Minecraft's block TextureMap: "domain:name" is looked up as assets/<domain>/textures/blocks/<name>.png, and a missing file is logged as the game does.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class TextureMap implements IIconRegister {
	@Override
	public IIcon func_94245_a(String name) {
		int colon = name.indexOf(':');
		String domain = colon < 0 ? "minecraft" : name.substring(0, colon);
		Minecraft.func_71410_x().func_110434_K().lookUp(new ResourceLocation(domain, "textures/blocks/" + name.substring(colon + 1) + ".png"));
		return new IIcon() {};
	}
}
