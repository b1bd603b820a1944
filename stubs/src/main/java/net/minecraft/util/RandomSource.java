// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.Random;

/** A source of random numbers. */
public interface RandomSource {
    /**
     * Seeds from a fresh java.util.Random; vanilla draws the seed from its own unique-seed
     * generator.
     */
    static RandomSource create() {
        return create(new Random().nextLong());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public int nextInt(int bound) { return random.nextInt(bound); }

            @Override
            public float nextFloat() { return random.nextFloat(); }

            @Override
            public double nextDouble() { return random.nextDouble(); }

            @Override
            public boolean nextBoolean() { return random.nextBoolean(); }

            @Override
            public double nextGaussian() { return random.nextGaussian(); }
        };
    }

    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();

    double nextGaussian();

    default double triangle(double mean, double spread) { return mean + spread * (nextDouble() - nextDouble()); }
}
