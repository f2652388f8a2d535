/*
 * Starts one of two home-screen actions, chosen by the kind fixed at construction. Only 0 opens
 * search, and any other value shows the about sheet.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.cytanex.wallpapers.main.HomeActivity;
import com.cytanex.wallpapers.main.SearchActivity;

import app.ui.main.AboutSheetFragment;

/**
 * Home's top bar buttons: kind 0 opens the search screen, kind 1 the about sheet.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
        } else {
            // Each tap creates a new AboutSheetFragment and adds it under the tag "about".
            new AboutSheetFragment().show(this.activity.getSupportFragmentManager(), "about");
        }
    }
}
