// Stand-in: the game's item.
package net.minecraft.world.item;

public class Item {
	private final int enchantability;
	public Item(Properties properties) { enchantability = properties.enchantability; }
	public int getEnchantmentValue() { return enchantability; }

	public static class Properties {
		private int enchantability;
		/**
		 * Ignores the id; the game requires one.
		 */
		public Properties setId(net.minecraft.resources.ResourceKey<Item> id) { return this; }
		public Properties enchantable(int enchantability) {
			this.enchantability = enchantability;
			return this;
		}
	}
}
