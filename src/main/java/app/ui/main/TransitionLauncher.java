/*
 * Opens the wallpaper detail screen for a tapped wallpaper with a shared-element transition, with
 * a type for each of four owners. Type 0, from FavoritesFragment, throttles taps and runs a
 * TransformationLayout transition from the tapped layout. Types 1 and up start the screen for a
 * result with request code 101 and a scene transition built from the given view and name pair.
 * Every path passes the wallpaper under "WALLPAPER"; the list fragment adds its desktop flag and
 * the collection screen passes false.
 */
package app.ui.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.cytanex.wallpapers.data.models.Wallpaper;
import com.cytanex.wallpapers.main.CollectionActivity;
import com.cytanex.wallpapers.main.SearchActivity;
import com.cytanex.wallpapers.main.WallpaperActivity;
import com.skydoves.transformationlayout.TransformationLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransitionLauncher extends Lambda implements Function3 {
    /**
     * 0 is favorites, 1 the wallpaper list, 2 the collection screen and any other value the search
     * screen; owner is cast to match without a check.
     */
    public final int type;
    public final Object owner;

    public TransitionLauncher(int type, Object owner) {
        super(3);
        this.type = type;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object transLayout, Object wallpaper, Object transitionIds) {
        invoke((TransformationLayout) transLayout, (Wallpaper) wallpaper, (Pair<View, String>) transitionIds);
        return Unit.INSTANCE;
    }

    public final void invoke(TransformationLayout transLayout, Wallpaper wallpaper, Pair<View, String> transitionIds) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(transLayout, "transLayout");
                Fragment favoritesFragment = (FavoritesFragment) this.owner;
                Intent intent = new Intent(favoritesFragment.requireContext(), WallpaperActivity.class);
                intent.putExtra("WALLPAPER", wallpaper);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Ignore taps that arrive while the previous transition is still running.
                if (elapsedRealtime - transLayout.getThrottledTime() > transLayout.getDuration()) {
                    // Recording the time first makes any tap within the next duration a no-op.
                    // Example: with a duration of 300 ms and a last start at 1000 ms, a tap at
                    // 1200 is dropped, while one at 1400 starts and becomes the new throttle time.
                    transLayout.setThrottledTime(elapsedRealtime);
                    // The same name marks the shared element here and in the options below, and it
                    // is also the extra key for the layout's params.
                    transLayout.setTransitionName("com.skydoves.transformationlayout");
                    Context context = transLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Activity activity;
                    // Unwraps ContextWrapper layers until an Activity is found. A context that is
                    // not a wrapper ends the search with no activity, which is rejected below.
                    while (true) {
                        if (!(context instanceof ContextWrapper)) {
                            activity = null;
                            break;
                        }
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (activity == null) {
                        throw new IllegalArgumentException("The context parameter is must an activity's context!".toString());
                    }
                    // Uses the platform ActivityOptions, tied to the tapped layout, rather than
                    // the compat version the other types use.
                    Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, transLayout, "com.skydoves.transformationlayout").toBundle();
                    Intrinsics.checkNotNullExpressionValue(bundle, "toBundle(...)");
                    // The layout's parameters travel with the intent under the transition name.
                    intent.putExtra("com.skydoves.transformationlayout", transLayout.getParcelableParams());
                    // Started from the layout's own context rather than through the fragment.
                    transLayout.getContext().startActivity(intent, bundle);
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(transLayout, "transformationLayout");
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) this.owner;
                Intent intent = new Intent(wallpaperListFragment.requireContext(), WallpaperActivity.class);
                intent.putExtra("WALLPAPER", wallpaper);
                intent.putExtra("DESKTOP", wallpaperListFragment.isDesktop);
                // Request code 101; the transition uses the view and name pair supplied by the
                // caller.
                wallpaperListFragment.startActivityForResult(intent, 101, ActivityOptionsCompat.makeSceneTransitionAnimation(wallpaperListFragment.requireActivity(), transitionIds).toBundle());
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(transLayout, "transLayout");
                CollectionActivity collectionActivity = (CollectionActivity) this.owner;
                Intent intent = new Intent(collectionActivity, WallpaperActivity.class);
                intent.putExtra("WALLPAPER", wallpaper);
                // The collection screen always passes false.
                intent.putExtra("DESKTOP", false);
                collectionActivity.startActivityForResult(intent, 101, ActivityOptionsCompat.makeSceneTransitionAnimation(collectionActivity, transitionIds).toBundle());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(transLayout, "transLayout");
                SearchActivity searchActivity = (SearchActivity) this.owner;
                Intent intent = new Intent(searchActivity, WallpaperActivity.class);
                intent.putExtra("WALLPAPER", wallpaper);
                // Search passes no desktop flag.
                searchActivity.startActivityForResult(intent, 101, ActivityOptionsCompat.makeSceneTransitionAnimation(searchActivity, transitionIds).toBundle());
                return;
            }
        }
    }
}
