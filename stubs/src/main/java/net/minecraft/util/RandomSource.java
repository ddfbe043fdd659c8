// Stand-in for Minecraft's RandomSource: seeded random numbers on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override public int nextInt() { return random.nextInt(); }

            @Override public int nextInt(int bound) { return random.nextInt(bound); }
        };
    }

    int nextInt();

    int nextInt(int bound);
}
