// Stand-in: the game's enchantment.
package net.minecraft.world.item.enchantment;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public record Enchantment(int getMaxLevel, int weight, List<Item> items) {
	boolean fits(ItemStack stack) { return stack.is(Items.BOOK) || items.contains(stack.getItem()); }
	/**
	 * The game uses translated names and numeral levels.
	 */
	public static Component getFullname(Holder<Enchantment> enchantment, int level) { return Component.literal(enchantment.id().path() + " " + level); }
}
