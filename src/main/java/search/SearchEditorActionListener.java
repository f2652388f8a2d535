package search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cytanex.wallpapers.main.SearchActivity;

/**
 * The keyboard's search action searches what the box holds and hides the keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.search(view.getText().toString());
        this.activity.hideKeyboard();
        return true;
    }
}
