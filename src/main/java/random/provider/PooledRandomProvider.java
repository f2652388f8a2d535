package random.provider;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PooledRandomProvider extends kotlin.random.Random {
    public final ThreadLocal<Random> pool = new ThreadLocal<Random>() {
        @Override
        protected Random initialValue() {
            return new Random();
        }
    };

    public final Random getRandom() {
        Random random = pool.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return random;
    }

    /**
     * The upper bitCount bits of the calling thread's next int; the other kotlin Random calls are
     * built on this one.
     */
    @Override
    public final int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
