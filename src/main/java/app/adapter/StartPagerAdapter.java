/*
 * Supplies fragments for two three-page ViewPager2 screens, chosen by kind. Kind 0 builds intro
 * pages, and each page learns its index through the POS argument. Any other kind builds the home
 * tabs in the order categories, collection, favorites. Both screens have exactly 3 pages, which
 * matches ClickHandler treating intro page index 2 as the last one.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.ui.main.CategoriesFragment;
import app.ui.main.CollectionFragment;
import app.ui.main.FavoritesFragment;
import app.ui.main.OnboardingFragment;

public final class StartPagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public StartPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (this.kind == 0) {
            Fragment onboardingFragment = new OnboardingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("POS", position);
            onboardingFragment.setArguments(bundle);
            return onboardingFragment;
        }
        Fragment fragment;
        // Positions past 2 fall back to a categories page, although getItemCount keeps positions
        // between 0 and 2.
        switch (position) {
            case 0:
                fragment = new CategoriesFragment();
                Bundle bundle2 = new Bundle();
                // Home categories are always built with DESKTOP set to false here.
                bundle2.putBoolean("DESKTOP", false);
                fragment.setArguments(bundle2);
                break;
            case 1:
                fragment = new CollectionFragment();
                fragment.setArguments(new Bundle());
                break;
            case 2:
                fragment = new FavoritesFragment();
                fragment.setArguments(new Bundle());
                break;
            default:
                fragment = new CategoriesFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("DESKTOP", false);
                fragment.setArguments(bundle3);
                break;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
