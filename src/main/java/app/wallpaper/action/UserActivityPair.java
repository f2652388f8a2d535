package app.wallpaper.action;

import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.main.WallpaperActivity;

import callbacks.UserCallback;

/**
 * Pairs a user with the wallpaper screen for a UserCallback.
 */
public final class UserActivityPair implements UserCallback {
    public final User user;
    public final WallpaperActivity activity;

    public UserActivityPair(User user, WallpaperActivity wallpaperActivity) {
        this.user = user;
        this.activity = wallpaperActivity;
    }
}
