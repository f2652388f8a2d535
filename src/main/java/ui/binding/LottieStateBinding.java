/*
 * Holds a state screen's views: the FrameLayout root, a Lottie animation, and title and subtitle
 * TextViews, all stored as the constructor receives them. getRoot returns the root to meet the
 * ViewBinding contract.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStateBinding implements ViewBinding
{
    public final FrameLayout root;

    public final LottieAnimationView animation;
    public final TextView title;
    public final TextView subtitle;

    public LottieStateBinding(FrameLayout root,
            LottieAnimationView animation,
            TextView title,
            TextView subtitle)
    {
        this.root      = root;
        this.animation = animation;
        this.title     = title;
        this.subtitle  = subtitle;
    }

    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
