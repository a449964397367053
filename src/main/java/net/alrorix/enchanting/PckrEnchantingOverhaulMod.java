/*
 * Common initializer that registers the seed payload type, then the master enchanting table block
 * and its item under one shared id. It then registers the mod with the engine's managed-mod
 * registry with two boolean settings. The block is built in a static field with a full copy of the
 * vanilla enchanting table's properties, so it already exists when onInitialize registers it.
 */
package net.alrorix.enchanting;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.alrorix.engine.PckrCompatibility;
import net.alrorix.engine.PckrEngine;
import net.alrorix.engine.PckrManagedMod;
import net.alrorix.engine.PckrModSide;
import net.alrorix.engine.PckrValues;

public final class PckrEnchantingOverhaulMod implements ModInitializer {
    public static final String MOD_ID = "pckr_enchanting_overhaul";
    public static final Identifier MASTER_ENCHANTING_TABLE_ID = Identifier.fromNamespaceAndPath(MOD_ID, "master_enchanting_table");
    public static final ResourceKey<Block> MASTER_ENCHANTING_TABLE_BLOCK_KEY = ResourceKey.create(Registries.BLOCK, MASTER_ENCHANTING_TABLE_ID);
    public static final ResourceKey<Item> MASTER_ENCHANTING_TABLE_ITEM_KEY = ResourceKey.create(Registries.ITEM, MASTER_ENCHANTING_TABLE_ID);
    /**
     * Static fields initialise in textual order, so the id and key fields above must stay declared
     * before this one that uses them.
     */
    public static final Block MASTER_ENCHANTING_TABLE = new MasterEnchantingTableBlock(
            BlockBehaviour.Properties.ofFullCopy(Blocks.ENCHANTING_TABLE).setId(MASTER_ENCHANTING_TABLE_BLOCK_KEY)
    );

    @Override
    public void onInitialize() {
        // The payload type is registered before anything else so that packets sent by the menu
        // mixin can be encoded.
        EnchantSeedPacket.register();
        Registry.register(BuiltInRegistries.BLOCK, MASTER_ENCHANTING_TABLE_ID, MASTER_ENCHANTING_TABLE);
        Registry.register(
                BuiltInRegistries.ITEM,
                MASTER_ENCHANTING_TABLE_ID,
                new BlockItem(
                        MASTER_ENCHANTING_TABLE,
                        new Item.Properties().setId(MASTER_ENCHANTING_TABLE_ITEM_KEY)
                )
        );

        // Settings are looked up by key elsewhere, and the menu mixin reads enable_reroll with a
        // default of true. The reload callback always reports a fixed status string.
        PckrEngine.registerManagedMod(
                PckrManagedMod.builder(MOD_ID, "Enchanting Overhaul", PckrModSide.BOTH)
                        .compatibility(PckrCompatibility.COMPATIBLE)
                        .value(PckrValues.bool("enable_reroll", "Enable Rerolls", "Enchanting", "Allows rerolling enchantment seeds using Lapis Lazuli.", true))
                        .value(PckrValues.bool("enable_predict", "Enable Prediction", "Enchanting", "Allows previewing all enchants when hovering over options.", true))
                        .onReload(server -> "Active")
                        .build()
        );
    }
}
