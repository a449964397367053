/*
 * Adds a reroll button and enchantment-preview tooltips to the enchanting table screen, each gated
 * by the mod's flags in PckrEngine. The init hook places the button to the left of the panel, and
 * a click sends menu button id 3 to the server. Each container tick relabels the button with a
 * lapis cost derived from the highest slot cost. It enables the button only when slot 1 holds
 * enough lapis and slot 0 an enchantable item. While rendering, hovering an offer row runs
 * EnchantmentPredictor with the seed and master flag stored per container id and shows the result
 * as a tooltip.
 */
package net.alrorix.enchanting.mixin.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.alrorix.enchanting.EnchantmentPredictor;
import net.alrorix.enchanting.client.PckrEnchantingOverhaulClient;
import net.alrorix.engine.PckrEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EnchantmentScreen.class)
public abstract class EnchantmentScreenMixin extends AbstractContainerScreen<EnchantmentMenu> {

    /**
     * Stays null when the mod or reroll is disabled at init, which is why the tick hook checks it
     * before use.
     */
    private Button rerollButton;

    public EnchantmentScreenMixin(EnchantmentMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void pckr_enchanting$onInit(CallbackInfo ci) {
        if (!PckrEngine.isModEnabled("pckr_enchanting_overhaul")) return;
        if (!PckrEngine.getBoolValue("pckr_enchanting_overhaul", "enable_reroll", true)) return;

        this.inventoryLabelY = 1000; // Hide "Inventory" text
        int x = this.leftPos;
        int y = this.topPos;
        this.rerollButton = Button.builder(Component.literal("Reroll"), button -> {
            if (this.minecraft != null && this.minecraft.gameMode != null) {
                // Id 3 lies past the three vanilla offer ids 0 to 2, so the server side must
                // recognise it as the reroll request.
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 3);
            }
        })
        .bounds(x - 62, y + 68, 60, 20)
        .build();

        this.addRenderableWidget(this.rerollButton);
    }

    @Inject(method = "containerTick", at = @At("TAIL"))
    private void pckr_enchanting$onContainerTick(CallbackInfo ci) {
        if (!PckrEngine.isModEnabled("pckr_enchanting_overhaul")) return;
        if (this.rerollButton != null) {
            int maxCost = 0;
            for (int cost : this.menu.costs) {
                if (cost > maxCost) maxCost = cost;
            }
            // The cost is 75 percent of the highest slot cost, truncated and clamped to 1..64;
            // costs 5, 15 and 30 give 22.5, hence 22, and all-zero costs give 1.
            int lapisCost = Math.max(1, Math.min(64, (int)(maxCost * 0.75)));
            this.rerollButton.setMessage(Component.literal("Reroll (" + lapisCost + ")"));

            ItemStack lapisStack = this.menu.getSlot(1).getItem();
            // A stack of 20 lapis leaves the button inactive when the cost is 22.
            boolean hasEnoughLapis = !lapisStack.isEmpty() && lapisStack.is(Items.LAPIS_LAZULI) && lapisStack.getCount() >= lapisCost;
            boolean hasItem = !this.menu.getSlot(0).getItem().isEmpty() && this.menu.getSlot(0).getItem().isEnchantable();
            
            this.rerollButton.active = hasEnoughLapis && hasItem;
        }
    }

    /**
     * These hold the last logged seed, cost and slot so the console line is printed once per
     * change rather than every frame; the starting cost of 0 never matches a shown offer, so the
     * first hover always prints.
     */
    private int pckr$lastPrintedSeed = 0;
    private int pckr$lastPrintedCost = 0;
    private int pckr$lastPrintedSlot = -1;

    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void pckr_enchanting$onExtractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (!PckrEngine.isModEnabled("pckr_enchanting_overhaul")) return;
        if (!PckrEngine.getBoolValue("pckr_enchanting_overhaul", "enable_predict", true)) return;
        int x = this.leftPos;
        int y = this.topPos;
        
        ItemStack itemStack = this.menu.getSlot(0).getItem();
        if (!itemStack.isEmpty() && itemStack.isEnchantable() && this.minecraft != null && this.minecraft.level != null) {
            for (int i = 0; i < 3; ++i) {
                int cost = this.menu.costs[i];
                if (cost > 0) {
                    int bx = x + 60;
                    // Rows are 108 wide and 19 tall, starting 60 right and 14 down from the panel;
                    // row 2 spans y+52 to y+70.
                    int by = y + 14 + 19 * i;
                    if (mouseX >= bx && mouseX < bx + 108 && mouseY >= by && mouseY < by + 19) {
                        
                        // Falls back to the menu's own enchantment seed when no full seed has been
                        // stored for this container id.
                        int currentSeed = PckrEnchantingOverhaulClient.FULL_SEEDS.getOrDefault(this.menu.containerId, this.menu.getEnchantmentSeed());
                        boolean isMaster = PckrEnchantingOverhaulClient.IS_MASTER.getOrDefault(this.menu.containerId, false);
                        
                        List<EnchantmentInstance> instances = EnchantmentPredictor.predict(
                            this.minecraft.level, itemStack, cost, i, currentSeed, isMaster
                        );
                        
                        // Only print if the seed, cost or slot has changed since last print
                        if (currentSeed != pckr$lastPrintedSeed || cost != pckr$lastPrintedCost || i != pckr$lastPrintedSlot) {
                            pckr$lastPrintedSeed = currentSeed;
                            pckr$lastPrintedCost = cost;
                            pckr$lastPrintedSlot = i;
                            System.out.println("[CLIENT] Seed: " + currentSeed + " | Cost: " + cost + " | Slot: " + i + " | Predict: " + instances);
                        }

                        // An empty prediction shows no tooltip for that row.
                        if (!instances.isEmpty()) {
                            List<Component> tooltip = new ArrayList<>();

                            for (EnchantmentInstance enc : instances) {
                                tooltip.add(Enchantment.getFullname(enc.enchantment(), enc.level()));
                            }
                           
                            // The tooltip applies only to the next frame, so it persists only
                            // while this hook keeps setting it during hover.
                            graphics.setComponentTooltipForNextFrame(this.font, tooltip, mouseX, mouseY);
                        }
                    }
                }
            }
        }
    }
}
