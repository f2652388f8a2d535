/*
 * Routes app start. It installs the splash screen and may open the Play Store for an "UPDATE"
 * action. It creates and stores a user with a random UUID when the stored user id is "0". It then
 * starts IntroActivity until the intro flag is saved, or HomeActivity after that, and finishes
 * itself either way.
 */
package com.cytanex.wallpapers.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.google.gson.Gson;
import com.cytanex.wallpapers.data.models.User;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import app.wallpaper.action.ThemedActivity;

import app.wallpapers.util.AppHelper;

public class SplashActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Install the splash screen (platform implementation on Android 12+)
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);

        // Do not hold the splash screen on screen
        splashScreen.setKeepOnScreenCondition(() -> false);

        // installSplashScreen runs before super.onCreate, which is the order the androidx splash
        // screen library expects.
        super.onCreate(savedInstanceState);

        boolean hasUpdateAction = (getIntent().getAction() != null && Intrinsics.areEqual(getIntent().getAction(), "UPDATE"));

        if(hasUpdateAction) {
            // Opening the store does not stop the flow: the user check and the routing below still
            // run, and this activity still finishes.
            AppHelper.openPlayStore(this);
        }

        // Ensure user object exists
        if(Intrinsics.areEqual(AppHelper.createAdapter(this).getUser().getUserId(), "0")) {
            // Only userId is set; every other field keeps the User defaults when the object is
            // saved as JSON under "user".
            User u = new User();
            u.setUserId(UUID.randomUUID().toString());

            Gson gson = new Gson();
            String userJson = gson.toJson(u);

            AppHelper.createAdapter(this).preferences.edit().putString("user", userJson).apply();
        }

        // Main Activity Start
        if (!AppHelper.createAdapter(this).preferences.getBoolean("isIntroShown", false)) {
            startActivity(new Intent(this, IntroActivity.class));
            // Finishing removes the splash from the back stack, so back from the next screen does
            // not return here.
            finish();
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            if (getIntent().getAction() != null && Intrinsics.areEqual(getIntent().getAction(), "OPEN_ACTIVITY")) {
                // The new intent carries no action, so HomeActivity.onStart skips its action
                // handling for launches from here. Only "OPEN_ACTIVITY" adds the OPEN extra.
                intent.putExtra("OPEN", true);
            }
            startActivity(intent);
            finish();
        }
    }
}
