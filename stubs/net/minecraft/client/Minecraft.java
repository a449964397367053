// Stand-in: the game's client.
package net.minecraft.client;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	public final Level level;
	public final MultiPlayerGameMode gameMode;

	/**
	 * Sets level and gameMode at once, whereas the game leaves both null until a world is joined.
	 */
	public Minecraft(Level level, Player player) {
		this.level = level;
		gameMode = new MultiPlayerGameMode(player);
	}
}
