// Stand-in: Fabric Loader's Knot; loads classes through Mixin and calls the entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;

public class Knot extends ClassLoader {
	static final Knot LOADER = new Knot();
	private static boolean booted;

	private Knot() { super(getPlatformClassLoader()); }

	protected Class<?> findClass(String name) throws ClassNotFoundException {
		if (!name.matches("net\\.(minecraft|fabricmc\\.api|fabricmc\\.fabric|alrorix)\\..*")) return Knot.class.getClassLoader().loadClass(name);
		byte[] bytes = KnotMixinService.transformer.transformClassBytes(name, name, KnotMixinService.bytes(name));
		return defineClass(name, bytes, 0, bytes.length);
	}

	public static synchronized ClassLoader boot() throws Exception {
		if (booted) return LOADER;
		MixinBootstrap.init();
		// The side is always client here, whereas Fabric Loader sets it from the launch
		// environment.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		JsonObject mod = new Gson().fromJson(new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"), JsonObject.class);
		for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		for (String kind : new String[] {"main", "client"}) {
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
				Class<?> type = LOADER.loadClass(entrypoint.getAsString());
				type.getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(type.getConstructor().newInstance());
			}
		}
		booted = true;
		return LOADER;
	}

	public static void main(String[] args) throws Exception {
		boot().loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
