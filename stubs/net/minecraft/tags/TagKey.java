// Stand-in: the game's tag key.
package net.minecraft.tags;

public record TagKey<T>(net.minecraft.resources.Identifier location) { }
