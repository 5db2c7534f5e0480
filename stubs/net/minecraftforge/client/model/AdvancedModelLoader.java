// Stand-in for Forge's AdvancedModelLoader: reads an OBJ file's groups ("o"/"g" lines) from the class path (a missing file fails, as in the game) and records each group it is asked to draw.
package net.minecraftforge.client.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class AdvancedModelLoader {
	/** the group names drawn since the list was last cleared */
	public static final List<String> drawn = new ArrayList<String>();

	public static IModelCustom loadModel(ResourceLocation resource) {
		InputStream in = AdvancedModelLoader.class.getResourceAsStream(resource.getClassPathName());
		if (in == null) throw new IllegalArgumentException("Model not found: " + resource);
		final List<String> groups = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null;)
				if (line.startsWith("o ") || line.startsWith("g ")) groups.add(line.substring(2).trim());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return new IModelCustom() {
			@Override
			public void renderAll() { drawn.addAll(groups); }

			@Override
			public void renderOnly(String... names) {
				// Names match exactly here; Forge's OBJ model compares group names ignoring case.
				for (String g : groups) if (Arrays.asList(names).contains(g)) drawn.add(g);
			}

			@Override
			public void renderAllExcept(String... excluded) {
				for (String g : groups) if (!Arrays.asList(excluded).contains(g)) drawn.add(g);
			}
		};
	}
}
