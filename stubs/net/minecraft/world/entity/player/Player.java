// Stand-in: the game's player.
package net.minecraft.world.entity.player;

import java.util.Random;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class Player {
	public int experienceLevel;
	public AbstractContainerMenu containerMenu;
	private final Random random = new Random(5);
	private final Inventory inventory = new Inventory(this);
	private int enchantmentSeed = random.nextInt();
	private int containerCounter;
	public Inventory getInventory() { return inventory; }
	public int nextContainerCounter() { return ++containerCounter; }
	public int getEnchantmentSeed() { return enchantmentSeed; }

	/**
	 * Levels can go negative here, while the game floors them at zero.
	 */
	public void onEnchantmentPerformed(ItemStack stack, int levels) {
		experienceLevel -= levels;
		enchantmentSeed = random.nextInt();
	}
}
