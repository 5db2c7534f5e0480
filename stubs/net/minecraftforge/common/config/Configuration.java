// Stand-in for Forge's Configuration: reads and writes Forge's text format (categories of typed "key"=value lines with # comments); load() fails on a line it can't read.
package net.minecraftforge.common.config;

import cpw.mods.fml.common.FMLLog;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.logging.log4j.Level;

public class Configuration {
	/**
	 * Forge also reads list values written between < and > and double values typed D, but here a
	 * list line fails this pattern and a D type fails in Property.Type.of, so either one makes
	 * load throw.
	 */
	private static final Pattern ENTRY = Pattern.compile("([A-Z]):(?:\"([^\"]+)\"|([^=\\s]+))=(.*)");
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

	/** Loads the file; one it can't read is set aside under its name with ".errored" and the configuration starts empty. */
	public Configuration(File file) {
		this.file = file;
		try {
			load();
		} catch (RuntimeException e) {
			File errored = new File(file.getPath() + ".errored");
			FMLLog.log("FML", Level.ERROR, "Can't read config file %s (%s); it is renamed to %s and a new one is made", file.getName(), e.getMessage(), errored.getName());
			errored.delete();
			file.renameTo(errored);
			load();
		}
	}

	public void load() {
		categories.clear();
		if (!file.exists()) return;
		ConfigCategory current = null;
		int number = 0;
		try {
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				number++;
				String line = raw.trim();
				Matcher entry = ENTRY.matcher(line);
				if (line.isEmpty() || line.startsWith("#")) continue;
				// Forge lets a category hold further categories, but here an opening brace inside
				// a category is not accepted and the line fails as malformed.
				if (current == null && line.endsWith("{")) current = getCategory(line.substring(0, line.length() - 1).trim().replace("\"", ""));
				else if (current != null && line.equals("}")) current = null;
				else if (current != null && entry.matches()) {
					String key = entry.group(2) != null ? entry.group(2) : entry.group(3);
					current.properties.put(key, new Property(key, entry.group(4), Property.Type.of(entry.group(1).charAt(0))));
				} else throw new RuntimeException("Malformed line " + number + " in " + file + ": " + raw);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		if (current != null) throw new RuntimeException("Unclosed category " + current.name + " in " + file);
	}

	public ConfigCategory getCategory(String name) {
		ConfigCategory category = categories.get(name);
		if (category == null) categories.put(name, category = new ConfigCategory(name));
		return category;
	}

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
		Property property = getCategory(category).properties.get(key);
		if (property == null) getCategory(category).properties.put(key, property = new Property(key, defaultValue, type));
		else if (!type.accepts(property.getString())) property.set(defaultValue);
		property.comment = comment;
		return property;
	}

	public Property get(String category, String key, int defaultValue, String comment) {
		return get(category, key, String.valueOf(defaultValue), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, boolean defaultValue, String comment) {
		return get(category, key, String.valueOf(defaultValue), comment, Property.Type.BOOLEAN);
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n\n");
		for (ConfigCategory category : categories.values()) {
			out.append(category.name).append(" {\n");
			for (Property p : category.properties.values()) {
				if (p.comment != null) out.append("    # ").append(p.comment).append('\n');
				// Every name is written in quotes here, while Forge quotes only names that have
				// characters outside its allowed set.
				out.append("    ").append(p.type.id).append(":\"").append(p.getName()).append("\"=").append(p.getString()).append("\n\n");
			}
			out.append("}\n\n");
		}
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String toString() { return file.getAbsolutePath(); }
}
