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
    public final FrameLayout root;
    public final ElasticImageView back;
    public final FrameLayout frameLayout;
    public final LinearLayout lLLottie;
    public final LottieAnimationView loader;
    public final FrameLayout main;
    public final TextView name;
    public final RecyclerView recyclerColor;
    public final RecyclerView recyclerView;
    public final ScrollView scroll;
    public final ElasticImageView search;
    public final LinearLayout searchBar;
    public final EditText searchET;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout topBar;

    public ActivitySearchBinding(FrameLayout root,
            ElasticImageView back,
            FrameLayout frameLayout,
            LinearLayout lLLottie,
            LottieAnimationView loader,
            FrameLayout main,
            TextView name,
            RecyclerView recyclerColor,
            RecyclerView recyclerView,
            ScrollView scroll,
            ElasticImageView search,
            LinearLayout searchBar,
            EditText searchET,
            SwipeRefreshLayout swipeRefresh,
            LinearLayout topBar)
    {
        this.root          = root;
        this.back          = back;
        this.frameLayout   = frameLayout;
        this.lLLottie      = lLLottie;
        this.loader        = loader;
        this.main          = main;
        this.name          = name;
        this.recyclerColor = recyclerColor;
        this.recyclerView  = recyclerView;
        this.scroll        = scroll;
        this.search        = search;
        this.searchBar     = searchBar;
        this.searchET      = searchET;
        this.swipeRefresh  = swipeRefresh;
        this.topBar        = topBar;
    }

    @Override
    public FrameLayout getRoot()
    {
        return root;
    }
}
