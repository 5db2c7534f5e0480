// Stand-in for FML's IConfigElement: one entry that a config screen shows and edits.
package cpw.mods.fml.client.config;

/**
 * FML's IConfigElement is generic.
 */
public interface IConfigElement {
	String getName();

	String get();

	void set(String value);
}
