// Stand-in: the game's enchanting table.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class EnchantingTableBlock extends Block {
	public EnchantingTableBlock(BlockBehaviour.Properties properties) { super(properties); }

	public void use(Level level, BlockPos pos, Player player) {
		// Sets the menu directly; the game opens it through a menu provider.
		player.containerMenu = new EnchantmentMenu(player.nextContainerCounter(), player.getInventory(), new ContainerLevelAccess(level, pos));
	}
}
