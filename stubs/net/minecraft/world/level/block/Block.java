// Stand-in: the game's block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Block {
	public Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { }
	/**
	 * The game returns an interaction result.
	 */
	public void use(Level level, BlockPos pos, Player player) { }
}
