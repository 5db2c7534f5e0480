// Stand-in for Minecraft's ResourceLocation: a domain and a path under assets/<domain>/.
package net.minecraft.util;

public class ResourceLocation {
	public final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain.toLowerCase();
		this.path = path;
	}

	/** The class path resource the location names. */
	public String getClassPathName() { return "/assets/" + domain + "/" + path; }

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && o.toString().equals(toString());
	}

	@Override
	public int hashCode() { return toString().hashCode(); }

	@Override
	public String toString() { return domain + ":" + path; }
}
