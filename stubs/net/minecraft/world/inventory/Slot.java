// Stand-in: the game's menu slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public record Slot(Container container, int index) {
	public ItemStack getItem() { return container.getItem(index); }
	/**
	 * Unlike the game's Slot, this does not mark the container changed afterwards.
	 */
	public void set(ItemStack stack) { container.setItem(index, stack); }
}
