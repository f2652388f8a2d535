/*
 * Turns each like-button event into a POST of the user's id, the current wallpaper's id and the
 * new state, and hands the JSON reply to a ResultListener; the animation callbacks are left empty.
 */
package app.wallpaper.action;

import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.cytanex.wallpapers.data.models.User;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.varunest.sparkbutton.SparkEventListener;

import loader.ResultListener;

/**
 * Pairs a user with the wallpaper screen for the like button: each tap likes (or, unchecked,
 * unlikes) the screen's wallpaper for that user on the backend.
 */
public final class UserActivityPair implements SparkEventListener {
    public final User user;
    public final WallpaperActivity activity;

    public UserActivityPair(User user, WallpaperActivity wallpaperActivity) {
        this.user = user;
        this.activity = wallpaperActivity;
    }

    @Override
    public void onEvent(ImageView button, boolean buttonState) {
        // The wallpaper id is read from the activity at tap time, and a checked button sends 1
        // while an unchecked one sends 0. The LIKE tag lets these requests be cancelled together
        // through AndroidNetworking's cancel by tag.
        AndroidNetworking.post("https://app-backend.example/api/like")
                .addBodyParameter("user_id", this.user.getUserId())
                .addBodyParameter("wallpaper_id", String.valueOf(this.activity.wallpaperItem.getId()))
                .addBodyParameter("liked", buttonState ? "1" : "0")
                .setTag("LIKE")
                .build()
                .getAsJSONObject(new ResultListener(1));
    }

    @Override
    public void onEventAnimationEnd(ImageView button, boolean buttonState) {
    }

    @Override
    public void onEventAnimationStart(ImageView button, boolean buttonState) {
    }
}
