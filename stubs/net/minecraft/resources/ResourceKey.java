// Stand-in: the game's registry-scoped key.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
	/**
	 * Drops the registry here, whereas the game's keys keep it, so equal ids from two registries
	 * stay distinct.
	 */
	public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey, Identifier location) {
		return new ResourceKey<>(location);
	}
}
