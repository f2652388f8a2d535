package random.provider;

import platform.SdkInfo;

import secure.SecureRandomProvider;

public abstract class RandomProviders {
    public static final RandomSentinel sentinel = new RandomSentinel(0);
    public static final RandomProvider provider;

    static {
        Integer sdkInt = SdkInfo.sdkInt;
        // An unknown SDK level is treated like API 34 or newer.
        provider = (sdkInt == null || sdkInt >= 34) ? new SecureRandomProvider() : new PooledRandomProvider();
    }
}
