// Stand-in: the game's container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public class Container {
	private final ItemStack[] items;

	public Container(int size) {
		items = new ItemStack[size];
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getItem(int slot) { return items[slot]; }
	/**
	 * Empty here; the game leaves it abstract.
	 */
	public void setChanged() { }

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
		setChanged();
	}
}
