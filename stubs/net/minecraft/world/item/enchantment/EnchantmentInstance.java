// Stand-in: the game's enchantment instance.
package net.minecraft.world.item.enchantment;

public record EnchantmentInstance(net.minecraft.core.Holder<Enchantment> enchantment, int level) {
	public String toString() { return Enchantment.getFullname(enchantment, level).toString(); }
}
