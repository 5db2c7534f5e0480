// Stand-in for FML's pre-init event: gives the mod its suggested config file.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File configFile) { this.configFile = configFile; }

	public File getSuggestedConfigurationFile() { return configFile; }
}
