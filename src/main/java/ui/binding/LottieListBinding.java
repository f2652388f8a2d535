/*
 * Holds a list screen's views: the FrameLayout root, a Lottie loading animation, a RecyclerView
 * and the SwipeRefreshLayout. The constructor stores them unchecked, and getRoot returns the root
 * for ViewBinding.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding implements ViewBinding {
    /**
     * Every field is final, so a binding always refers to the views it was built with.
     */
    public final LottieAnimationView loader;
    public final FrameLayout root;

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public LottieListBinding(FrameLayout root,
            LottieAnimationView loader,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh)
    {
        this.root         = root;
        this.loader       = loader;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
