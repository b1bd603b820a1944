/*
 * Small random helpers: all but one draw from the level's own random source, and the last draws
 * from a single static RandomSource shared across calls.
 */
package net.mivenix.fmgii.utils;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public final class RandomUtils {

    private RandomUtils() {
        // utility class
    }

    public static boolean chance(Level level, float chance) {
        return level.random.nextFloat() < chance;
    }

    public static boolean percent(Level level, int percent) {
        return level.random.nextInt(100) < percent;
    }

    public static boolean oneIn(Level level, int n) {
        // A non-positive n returns false without drawing; with n = 4 it succeeds when nextInt(4)
        // yields 0, a 1-in-4 chance.
        return n > 0 && level.random.nextInt(n) == 0;
    }

    public static int range(Level level, int min, int max) {
        // Both ends are inclusive: min 2 and max 5 draw nextInt(4) in 0..3 and shift it to 2..5;
        // min >= max returns min without drawing.
        if (min >= max) return min;
        return level.random.nextInt(max - min + 1) + min;
    }

    /**
     * Float range from min (inclusive) to max (exclusive)
     */
    public static float range(Level level, float min, float max) {
        return min + level.random.nextFloat() * (max - min);
    }

    public static boolean weighted(Level level, int weight, int total) {
        return level.random.nextInt(total) < weight;
    }

    public static int randomSign(Level level) {
        return level.random.nextBoolean() ? 1 : -1;
    }

    private static final RandomSource SHARED = RandomSource.create();

    public static boolean chance(float chance) {
        return SHARED.nextFloat() < chance;
    }
}
