// Stand-in: the author's engine.
package net.alrorix.engine;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class PckrEngine {
	private static final Map<String, PckrManagedMod> MODS = new LinkedHashMap<>();

	public static void registerManagedMod(PckrManagedMod mod) { MODS.put(mod.id, mod); }
	public static boolean isModEnabled(String modId) { return MODS.containsKey(modId) && MODS.get(modId).enabled; }
	public static void setModEnabled(String modId, boolean enabled) { MODS.get(modId).enabled = enabled; }
	public static void setValue(String modId, String key, Object value) { MODS.get(modId).values.put(key, value); }

	public static boolean getBoolValue(String modId, String key, boolean fallback) {
		return MODS.containsKey(modId) && MODS.get(modId).values.get(key) instanceof Boolean value ? value : fallback;
	}

	public static Map<String, String> reload(MinecraftServer server) {
		Map<String, String> statuses = new LinkedHashMap<>();
		MODS.forEach((id, mod) -> statuses.put(id, mod.onReload.apply(server)));
		return statuses;
	}
}
