// Stand-in: the game's frame builder.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
	public List<Component> tooltip = List.of();
	/**
	 * Ignores the font and position and keeps only the lines, whereas the game draws the tooltip
	 * at that position.
	 */
	public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) { tooltip = List.copyOf(lines); }
}
