// Stand-in for FML's Side: which half of the game a piece of code runs on.
package cpw.mods.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

	public boolean isClient() { return this == CLIENT; }

	public boolean isServer() { return this == SERVER; }
}
