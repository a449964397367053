// Stand-in: the game's enchanting menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;

public class EnchantmentMenu extends AbstractContainerMenu {
	private final Container enchantSlots = new Container(2) {
		public void setChanged() { slotsChanged(this); }
	};

	private final DataSlot enchantmentSeed = new DataSlot();
	private final ContainerLevelAccess access;
	public final int[] costs = new int[3];

	public EnchantmentMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
		super(containerId);
		this.access = access;
		slots.addAll(List.of(new Slot(enchantSlots, 0), new Slot(enchantSlots, 1)));
		enchantmentSeed.set(inventory.player.getEnchantmentSeed());
	}

	public int getEnchantmentSeed() { return enchantmentSeed.get(); }

	public void slotsChanged(Container container) {
		ItemStack stack = container.getItem(0);
		boolean enchantable = !stack.isEmpty() && stack.isEnchantable();
		RandomSource random = RandomSource.create();
		random.setSeed(enchantmentSeed.get());
		// Costs ignore the bookshelves that the game counts: each is (i + 1) * 10 minus a roll of
		// 0 to 4, so slot 0 costs 6 to 10.
		for (int i = 0; i < 3; i++) costs[i] = enchantable ? (i + 1) * 10 - random.nextInt(5) : 0;
	}

	public boolean clickMenuButton(Player player, int id) {
		ItemStack stack = enchantSlots.getItem(0);
		ItemStack lapis = enchantSlots.getItem(1);
		// The game lets players with infinite materials skip the lapis and level checks.
		if (id > 2 || costs[id] <= 0 || !lapis.is(Items.LAPIS_LAZULI) || lapis.getCount() <= id || player.experienceLevel < costs[id]) return false;
		return access.evaluate((level, pos) -> {
			ItemStack result = stack.is(Items.BOOK) ? new ItemStack(Items.ENCHANTED_BOOK, 1) : stack;
			result.getEnchantments().addAll(getEnchantmentList(level.registryAccess(), stack, id, costs[id]));
			lapis.shrink(id + 1);
			player.onEnchantmentPerformed(result, id + 1);
			enchantmentSeed.set(player.getEnchantmentSeed());
			enchantSlots.setItem(0, result);
			return true;
		}).orElse(false);
	}

	private List<EnchantmentInstance> getEnchantmentList(RegistryAccess registryAccess, ItemStack stack, int slot, int cost) {
		RandomSource random = RandomSource.create();
		random.setSeed(enchantmentSeed.get() + slot);
		List<EnchantmentInstance> list = registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(EnchantmentTags.IN_ENCHANTING_TABLE)
				.map(tag -> EnchantmentHelper.selectEnchantment(random, stack, cost, tag.stream())).orElseGet(ArrayList::new);
		if (stack.is(Items.BOOK) && list.size() > 1) list.remove(random.nextInt(list.size()));
		return list;
	}
}
