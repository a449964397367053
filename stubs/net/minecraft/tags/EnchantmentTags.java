// Stand-in: the game's enchantment tags.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.enchantment.Enchantment;

public interface EnchantmentTags {
	/**
	 * Made without the enchantment registry, which the game's tag key also carries.
	 */
	TagKey<Enchantment> IN_ENCHANTING_TABLE = new TagKey<>(Identifier.withDefaultNamespace("in_enchanting_table"));
}
