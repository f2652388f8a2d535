/*
 * Stores the search screen's fifteen views in public final fields, in the order the constructor
 * receives them. getRoot returns root, the first argument. Nothing is looked up or checked here,
 * so a wrong view passed in stays wrong for every caller.
 */
package ui.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.elasticviews.ElasticImageView;

/**
 * View binding of activity_search; main is the root view again, under its layout id.
 */
public final class ActivitySearchBinding implements ViewBinding
{
    /**
     * getRoot returns this field, not main, though both are FrameLayout.
     */
    public final FrameLayout root;
    public final ElasticImageView backButton;
    public final FrameLayout frameLayout;
    public final LinearLayout lLLottie;
    public final LottieAnimationView loader;
    /**
     * Only a field: getRoot never returns it, whatever view is passed here.
     */
    public final FrameLayout main;
    public final TextView name;
    /**
     * paletteRecyclerView and recyclerView share a type. Swapping them compiles, but each list's
     * adapter ends up on the other view.
     */
    public final RecyclerView paletteRecyclerView;
    public final RecyclerView recyclerView;
    public final ScrollView scrollView;
    /**
     * searchBack and backButton are both ElasticImageView, so their constructor positions must not
     * be swapped, or each click listener lands on the other button.
     */
    public final ElasticImageView searchBack;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout topBar;

    /**
     * Fifteen arguments, several of the same type: FrameLayout three times, LinearLayout three
     * times, RecyclerView and ElasticImageView twice each. Only the position tells them apart.
     */
    public ActivitySearchBinding(FrameLayout root,
            ElasticImageView backButton,
            FrameLayout frameLayout,
            LinearLayout lLLottie,
            LottieAnimationView loader,
            FrameLayout main,
            TextView name,
            RecyclerView paletteRecyclerView,
            RecyclerView recyclerView,
            ScrollView scrollView,
            ElasticImageView searchBack,
            LinearLayout searchBar,
            EditText searchInput,
            SwipeRefreshLayout swipeRefresh,
            LinearLayout topBar)
    {
        this.root                = root;
        this.backButton          = backButton;
        this.frameLayout         = frameLayout;
        this.lLLottie            = lLLottie;
        this.loader              = loader;
        this.main                = main;
        this.name                = name;
        this.paletteRecyclerView = paletteRecyclerView;
        this.recyclerView        = recyclerView;
        this.scrollView          = scrollView;
        this.searchBack          = searchBack;
        this.searchBar           = searchBar;
        this.searchInput         = searchInput;
        this.swipeRefresh        = swipeRefresh;
        this.topBar              = topBar;
    }

    /**
     * The covariant return type hands back the first argument as a FrameLayout, with no cast
     * needed.
     */
    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
