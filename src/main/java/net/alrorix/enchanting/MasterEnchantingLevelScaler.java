/*
 * Maps a vanilla enchantment level to a higher master-table level based on the enchantment's
 * vanilla maximum. For example, max 3 sends levels 1, 2 and 3 to 3, 4 and 5, and max 1 leaves the
 * level unchanged.
 */
package net.alrorix.enchanting;

public final class MasterEnchantingLevelScaler {

    private MasterEnchantingLevelScaler() {
    }

    public static int getMasterLevel(int originalLevel, int maxVanillaLevel) {

        if (maxVanillaLevel <= 1) return originalLevel;

        if (maxVanillaLevel == 2) {
            return originalLevel == 1 ? 3 : 5;
        }

        if (maxVanillaLevel == 3) {
            return originalLevel == 1 ? 3 : (originalLevel == 2 ? 4 : 5);
        }

        if (maxVanillaLevel == 4) {
            return 2 + originalLevel * 2;
        }

        if (maxVanillaLevel == 5) {
            return 5 + originalLevel;
        }

        // Maxima above 5 shift by ten minus the max, capped at 10 but never below the original.
        // For example, max 7 and level 3 give an offset of 3 and a result of 6.
        int boostedMax = 10;
        int offset = boostedMax - maxVanillaLevel;
        return Math.max(originalLevel, Math.min(boostedMax, originalLevel + offset));
    }
}
