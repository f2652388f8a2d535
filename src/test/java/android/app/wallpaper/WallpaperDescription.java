package android.app.wallpaper;

/**
 * Test host support, not app code: Robolectric 4.18.1's ShadowWallpaperManager declares methods
 * that take this API 36 class, which the SDK 35 framework lacks, so WallpaperManager fails to
 * load in the tests. An empty class of that name lets the shadow load; nothing uses it.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
