// Stand-in: the game's start, driven by player actions on standard input.
package net.minecraft.client.main;

import java.util.*;
import net.alrorix.engine.PckrEngine;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Main {
	/**
	 * Reads player actions from standard input and prints the costs, seed, slots, buttons and
	 * tooltip after each one, whereas the game's Main parses launch arguments and starts the
	 * client.
	 */
	public static void main(String[] args) {
		Level level = new Level();
		ServerPlayer player = new ServerPlayer();
		player.experienceLevel = 100;
		BlockPos pos = new BlockPos(0, 64, 0);
		EnchantmentScreen screen = null;
		int[] mouse = new int[2];
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String[] words = in.nextLine().trim().split(" +");
			try {
				switch (words[0]) {
					case "place" -> level.setBlock(pos, new BlockState(((BlockItem) item(words[1])).getBlock()));
					case "open" -> {
						level.getBlockState(pos).block().use(level, pos, player);
						screen = new EnchantmentScreen((EnchantmentMenu) Objects.requireNonNull(player.containerMenu, "no table"), player.getInventory(), null);
						screen.init(new Minecraft(level, player), 480, 270);
					}
					case "put" -> player.containerMenu.getSlot(Integer.parseInt(words[1])).set(new ItemStack(item(words[2]), Integer.parseInt(words[3])));
					case "hover", "click" -> {
						mouse = new int[] {Integer.parseInt(words[1]), Integer.parseInt(words[2])};
						if (words[0].equals("click")) screen.mouseClicked(mouse[0], mouse[1]);
					}
					case "set" -> PckrEngine.setValue(words[1], words[2], Boolean.parseBoolean(words[3]));
					case "enable" -> PckrEngine.setModEnabled(words[1], Boolean.parseBoolean(words[2]));
					case "reload" -> System.out.println("reload " + PckrEngine.reload(null));
					default -> throw new IllegalArgumentException("unknown action");
				}
			} catch (RuntimeException e) {
				System.out.println("bad line: " + e);
				continue;
			}
			if (screen == null) continue;
			screen.tick();
			GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
			screen.extractRenderState(frame, mouse[0], mouse[1], 0);
			EnchantmentMenu menu = (EnchantmentMenu) player.containerMenu;
			System.out.println("costs " + Arrays.toString(menu.costs) + " seed " + menu.getEnchantmentSeed());
			for (int slot = 0; slot < 2; slot++) {
				ItemStack stack = menu.getSlot(slot).getItem();
				System.out.println("slot " + slot + ": " + (stack.isEmpty() ? "empty" : stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " " + stack.getEnchantments()));
			}
			screen.renderables.forEach(button -> System.out.println("button " + button.getMessage() + (button.active ? " active" : " inactive")));
			if (!frame.tooltip.isEmpty()) System.out.println("tooltip " + frame.tooltip);
		}
	}

	private static Item item(String id) {
		return Objects.requireNonNull(BuiltInRegistries.ITEM.getValue(Identifier.parse(id)), "unknown item " + id);
	}
}
