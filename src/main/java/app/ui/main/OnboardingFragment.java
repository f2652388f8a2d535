/*
 * Shows one onboarding page: an animation, a title and a subtitle taken from three parallel arrays
 * by page index. The index arrives as the "POS" argument in onCreate and is read in onViewCreated,
 * so the arguments must be set before the fragment is created.
 */
package app.ui.main;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewBindingFactory;

import ui.binding.LottieStateBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFragment extends Fragment {
    /**
     * The three arrays are parallel: each index, 0, 1 or 2, must hold the animation, title and
     * description of the same page.
     */
    public final Integer[] animations;
    public final Lazy bindingLazy;
    public final String[] descriptions;
    /**
     * Stays 0 without arguments. A value outside 0 to 2 makes onViewCreated throw
     * ArrayIndexOutOfBoundsException.
     */
    public int position;
    public final String[] titles;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout root = ((LottieStateBinding) this.bindingLazy.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LottieStateBinding lottieStateBinding = (LottieStateBinding) this.bindingLazy.getValue();
        // setAnimation takes a raw resource id. For position 1 this shows R.raw.category under the
        // title "Discover Categories".
        lottieStateBinding.animation.setAnimation(this.animations[this.position].intValue());
        lottieStateBinding.title.setText(this.titles[this.position]);
        lottieStateBinding.subtitle.setText(this.descriptions[this.position]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle baseBundle = getArguments();
        if (baseBundle != null) {
            this.position = baseBundle.getInt("POS", 0);
        }
    }

    public OnboardingFragment() {
        this.animations = new Integer[]{Integer.valueOf(com.cytanex.wallpapers.R.raw.walls), Integer.valueOf(com.cytanex.wallpapers.R.raw.category), Integer.valueOf(com.cytanex.wallpapers.R.raw.like_wallpaper)};
        this.titles = new String[]{"Exclusive Artistry", "Discover Categories", "Your Favorites"};
        this.descriptions = new String[]{"Explore unique and handcrafted wallpapers curated just for you.", "Browse through a wide range of categories to find your style.", "Access all the wallpapers you\u2019ve marked as your favorite."};
        this.bindingLazy = LazyKt.lazy(new ViewBindingFactory(4, this));
    }
}
