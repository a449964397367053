package net.alrorix.enchanting;

import net.minecraft.world.level.block.EnchantingTableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The master enchanting table. It opens the vanilla enchanting menu; the menu mixin recognises it
 * by this block and applies the master rules.
 */
public class MasterEnchantingTableBlock extends EnchantingTableBlock {
    public MasterEnchantingTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
