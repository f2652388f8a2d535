package refresh;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytanex.wallpapers.main.CollectionActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.main.CategoriesFragment;
import app.ui.main.CategoryTab;
import app.ui.main.CollectionFragment;
import app.ui.main.FavoritesFragment;

/**
 * One class for the screens' pull-to-refresh and the category tab titles, chosen by kind: 12
 * reloads the categories (CollectionFragment), 13 the favourites (FavoritesFragment), 16 the
 * collection's wallpapers (CollectionActivity), and 14 names each tab of CategoriesFragment.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object owner;

    public RefreshListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 12:
                ((CollectionFragment) this.owner).loadCategories();
                return;
            case 13:
                ((FavoritesFragment) this.owner).loadFavorites();
                return;
            default:
                // Forgetting the last page makes paging start again from the first one.
                CollectionActivity collectionActivity = (CollectionActivity) this.owner;
                collectionActivity.wallpaperResponse = null;
                collectionActivity.loadWallpapers();
        }
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(((CategoryTab) ((CategoriesFragment) this.owner).tabs.get(position)).name);
    }
}
