// Stand-in: the game's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final List<EnchantmentInstance> enchantments = new ArrayList<>();

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean isEmpty() { return item == null || count <= 0; }
	public Item getItem() { return item; }
	public boolean is(Item item) { return this.item == item; }
	public int getCount() { return count; }
	public void shrink(int amount) { count -= amount; }
	/**
	 * A mutable list here; the game returns an immutable enchantments value.
	 */
	public List<EnchantmentInstance> getEnchantments() { return enchantments; }

	public boolean isEnchantable() { return !isEmpty() && item.getEnchantmentValue() > 0 && enchantments.isEmpty(); }
}
