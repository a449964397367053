/*
 * Exposes an enchanting menu's current enchantment seed, and the menu mixin implements it.
 */
package net.alrorix.enchanting;

public interface SeedAccessor {
    int pckr$getCombinedSeed();
}
