// Stand-in: the game's client game mode; client and server share the menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public record MultiPlayerGameMode(Player player) {
	public void handleInventoryButtonClick(int containerId, int buttonId) {
		player.containerMenu.clickMenuButton(player, buttonId);
	}
}
