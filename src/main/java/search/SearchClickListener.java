package search;

import com.cytanex.wallpapers.main.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The search screen's taps: kind 0 gets a palette swatch's colour and searches it as "#RRGGBB"
 * (through the search box); kinds 1 and 2, the back buttons of the top bar and the search bar, go
 * back as the system back does.
 */
public final class SearchClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SearchActivity activity;
    public final int kind;

    public SearchClickListener(SearchActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object argument) {
        if (this.kind == 0) {
            this.activity.getBinding().searchInput.setText(String.format("#%06X", ((Integer) argument) & 0xFFFFFF));
        } else {
            this.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
