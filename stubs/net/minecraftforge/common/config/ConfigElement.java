// Stand-in for Forge's ConfigElement: a category or property as a config screen's entry.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;
import java.util.ArrayList;
import java.util.List;

public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	public ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	/** One element for each property of the category. */
	public List<IConfigElement> getChildElements() {
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		if (category != null) for (Property p : category.properties.values()) children.add(new ConfigElement(p));
		return children;
	}

	@Override
	public String getName() { return property != null ? property.getName() : category.name; }

	@Override
	public String get() { return property != null ? property.getString() : null; }

	@Override
	public void set(String value) { if (property != null) property.set(value); }
}
