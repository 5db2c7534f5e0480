// Stand-in for Forge's ConfigCategory: a named group of properties in file order.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigCategory {
	public final String name;
	public final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public ConfigCategory(String name) { this.name = name; }
}
