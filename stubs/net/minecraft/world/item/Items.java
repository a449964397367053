// Stand-in: the game's items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

public interface Items {
	Item BOOK = register("book", 1);
	Item ENCHANTED_BOOK = register("enchanted_book", 0);
	Item LAPIS_LAZULI = register("lapis_lazuli", 0);
	Item DIAMOND_SWORD = register("diamond_sword", 10);
	Item ENCHANTING_TABLE = register("enchanting_table", new BlockItem(Blocks.ENCHANTING_TABLE, new Item.Properties()));

	private static Item register(String path, int enchantability) { return register(path, new Item(new Item.Properties().enchantable(enchantability))); }
	private static Item register(String path, Item item) { return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(path), item); }
}
