// Stand-in: the game's world.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import static net.minecraft.world.item.Items.DIAMOND_SWORD;

public class Level {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Registry<Enchantment> enchantments = new Registry<>();
	private final RegistryAccess registryAccess = new RegistryAccess(Map.of(Registries.ENCHANTMENT, enchantments));

	/**
	 * The game loads enchantments and tags from data packs; here they are built in code, with this
	 * stub's own levels, weights and items.
	 */
	public Level() {
		add("sharpness", 5, 10, DIAMOND_SWORD);
		add("protection", 4, 10);
		add("looting", 3, 2, DIAMOND_SWORD);
		add("knockback", 2, 5, DIAMOND_SWORD);
		add("infinity", 1, 1);
		enchantments.bindTag(EnchantmentTags.IN_ENCHANTING_TABLE, enchantments.listElements().toList());
		// A treasure, left out of the table tag.
		add("mending", 1, 2, DIAMOND_SWORD);
	}

	private void add(String path, int maxLevel, int weight, Item... items) {
		Registry.register(enchantments, Identifier.withDefaultNamespace(path), new Enchantment(maxLevel, weight, List.of(items)));
	}

	public RegistryAccess registryAccess() { return registryAccess; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(Blocks.AIR)); }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
