// Stand-in: the game's enchanting screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;

public class EnchantmentScreen extends AbstractContainerScreen<EnchantmentMenu> {
	public EnchantmentScreen(EnchantmentMenu menu, Inventory playerInventory, Component title) { super(menu, playerInventory, title); }
	protected void init() { }
	protected void containerTick() { }
	/**
	 * Draws nothing here, whereas the game's screen renders the table and its option tooltips.
	 */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { }

	public boolean mouseClicked(double mouseX, double mouseY) {
		int row = (int) Math.floor((mouseY - topPos - 14) / 19);
		if (mouseX < leftPos + 60 || mouseX >= leftPos + 168 || row < 0 || row > 2) return super.mouseClicked(mouseX, mouseY);
		minecraft.gameMode.handleInventoryButtonClick(menu.containerId, row);
		return true;
	}
}
