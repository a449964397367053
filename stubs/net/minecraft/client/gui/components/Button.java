// Stand-in: the game's button.
package net.minecraft.client.gui.components;

import java.awt.Rectangle;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
	public boolean active = true;
	private Component message;
	private final Consumer<Button> onPress;
	private Rectangle bounds;

	private Button(Component message, Consumer<Button> onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
	public Button build() { return this; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }

	public Button bounds(int x, int y, int width, int height) {
		bounds = new Rectangle(x, y, width, height);
		return this;
	}

	/**
	 * Checks only active and bounds, whereas the game also needs the button to be visible and the
	 * click to come from a valid mouse button.
	 */
	public boolean mouseClicked(double mouseX, double mouseY) {
		boolean pressed = active && bounds.contains(mouseX, mouseY);
		if (pressed) onPress.accept(this);
		return pressed;
	}
}
