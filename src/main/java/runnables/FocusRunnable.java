/*
 * Focuses the search screen's searchInput, then asks the input method manager to show the soft
 * keyboard for that same view.
 */
package runnables;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cytanex.wallpapers.main.SearchActivity;

/**
 * Puts the cursor in the search box and opens the keyboard.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final SearchActivity activity;

    public FocusRunnable(int kind, SearchActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput acts only for the view that holds input focus.
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        this.activity.getBinding().searchInput.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(this.activity.getBinding().searchInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
