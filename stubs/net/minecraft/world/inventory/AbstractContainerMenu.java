// Stand-in: the game's container menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
	public final int containerId;
	protected final List<Slot> slots = new ArrayList<>();
	/**
	 * The game's constructor also takes a menu type.
	 */
	protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
	public Slot getSlot(int index) { return slots.get(index); }
	public boolean clickMenuButton(Player player, int id) { return false; }
}
