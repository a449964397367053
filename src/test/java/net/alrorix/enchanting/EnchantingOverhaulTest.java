/*
 * Tests the enchanting overhaul end to end. open places a vanilla or master table in one shared
 * level, opens it for one player, fills the lapis and item slots and builds a screen on a 480 by
 * 270 display. Assertions then read the menu's costs, seed and slots, the screen's buttons, and
 * the tooltip captured while the mouse hovers over an option row. Engine values and the client's
 * seed and master maps are static, so they are reset or cleared where a test depends on them.
 * Button ids 0 to 2 pick an option and 3 rerolls.
 */
package net.alrorix.enchanting;

import static net.alrorix.enchanting.MasterEnchantingLevelScaler.getMasterLevel;
import static net.alrorix.enchanting.PckrEnchantingOverhaulMod.*;
import static net.alrorix.enchanting.client.PckrEnchantingOverhaulClient.*;
import static net.alrorix.engine.PckrEngine.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.*;

class EnchantingOverhaulTest {
    final Level level = new Level();
    final ServerPlayer player = new ServerPlayer();
    /**
     * Looked up through the item registry under the mod's table id and unwrapped from its
     * BlockItem, so startRegistersTableAndEngineEntry can check that the block registry holds the
     * same object.
     */
    final Block master = ((BlockItem) BuiltInRegistries.ITEM.getValue(MASTER_ENCHANTING_TABLE_ID)).getBlock();
    final Block vanilla = Blocks.ENCHANTING_TABLE;
    /**
     * Both hold whatever the latest open call created. A test that compares two menus keeps its
     * own reference to the older one.
     */
    EnchantmentScreen screen;
    EnchantmentMenu menu;

    EnchantmentMenu open(Block table, Item item, int lapis) {
        // The x coordinate is the previous menu's container id, 0 on the first call. While the ids
        // differ, each table gets its own position and an earlier menu's block is not replaced.
        BlockPos pos = new BlockPos(menu == null ? 0 : menu.containerId, 0, 0);
        level.setBlock(pos, new BlockState(table));
        table.use(level, pos, player);
        menu = (EnchantmentMenu) player.containerMenu;
        // Set once the menu is open; 100 levels keeps the player's level from being the reason a
        // click is refused.
        player.experienceLevel = 100;
        menu.getSlot(1).set(new ItemStack(LAPIS_LAZULI, lapis));
        // The item goes in after the lapis, so the item slot change that fills the costs and seed
        // already sees the lapis count.
        menu.getSlot(0).set(new ItemStack(item, 1));
        // On a 480x270 screen the image starts at (152, 52).
        screen = new EnchantmentScreen(menu, player.getInventory(), null);
        screen.init(new Minecraft(level, player), 480, 270);
        // One tick brings per-tick screen state up to date before a test reads it, such as the
        // reroll button's active flag.
        screen.tick();
        return menu;
    }

    /**
     * The engine switches are static and outlive a test. Resetting them keeps
     * rerollRefusedLeavesSeedAndLapis and predictionEmptyCases from disabling features for later
     * tests.
     */
    @AfterEach
    void restoreEngine() {
        setValue(MOD_ID, "enable_reroll", true);
        setValue(MOD_ID, "enable_predict", true);
        setModEnabled(MOD_ID, true);
    }

    List<Component> hover(int row) {
        GuiGraphicsExtractor frame = new GuiGraphicsExtractor();
        // x 220 lies inside the option column from 212 to 319 (leftPos 152 plus 60 and plus 168).
        // Rows start at topPos 52 + 14 = 66 and are 19 pixels high, so y 70, 89 and 108 sit 4
        // pixels into rows 0, 1 and 2.
        screen.extractRenderState(frame, 220, 70 + 19 * row, 0);
        return frame.tooltip;
    }

    int lapisLeft() {
        return menu.getSlot(1).getItem().getCount();
    }

    List<EnchantmentInstance> enchantments(EnchantmentMenu menu) {
        return menu.getSlot(0).getItem().getEnchantments();
    }

    @Test
    void startRegistersTableAndEngineEntry() {
        assertSame(MASTER_ENCHANTING_TABLE, BuiltInRegistries.BLOCK.getValue(MASTER_ENCHANTING_TABLE_ID));
        assertSame(MASTER_ENCHANTING_TABLE, master);
        // Because each fallback is false, this passes only if both values are stored as true, not
        // merely missing.
        assertTrue(isModEnabled(MOD_ID) && getBoolValue(MOD_ID, "enable_reroll", false) && getBoolValue(MOD_ID, "enable_predict", false));
    }

    @Test
    void masterTableOffersOnlyForBooks() {
        assertArrayEquals(new int[3], open(master, DIAMOND_SWORD, 0).costs);
        assertNotEquals(0, open(vanilla, DIAMOND_SWORD, 0).costs[0]);
        assertNotEquals(0, open(master, BOOK, 0).costs[0]);
    }

    @Test
    void slotChangeSendsSeedAndMasterFlag() {
        // Both maps are static client state filled by every earlier open, so they are cleared to
        // make the lookups below refer only to these two menus.
        FULL_SEEDS.clear();
        IS_MASTER.clear();
        int plain = open(vanilla, BOOK, 0).containerId;
        open(master, BOOK, 0);
        assertEquals(menu.getEnchantmentSeed(), FULL_SEEDS.get(menu.containerId));
        assertEquals(List.of(false, true), List.of(IS_MASTER.get(plain), IS_MASTER.get(menu.containerId)));
    }

    @Test
    void rerollTakesLapisAndChangesSeed() {
        int seed = open(master, BOOK, 100).getEnchantmentSeed();
        // The reroll price is three quarters of the third cost, rounded down by integer division;
        // for example, a cost of 30 gives 22, leaving 78 of 100.
        int left = 100 - menu.costs[2] * 3 / 4;
        assertTrue(menu.clickMenuButton(player, 3));
        assertEquals(left, lapisLeft());
        assertNotEquals(seed, menu.getEnchantmentSeed());
        // With the third cost forced to 100, the three-quarter rule alone would ask 75. This click
        // and the one made after the item slot is emptied must together take exactly 65 lapis.
        menu.costs[2] = 100;
        menu.clickMenuButton(player, 3);
        menu.getSlot(0).set(ItemStack.EMPTY);
        menu.clickMenuButton(player, 3);
        assertEquals(left - 64 - 1, lapisLeft());
    }

    @Test
    void masterTableBoostsVanillaLevels() {
        EnchantmentMenu plain = open(vanilla, BOOK, 3);
        open(master, BOOK, 3);
        // Button 2 picks the third option on each menu. The expected list maps every vanilla
        // enchantment, in order, to getMasterLevel of its level and max level, so the master book
        // must carry the same enchantments with only their levels changed.
        assertTrue(plain.clickMenuButton(player, 2) && menu.clickMenuButton(player, 2));
        assertEquals(enchantments(plain).stream().map(e -> new EnchantmentInstance(e.enchantment(),
                getMasterLevel(e.level(), e.enchantment().value().getMaxLevel()))).toList(), enchantments(menu));
    }

    @Test
    void rerollButtonRerolls() {
        int seed = open(master, BOOK, 40).getEnchantmentSeed();
        // Index 0 is the reroll button; its label shows the same three-quarter price that
        // rerollTakesLapisAndChangesSeed charges.
        assertEquals("Reroll (" + menu.costs[2] * 3 / 4 + ")", screen.renderables.get(0).getMessage().getString());
        // x 91 lies left of the image at 152, so the screen's option rows ignore this click and it
        // reaches the reroll button's bounds.
        assertTrue(screen.mouseClicked(91, 121));
        assertNotEquals(seed, menu.getEnchantmentSeed());
        // Emptying the item and then ticking must deactivate the button, so its active flag
        // follows the slot from tick to tick.
        menu.getSlot(0).set(ItemStack.EMPTY);
        screen.tick();
        assertFalse(screen.renderables.get(0).active);
    }

    @Test
    void tooltipPredictsTheEnchantment() {
        open(master, BOOK, 3);
        // The tooltip over row 1 (y 89) is read before the same row is clicked, so it must name
        // exactly the enchantments that option then puts on the book.
        List<Component> tooltip = hover(1);
        assertTrue(screen.mouseClicked(220, 89));
        assertEquals(tooltip, enchantments(menu).stream().map(e -> Enchantment.getFullname(e.enchantment(), e.level())).toList());
    }

    @Test
    void reloadReportsActive() {
        assertEquals("Active", reload(null).get(MOD_ID));
    }

    @Test
    void rerollRefusedLeavesSeedAndLapis() {
        int seed = open(master, BOOK, 1).getEnchantmentSeed();
        // One lapis cannot pay for a reroll, so the click returns false and neither the seed nor
        // the lapis count changes.
        assertFalse(menu.clickMenuButton(player, 3));
        assertEquals(List.of(seed, 1), List.of(menu.getEnchantmentSeed(), lapisLeft()));
        assertFalse(screen.renderables.get(0).active);
        // Each pass turns off exactly one switch: first the reroll value with the mod on, then the
        // mod with the value on. Either one alone must block the reroll and leave the new screen
        // with no button.
        for (boolean modOn : new boolean[] {true, false}) {
            setValue(MOD_ID, "enable_reroll", !modOn);
            setModEnabled(MOD_ID, modOn);
            assertFalse(open(master, BOOK, 40).clickMenuButton(player, 3));
            assertEquals(40, lapisLeft());
            assertEquals(List.of(), screen.renderables);
        }
    }

    @Test
    void masterLevelEachBranch() {
        // Each case is {level, max level, expected}. For example, level 1 of max 2 becomes 3,
        // level 9 above max 7 becomes 10, and level 12 of max 12 stays 12. The assertion message
        // names the failing case.
        int[][] cases = {{1, 1, 1}, {1, 2, 3}, {2, 2, 5}, {1, 3, 3}, {2, 3, 4}, {3, 3, 5}, {3, 4, 8}, {2, 5, 7}, {4, 7, 7}, {9, 7, 10}, {12, 12, 12}};
        for (int[] c : cases) assertEquals(c[2], getMasterLevel(c[0], c[1]), Arrays.toString(c));
    }

    @Test
    void predictionEmptyCases() {
        // Neither an empty stack nor a diamond sword with the last argument true yields a
        // prediction. After that, with enable_predict off, hovering over option row 0 shows no
        // tooltip.
        assertEquals(List.of(), EnchantmentPredictor.predict(level, ItemStack.EMPTY, 10, 0, 0, false));
        assertEquals(List.of(), EnchantmentPredictor.predict(level, new ItemStack(DIAMOND_SWORD, 1), 10, 0, 0, true));
        setValue(MOD_ID, "enable_predict", false);
        open(master, BOOK, 3);
        assertEquals(List.of(), hover(0));
    }
}
