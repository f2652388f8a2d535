/*
 * Watches the search box and runs SearchActivity.search with the full text after every edit; the
 * other two TextWatcher callbacks do nothing.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytanex.wallpapers.main.SearchActivity;

/**
 * Searches as the text changes; an emptied box closes the results.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Runs after every change, so each typed character starts a search with the whole current
        // text, an empty one included.
        this.activity.search(text.toString());
    }
}
