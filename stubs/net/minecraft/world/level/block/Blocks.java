// Stand-in: the game's blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public interface Blocks {
	Block AIR = new Block(new BlockBehaviour.Properties());
	Block ENCHANTING_TABLE = new EnchantingTableBlock(new BlockBehaviour.Properties());
}
