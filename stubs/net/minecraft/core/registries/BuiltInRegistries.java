// Stand-in: the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public interface BuiltInRegistries {
	/**
	 * Unknown ids give null here, whereas the game's block and item registries are defaulted and
	 * give air.
	 */
	Registry<Block> BLOCK = new Registry<>();
	Registry<Item> ITEM = new Registry<>();
}
