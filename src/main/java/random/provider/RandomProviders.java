package random.provider;

import android.os.Build;

import kotlin.random.Random;

public abstract class RandomProviders {
    public static final RandomSentinel sentinel = new RandomSentinel(0);
    public static final Random provider;

    static {
        Integer sdkInt = Build.VERSION.SDK_INT;
        // An unknown SDK level is treated like API 34 or newer, where kotlin's default random is
        // the platform's thread-local one.
        provider = (sdkInt == null || sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? Random.Default : new PooledRandomProvider();
    }
}
