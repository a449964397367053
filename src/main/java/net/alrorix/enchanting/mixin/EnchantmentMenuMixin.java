/*
 * Extends the vanilla enchanting menu for master tables and rerolls. It remembers the opening
 * player and limits master tables to books. After each slot change it sends the server's seed to
 * that player, it handles a lapis-paid reroll on button 3, and it boosts rolled levels on master
 * tables. Most hooks first check that the engine reports the mod enabled.
 */
package net.alrorix.enchanting.mixin;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.alrorix.enchanting.EnchantSeedPacket;
import net.alrorix.enchanting.MasterEnchantingLevelScaler;
import net.alrorix.enchanting.PckrEnchantingOverhaulMod;
import net.alrorix.enchanting.SeedAccessor;
import net.alrorix.engine.PckrEngine;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin implements SeedAccessor {
    @Shadow @Final private Container enchantSlots;
    @Shadow @Final private DataSlot enchantmentSeed;
    @Shadow @Final private ContainerLevelAccess access;
    @Shadow @Final public int[] costs;
    @Shadow public abstract void slotsChanged(Container container);
    /**
     * Set at the end of construction, and only a ServerPlayer here leads to seed packets being
     * sent.
     */
    @Unique private Player pckr$player;

    @Unique
    private boolean pckr$isMaster() {
        // Without a level access, or when evaluate yields nothing, the menu counts as a regular
        // table.
        if (this.access == null) return false;
        return this.access.evaluate((world, pos) -> world.getBlockState(pos).is(PckrEnchantingOverhaulMod.MASTER_ENCHANTING_TABLE)).orElse(false);
    }

    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("TAIL"))
    private void pckr$capturePlayer(int containerId, Inventory playerInventory, ContainerLevelAccess access, CallbackInfo ci) {
        this.pckr$player = playerInventory.player;
    }

    @Override
    public int pckr$getCombinedSeed() {
        return this.enchantmentSeed.get();
    }

    /**
     * Replaces the isEnchantable call inside slotsChanged. On a master table only enchantable
     * books or enchanted books pass, so every other item fails this check.
     */
    @Redirect(method = "slotsChanged", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;isEnchantable()Z"))
    private boolean pckr$checkIsEnchantable(ItemStack stack) {
        if (PckrEngine.isModEnabled(PckrEnchantingOverhaulMod.MOD_ID)) {
            if (this.pckr$isMaster()) {
                return stack.isEnchantable() && (stack.is(Items.BOOK) || stack.is(Items.ENCHANTED_BOOK));
            }
        }
        return stack.isEnchantable();
    }

    @Inject(method = "slotsChanged", at = @At("TAIL"))
    private void pckr$sendFullSeed(Container container, CallbackInfo ci) {
        if (!PckrEngine.isModEnabled(PckrEnchantingOverhaulMod.MOD_ID)) return;

        // On the client's copy of the menu the player is not a ServerPlayer, so only the server
        // side sends the packet.
        if (this.pckr$player instanceof ServerPlayer sp) {
            int fullSeed = this.enchantmentSeed.get();
            // The double cast reaches the containerId field of the target class from inside the
            // mixin.
            int cid = ((AbstractContainerMenu)(Object)this).containerId;
            ServerPlayNetworking.send(sp, new EnchantSeedPacket(cid, fullSeed, this.pckr$isMaster()));
        }
    }

    // Button id 3 rerolls the seed for lapis, priced at three quarters of the highest slot cost
    @Inject(method = "clickMenuButton", at = @At("HEAD"), cancellable = true)
    private void pckr_enchanting$onReroll(Player player, int id, CallbackInfoReturnable<Boolean> cir) {
        // Any other button id falls through to vanilla handling, and with rerolls disabled button
        // 3 falls through as well.
        if (id == 3 && PckrEngine.isModEnabled(PckrEnchantingOverhaulMod.MOD_ID)) {
            if (!PckrEngine.getBoolValue(PckrEnchantingOverhaulMod.MOD_ID, "enable_reroll", true)) return;
            int maxCost = 0;
            for (int cost : this.costs) {
                if (cost > maxCost) maxCost = cost;
            }
            // Three quarters of the highest slot cost, truncated and clamped to 1..64. For
            // example, costs 5, 14 and 30 give 22 lapis, and all-zero costs still charge 1.
            int lapisCost = Math.max(1, Math.min(64, (int)(maxCost * 0.75)));
            ItemStack lapisStack = this.enchantSlots.getItem(1);
            if (!lapisStack.isEmpty() && lapisStack.is(Items.LAPIS_LAZULI) && lapisStack.getCount() >= lapisCost) {
                lapisStack.shrink(lapisCost);
                int oldSeed = player.getEnchantmentSeed();
                // Calling this with an empty stack and zero levels makes the player pick a new
                // enchantment seed without consuming levels.
                player.onEnchantmentPerformed(ItemStack.EMPTY, 0);
                // Make sure the seed changes even if the player's seed stayed the same
                if (oldSeed == player.getEnchantmentSeed()) {
                    this.enchantmentSeed.set(oldSeed + 1);
                } else {
                    this.enchantmentSeed.set(player.getEnchantmentSeed());
                }
                // Rerunning slotsChanged recomputes the offers from the new seed and, through the
                // hook above, sends that seed to the client.
                this.slotsChanged(this.enchantSlots);
                cir.setReturnValue(true);
            } else {
                // The callback is cancelled here too, so a reroll without enough lapis consumes
                // nothing and reports failure.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "getEnchantmentList", at = @At("RETURN"), cancellable = true)
    private void pckr$scaleMasterEnchantments(
            RegistryAccess registryAccess,
            ItemStack stack,
            int slotIndex,
            int cost,
            CallbackInfoReturnable<List<EnchantmentInstance>> cir
    ) {
        if (!PckrEngine.isModEnabled(PckrEnchantingOverhaulMod.MOD_ID)) return;
        // Null or empty results pass on untouched. On a master table each level is remapped
        // through the scaler, and the enchantments keep their order.
        List<EnchantmentInstance> original = cir.getReturnValue();
        if (original == null || original.isEmpty()) return;
        if (this.pckr$isMaster()) {
            List<EnchantmentInstance> scaled = new ArrayList<>();
            for (EnchantmentInstance inst : original) {
                int maxLvl = inst.enchantment().value().getMaxLevel();
                int newLvl = MasterEnchantingLevelScaler.getMasterLevel(inst.level(), maxLvl);
                scaled.add(new EnchantmentInstance(inst.enchantment(), newLvl));
            }
            cir.setReturnValue(scaled);
        }
        // Logs every call that returned enchantments, on master and regular tables alike, to
        // standard output.
        System.out.println(
                "[SERVER] Master: " + this.pckr$isMaster() +
                " | Seed: " + this.enchantmentSeed.get() +
                " | Cost: " + cost +
                " | Slot: " + slotIndex +
                " | Actual: " + cir.getReturnValue()
        );
    }

}
