// Stand-in: the author's engine, a managed mod.
package net.alrorix.engine;

import java.util.*;
import java.util.function.Function;
import net.minecraft.server.MinecraftServer;

public class PckrManagedMod {
	final String id;
	final Map<String, Object> values = new HashMap<>();
	boolean enabled = true;
	Function<MinecraftServer, String> onReload;
	private PckrManagedMod(String id) { this.id = id; }
	public static PckrManagedMod builder(String id, String name, PckrModSide side) { return new PckrManagedMod(id); }
	public PckrManagedMod compatibility(PckrCompatibility compatibility) { return this; }
	public PckrManagedMod build() { return this; }

	public PckrManagedMod value(PckrValues.Value value) {
		values.put(value.key(), value.defaultValue());
		return this;
	}

	public PckrManagedMod onReload(Function<MinecraftServer, String> onReload) {
		this.onReload = onReload;
		return this;
	}
}
