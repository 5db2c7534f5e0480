// Stand-in for Minecraft's NBTTagCompound: named values of a few types.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	private Number number(String key) {
		Object value = tags.get(key);
		return value instanceof Number ? (Number) value : 0;
	}

	public void func_74777_a(String key, short value) { tags.put(key, value); }

	public short func_74765_d(String key) { return number(key).shortValue(); }

	public void func_74768_a(String key, int value) { tags.put(key, value); }

	public int func_74762_e(String key) { return number(key).intValue(); }

	public void func_74778_a(String key, String value) { tags.put(key, value); }

	public String func_74779_i(String key) {
		Object value = tags.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74757_a(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }

	public boolean func_74767_n(String key) { return number(key).byteValue() != 0; }

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.tags.putAll(tags);
		return copy;
	}

	/**
	 * Prints Java's map form, not the game's NBT text.
	 */
	@Override
	public String toString() { return tags.toString(); }
}
