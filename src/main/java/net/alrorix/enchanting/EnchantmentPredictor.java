/*
 * Recomputes the enchantments a table slot would grant, so a preview can repeat the server's roll.
 * It seeds a fresh random source with the menu seed plus the slot index. It then draws from the
 * enchanting-table tag, or from every registered enchantment when that tag is absent. For plain
 * books that rolled more than one enchantment it drops one at random, and on master tables it
 * raises each level through MasterEnchantingLevelScaler.
 */
package net.alrorix.enchanting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;

public final class EnchantmentPredictor {

    private EnchantmentPredictor() {
    }

    public static List<EnchantmentInstance> predict(Level level, ItemStack stack, int slotCost, int slotIndex, int seed, boolean isMaster) {
        // Empty or non-enchantable items give an empty immutable list, and on a master table so
        // does anything that is not a book or enchanted book.
        if (stack.isEmpty() || !stack.isEnchantable()) return List.of();
        if (isMaster && !stack.is(Items.BOOK) && !stack.is(Items.ENCHANTED_BOOK)) return List.of();

        RandomSource random = RandomSource.create();
        // Seed plus slot index gives each slot its own stream, e.g. seed 100 gives slot 2 the seed
        // 102. The int sum is formed first and only then widened to long, so it wraps on overflow.
        random.setSeed(seed + slotIndex);

        RegistryAccess registryAccess = level.registryAccess();
        Optional<HolderSet.Named<Enchantment>> tagOpt = registryAccess.lookupOrThrow(Registries.ENCHANTMENT).get(EnchantmentTags.IN_ENCHANTING_TABLE);

        Stream<Holder<Enchantment>> possibleEnchants;
        if (tagOpt.isPresent()) {
            possibleEnchants = tagOpt.get().stream();
        } else {
            possibleEnchants = registryAccess.lookupOrThrow(Registries.ENCHANTMENT).listElements().map(h -> (Holder<Enchantment>) h);
        }

        List<EnchantmentInstance> actualEnchants = EnchantmentHelper.selectEnchantment(random, stack, slotCost, possibleEnchants);

        // The removal index is drawn from the same random source right after selection, so the
        // order of draws must stay as it is for the result to repeat.
        if (stack.is(Items.BOOK) && actualEnchants.size() > 1) {
            actualEnchants.remove(random.nextInt(actualEnchants.size()));
        }

        if (isMaster) {

            List<EnchantmentInstance> boosted = new ArrayList<>();
            for (EnchantmentInstance instance : actualEnchants) {
                int maxLevel = instance.enchantment().value().getMaxLevel();
                int actualLevel = instance.level();
                int boostedLevel = MasterEnchantingLevelScaler.getMasterLevel(actualLevel, maxLevel);
                boosted.add(new EnchantmentInstance(instance.enchantment(), boostedLevel));
            }
            return boosted;
        }


        return actualEnchants;
    }
}
