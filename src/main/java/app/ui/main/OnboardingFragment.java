package app.ui.main;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.p0_2;

import ui.binding.LottieStateBinding;

import x0.x_2;

/**
 * One onboarding page. The "POS" argument picks the matching entry from three parallel arrays.
 */
public final class OnboardingFragment extends x_2 {
    public final Integer[] animations;
    public final w6.e_2 binding$delegate;
    public final String[] descriptions;
    public int position;
    public final String[] titles;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        r2.a_2.i(inflater, "inflater");
        FrameLayout root = ((LottieStateBinding) this.binding$delegate.a()).root;
        r2.a_2.h(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void F(View view) {
        r2.a_2.i(view, "view");
        LottieStateBinding lottieStateBinding = (LottieStateBinding) this.binding$delegate.a();
        // position must be 0, 1 or 2. Any other value throws ArrayIndexOutOfBoundsException, and
        // the three arrays must stay the same length.
        lottieStateBinding.animation.setAnimation(this.animations[this.position].intValue());
        lottieStateBinding.title.setText(this.titles[this.position]);
        lottieStateBinding.subtitle.setText(this.descriptions[this.position]);
    }

    @Override
    public final void v(Bundle bundle) {
        super.v(bundle);
        BaseBundle baseBundle = this.p;
        if (baseBundle != null) {
            // A missing bundle or key keeps page 0.
            this.position = baseBundle.getInt("POS", 0);
        }
    }

    public OnboardingFragment() {
        // Indexes line up across animations, titles and descriptions. Adding a page means adding
        // to all three.
        this.animations = new Integer[]{Integer.valueOf(com.cytanex.wallpapers.R.raw.walls), Integer.valueOf(com.cytanex.wallpapers.R.raw.category), Integer.valueOf(com.cytanex.wallpapers.R.raw.like_wallpaper)};
        this.titles = new String[]{"Exclusive Artistry", "Discover Categories", "Your Favorites"};
        this.descriptions = new String[]{"Explore unique and handcrafted wallpapers curated just for you.", "Browse through a wide range of categories to find your style.", "Access all the wallpapers you\u2019ve marked as your favorite."};
        w6.e_2 lazyViewBinding = s3.l_2.B(new p0_2(4, this));
        this.binding$delegate = lazyViewBinding;
    }
}
