// Stand-in: the game's container screen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected Minecraft minecraft;
	protected Font font;
	protected int leftPos;
	protected int topPos;
	protected int inventoryLabelY;
	public final List<Button> renderables = new ArrayList<>();
	protected AbstractContainerScreen(T menu, net.minecraft.world.entity.player.Inventory playerInventory, Component title) { this.menu = menu; }

	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		// Uses a fixed 176 by 166 image here, whereas the game reads imageWidth and imageHeight,
		// which subclasses can change.
		leftPos = (width - 176) / 2;
		topPos = (height - 166) / 2;
		init();
	}

	protected void init() { }
	protected void addRenderableWidget(Button button) { renderables.add(button); }
	public void tick() { containerTick(); }
	protected void containerTick() { }
	public boolean mouseClicked(double mouseX, double mouseY) { return renderables.stream().anyMatch(button -> button.mouseClicked(mouseX, mouseY)); }
}
