// Stand-in: the game's enchantment roll.
package net.minecraft.world.item.enchantment;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	public static List<EnchantmentInstance> selectEnchantment(RandomSource random, ItemStack stack, int level, Stream<Holder<Enchantment>> possible) {
		List<EnchantmentInstance> picked = new ArrayList<>();
		// One roll here; the game adds two such rolls, then scales the result by up to 15 percent
		// either way.
		int power = level + 1 + random.nextInt(stack.getItem().getEnchantmentValue() / 4 + 1);
		List<Holder<Enchantment>> pool = new ArrayList<>();
		possible.filter(holder -> holder.value().fits(stack)).forEach(holder -> pool.addAll(Collections.nCopies(holder.value().weight(), holder)));
		while (!pool.isEmpty()) {
			Holder<Enchantment> pick = pool.get(random.nextInt(pool.size()));
			pool.removeIf(pick::equals);
			picked.add(new EnchantmentInstance(pick, Math.min(pick.value().getMaxLevel(), 1 + power / 8)));
			if (random.nextInt(50) > power) break;
			power /= 2;
		}
		return picked;
	}
}
