package random.provider;

import support.SimplePool;

import java.util.Random;

import runtime.Intrinsics;

public final class PooledRandomProvider extends RandomProvider {
    public final SimplePool pool = new SimplePool(4);

    @Override
    public final Random getRandom() {
        Object obj = pool.get();
        Intrinsics.checkNotNullExpression(obj, "get(...)");
        return (Random) obj;
    }
}
