// Stand-in for Forge's config Property: a typed value kept as text, with its comment.
package net.minecraftforge.common.config;

public class Property {
	public enum Type {
		/**
		 * Forge has more types, such as DOUBLE; only these three here.
		 */
		INTEGER('I'), BOOLEAN('B'), STRING('S');

		public final char id;

		Type(char id) { this.id = id; }

		static Type of(char id) {
			for (Type t : values()) if (t.id == id) return t;
			throw new IllegalArgumentException("Unknown property type " + id);
		}

		/** Whether the text is a value of this type. */
		boolean accepts(String value) {
			String v = value.trim();
			if (this == BOOLEAN) return v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false");
			if (this == INTEGER) try {
				Integer.parseInt(v);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
	}

	private final String name;
	private String value;
	public final Type type;
	public String comment;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() { return name; }

	public String getString() { return value; }

	/** The value as an int (Configuration.get has put a value that is not one back to the default). */
	public int getInt() { return Integer.parseInt(value.trim()); }

	public boolean getBoolean(boolean fallback) {
		String v = value.trim().toLowerCase();
		return v.equals("true") || (!v.equals("false") && fallback);
	}

	public void set(String newValue) { value = newValue; }
}
