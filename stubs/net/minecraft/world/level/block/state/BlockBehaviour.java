// Stand-in: the game's block behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockBehaviour {
	public static class Properties {
		/**
		 * Copies nothing here, unlike the game.
		 */
		public static Properties ofFullCopy(Block block) { return new Properties(); }
		public Properties setId(net.minecraft.resources.ResourceKey<Block> id) { return this; }
	}
}
