// Stand-in for Forge's IModelCustom: a model drawn whole or by its named groups.
package net.minecraftforge.client.model;

public interface IModelCustom {
	void renderAll();

	void renderOnly(String... groupNames);

	void renderAllExcept(String... excludedGroupNames);
}
